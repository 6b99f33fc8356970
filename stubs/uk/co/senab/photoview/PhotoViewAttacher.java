// Stand-in for the PhotoView library: makes an ImageView zoomable by pinch (1x to 3x) and double
// tap (1x/2x), and reports single taps to an OnViewTapListener.
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Passes every touch to pinch and gesture detectors; pinches and double taps set the view's scale
 * within 1x to 3x, and confirmed single taps reach the listener until cleanup.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private ImageView mImageView;
    private OnViewTapListener mViewTapListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null && mImageView != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(mImageView.getScaleX() < MID_SCALE ? MID_SCALE : MIN_SCALE);
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(mImageView.getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void cleanup() {
        if (mImageView != null) {
            mImageView.setOnTouchListener(null);
        }
        mImageView = null;
        mViewTapListener = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void setScale(float scale) {
        if (mImageView == null) {
            return;
        }
        float s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Scales the whole view; the library instead zooms the image through its matrix.
        mImageView.setScaleX(s);
        mImageView.setScaleY(s);
    }
}
