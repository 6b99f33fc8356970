/*
 * Loads remote images into ImageViews with Glide, through one lazily created shared instance. Most
 * methods put Constants.BASE_PIC_URL in front of the given path, while displayWithFullpath,
 * displayHeader and displayRoundHeader load the string as given. Each method then picks error and
 * placeholder drawables, scaling, transforms or a fade before into(imageView) starts a request
 * tied to the view's context.
 */
package com.jalnevel.cslive.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.view.GlideRoundTransform;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoaderUtils {
    private static ImageLoaderUtils instance = null;

    private ImageLoaderUtils(){}
    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static ImageLoaderUtils getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderUtils.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtils();
                }
            }
        }

        return instance;
    }

    /**
     * centerCrop fills the view and crops the overflow; the placeholder shows while loading and
     * the error drawable shows on failure.
     */
    public void display(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .centerCrop()
                .error(getErrorHolder())
                .placeholder(getPlaceHolder())
                .into(imageView);
    }

    /**
     * The caller's drawable serves as both placeholder and error image, and no crop is applied.
     */
    public void display(ImageView imageView, String path, int placeHolderId){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .into(imageView);
    }

    /**
     * Loads path as a complete URL with no base prefix and no placeholder; the listener receives
     * Glide's success and failure callbacks.
     */
    public void displayWithFullpath(ImageView imageView, String path,RequestListener listener){
        Glide.with(imageView.getContext())
                .load(path)
                .error(getErrorHolder())
                .listener(listener)
                .into(imageView);
    }

    /**
     * Uses one drawable for both the placeholder and the error image.
     */
    public void displayVideoCover(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default)
                .into(imageView);
    }
    /**
     * Both callbacks return false, so Glide still applies its normal result to the view; root
     * works as a fallback that shows when loading fails and hides once the image is ready.
     */
    public void displayCover(ImageView imageView, String path,final ViewGroup root){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .centerCrop()
                .listener(new RequestListener() {
                    @Override
                    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                        root.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                        root.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * The later dontAnimate call replaces the fade set by crossFade, so the head image appears
     * without animation.
     */
    public void displayHead(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .error(getHeadHolder())
                .placeholder(getHeadHolder())
                .crossFade()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same prefix and holders as display, without centerCrop and with a cross-fade.
     */
    public void displayCircleImage(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .error(getErrorHolder())
                .placeholder(getPlaceHolder())
                .crossFade()
                .into(imageView);
    }

    /**
     * After the center crop, applies GlideRoundTransform, built with the view's context and 5.
     */
    public void displayRoundImage(ImageView imageView, String path){

        Glide.with(imageView.getContext())
                .load(Constants.BASE_PIC_URL+ path)
                .centerCrop()
                .error(getErrorHolder())
                .placeholder(getPlaceHolder())
                .crossFade()
                .transform(new GlideRoundTransform(imageView.getContext(), 5))
                .into(imageView);
    }

    /**
     * Takes a full URL; crossFade(500) sets a 500 ms fade, which the following dontAnimate then
     * replaces.
     */
    public void displayHeader(ImageView imageView, String url, int placeholder){
        Glide.with(imageView.getContext())
                .load(url)
                .error(placeholder)
                .placeholder(placeholder)
                .crossFade(500)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * CropCircleTransformation crops the bitmap to a circle before display; the full-URL and
     * animation handling match displayHeader.
     */
    public void displayRoundHeader(ImageView imageView, String url, int placeholder){
        Glide.with(imageView.getContext())
                .load(url)
                .error(placeholder)
                .placeholder(placeholder)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .crossFade(500)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Drawable ids for the error, head and loading images; getPlaceHolder and getDefaultHolder
     * return the same id.
     */
    private int getErrorHolder(){
        return R.drawable.icon_img_err;
    }
    private int getHeadHolder(){
        return R.drawable.head_16;
    }
    private int getPlaceHolder(){
        return R.drawable.icon_img_default;
    }
    private int getDefaultHolder(){
        return R.drawable.icon_img_default;
    }
}
