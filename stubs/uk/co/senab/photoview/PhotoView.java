// Stand-in for the PhotoView library: the image view that a PhotoViewAttacher makes zoomable;
// it can be turned step by step.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the picture further by the given degrees.
     */
    public void setRotationBy(float degrees) {
        setRotation(getRotation() + degrees);
    }
}
