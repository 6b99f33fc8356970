package com.jalnevel.cslive.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folder for downloaded files.
 */
public class FileUtils {

    private static FileUtils instance = new FileUtils();
    private File downloadDir;

    public static FileUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        File root = context.getExternalFilesDir(null);
        downloadDir = new File(root != null ? root : context.getFilesDir(), "download");
        downloadDir.mkdirs();
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}
