/*
 * Reads and writes boolean flags in the app's default shared preferences. read returns defValue
 * for a key never written, and write saves through apply, so the disk write happens
 * asynchronously.
 */
package com.jalnevel.cslive.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small flags kept in the app's default shared preferences.
 */
public class PrefsUtils {

    public static boolean read(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void write(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
