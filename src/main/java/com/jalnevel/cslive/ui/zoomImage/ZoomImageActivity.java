/*
 * Shows one image from a URL in a zoomable PhotoView with back, rotate and save buttons. launch
 * opens the screen only for a non-empty URL, and initData closes it again if the extra is empty.
 * Once the image is ready, a PhotoViewAttacher is created whose tap closes the screen, and
 * onDestroy cleans it up if it exists. Saving reloads the full-size bitmap through Glide on a new
 * thread and writes it to the gallery.
 */
package com.jalnevel.cslive.ui.zoomImage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.utils.BitmapUtil;
import com.jalnevel.cslive.utils.ImageLoaderUtils;
import com.jalnevel.cslive.utils.ToastUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * description: 图片
 */
public class ZoomImageActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvNumber;
    private LinearLayout ivBack, ivRotate, ivDownload;
    private PhotoView mIvPic;
    private String mPicUrl;
    /**
     * Stays null until the image has loaded, so onDestroy must check it before calling cleanup.
     */
    private PhotoViewAttacher mAttacher;

    public static void launch(Context context, String url) {
        // An empty or null URL starts nothing, and the caller gets no feedback.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, ZoomImageActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zoom_image;
    }

    @Override
    protected void initView() {
        tvNumber = (TextView) findViewById(R.id.tv_number);
        ivBack = (LinearLayout) findViewById(R.id.iv_back);
        ivRotate = (LinearLayout) findViewById(R.id.iv_rotate);
        ivDownload = (LinearLayout) findViewById(R.id.iv_download);
        mIvPic = (PhotoView) findViewById(R.id.iv_pic);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        ivRotate.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mPicUrl = bundle.getString("url");
        if (TextUtils.isEmpty(mPicUrl)) {
            finish();
        } else {
            ImageLoaderUtils.getInstance().displayWithFullpath(mIvPic, mPicUrl, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    // Returning false lets Glide pass the failure on to the target as usual; no
                    // extra handling is done here.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The attacher is created only after the image has loaded, so zoom and
                    // tap-to-close start working from that point.
                    mAttacher = new PhotoViewAttacher(mIvPic);
                    mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                        @Override
                        public void onViewTap(View view, float x, float y) {
                            finish();
                        }
                    });
                    // Returning false lets Glide still place the loaded resource into the view.
                    return false;
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAttacher != null) {
            mAttacher.cleanup();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rotate:
                // Rotation accumulates: each tap adds 90 degrees, so four taps bring the picture
                // back to its starting angle.
                mIvPic.setRotationBy(90);
                break;
            case R.id.iv_download:
                saveImage();
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片到相册
     */
    private void saveImage() {
        // The blocking Glide get call runs off the main thread, where Glide does not allow it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // mPicUrl is checked again here because the thread reads the field later; an
                    // empty value saves nothing and shows no message.
                    if (!TextUtils.isEmpty(mPicUrl)) {
                        Bitmap myBitmap = Glide.with(ZoomImageActivity.this)
                                .load(mPicUrl)
                                .asBitmap()
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        BitmapUtil.saveImageToGallery(ZoomImageActivity.this, myBitmap);
                    }
                } catch (Exception e) {
                    // Load or save failures are printed and told to the user.
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                }
            }
        }).start();
    }
}
