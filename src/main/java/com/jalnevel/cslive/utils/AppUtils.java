package com.jalnevel.cslive.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalnevel.cslive.StuApplication;

/**
 * The version this app was built as, from its manifest.
 */
public class AppUtils {

    private static PackageInfo packageInfo() {
        try {
            return StuApplication.getsAppContext().getPackageManager()
                    .getPackageInfo(StuApplication.getsAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }
}
