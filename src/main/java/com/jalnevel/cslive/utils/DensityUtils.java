package com.jalnevel.cslive.utils;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen's density.
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
