/*
 * Turns an emoticon icon uri into a drawable. The scheme prefix chooses the source: a file in the
 * app's assets, or a drawable resource looked up by name. One shared loader is kept per
 * application context.
 */
package com.calnelin.keyboard.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the image behind an emoticon icon uri (see EmoticonBase.Scheme).
 */
public class EmoticonLoader {

    private static EmoticonLoader sInstance;

    private final Context mContext;

    private EmoticonLoader(Context context) {
        mContext = context;
    }

    public static synchronized EmoticonLoader getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the shared loader, so it never holds a stale
        // context.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new EmoticonLoader(appContext);
        }
        return sInstance;
    }

    /** A new drawable for the uri, or null for an unknown scheme or a missing image. */
    public Drawable getDrawable(String uri) {
        EmoticonBase.Scheme scheme = EmoticonBase.Scheme.ofUri(uri);
        if (scheme == null) {
            return null;
        }
        String path = scheme.crop(uri);
        switch (scheme) {
            case ASSETS:
                try {
                    // AssetManager.open throws IOException for a missing path. The catch below
                    // turns that into a logged null.
                    InputStream in = mContext.getAssets().open(path);
                    try {
                        return new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeStream(in));
                    } finally {
                        // The stream is closed in finally, even when decoding throws.
                        in.close();
                    }
                } catch (IOException e) {
                    Log.e("EmoticonLoader", "no image " + uri, e);
                    return null;
                }
            case DRAWABLE:
                // getIdentifier returns 0 when the package has no drawable of that name. That case
                // gives null instead of a lookup of id 0.
                int id = mContext.getResources().getIdentifier(path, "drawable", mContext.getPackageName());
                return id == 0 ? null : mContext.getResources().getDrawable(id);
            default:
                return null;
        }
    }
}
