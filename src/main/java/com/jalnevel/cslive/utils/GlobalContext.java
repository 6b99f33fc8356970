package com.jalnevel.cslive.utils;

import android.content.Context;

import com.jalnevel.cslive.StuApplication;

public class GlobalContext {

    public static Context getContext() {
        return StuApplication.getsAppContext();
    }
}
