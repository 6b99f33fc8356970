// Stand-in for the autolayout library's AutoUtils: layouts are used at their given sizes, so
// nothing is scaled.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
