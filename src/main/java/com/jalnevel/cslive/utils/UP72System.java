/*
 * Process-wide singleton that starts the crash handler and then file utilities; init must receive
 * the Application object.
 */
package com.jalnevel.cslive.utils;

import android.app.Application;
import android.content.Context;

public class UP72System {
    private UP72System() {
    }

    /**
     * Holder class defers creating the instance until getInstance is first called.
     */
    private static class Holder {
        private static UP72System up72System = new UP72System();
    }

    public static UP72System getInstance() {
        return Holder.up72System;
    }

    public void init(Context context) {
        if (!(context instanceof Application)) {
            throw new IllegalStateException("Should initialize in application");
        }
        //crash
        CrashHandler.getInstance().init(context);
        //file
        FileUtils.getInstance().init(context);

    }
}
