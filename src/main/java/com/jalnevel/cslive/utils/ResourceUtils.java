/*
 * Wraps the application context's Resources so that dimensions, colours, strings and drawables can
 * be fetched by resource id from anywhere, without passing a Context around.
 */
package com.jalnevel.cslive.utils;

import android.graphics.drawable.Drawable;

import com.jalnevel.cslive.StuApplication;

public class ResourceUtils {
    /**
     * Returns the dimension converted to whole pixels, while getDimmens keeps the unrounded float,
     * e.g. 10.5px comes back as 11 here and 10.5 there.
     */
    public static int getDimmen(int res) {
        return StuApplication.getsAppContext().getResources().getDimensionPixelSize(res);
    }

    public static float getDimmens(int res) {
        return StuApplication.getsAppContext().getResources().getDimension(res);
    }

    public static int getColor(int res) {
        return StuApplication.getsAppContext().getResources().getColor(res);
    }

    public static String getString(int res) {
        return StuApplication.getsAppContext().getResources().getString(res);
    }

    public static Drawable getDrawable(int res){
        return StuApplication.getsAppContext().getResources().getDrawable(res);
    }
}
