package com.calnelin.keyboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers of the emoji keyboard: the emoticon data file, the database flag, sizes.
 */
public class Utils {

    /** The emoticon sets' data file in the app's assets; their images sit beside it. */
    private static final String EMOTICON_DIR = "emoticon/";
    private static final String EMOTICON_JSON = EMOTICON_DIR + "emoticons.json";

    private static final String PREFS_NAME = "emoticon_keyboard";
    private static final String KEY_INIT_DB = "is_init_db";

    /** Height of the emoticon panel until the soft keyboard's own height is known. */
    private static final int DEF_KEYBOARD_HEIGHT_DP = 220;

    protected Utils() {
    }

    /**
     * Reads the emoticon sets from the assets data file, keyed by set name in file order. Image
     * file names become uris of the given scheme naming the file beside the data file.
     */
    public static Map<String, EmoticonSetBean> ParseEmojiJson(Context context, EmoticonBase.Scheme scheme) {
        Map<String, EmoticonSetBean> sets = new LinkedHashMap<>();
        try {
            JSONArray setArray = new JSONObject(readAsset(context, EMOTICON_JSON)).getJSONArray("sets");
            for (int i = 0; i < setArray.length(); i++) {
                JSONObject set = setArray.getJSONObject(i);
                JSONArray emoticonArray = set.getJSONArray("emoticons");
                ArrayList<EmoticonBean> emoticons = new ArrayList<>();
                for (int j = 0; j < emoticonArray.length(); j++) {
                    JSONObject emoticon = emoticonArray.getJSONObject(j);
                    emoticons.add(new EmoticonBean(0L, imageUri(scheme, emoticon.getString("icon")),
                            emoticon.getString("tag"), emoticon.optString("content")));
                }
                String name = set.getString("name");
                sets.put(name, new EmoticonSetBean(name, imageUri(scheme, set.getString("icon")),
                        set.optBoolean("showDelBtn"), emoticons));
            }
        } catch (IOException | JSONException e) {
            Log.e("Utils", "cannot read " + EMOTICON_JSON, e);
        }
        return sets;
    }

    private static String imageUri(EmoticonBase.Scheme scheme, String fileName) {
        return scheme.toUri(EMOTICON_DIR + fileName);
    }

    private static String readAsset(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** True once the emoticon sets have been stored in the database. */
    public static boolean isInitDb(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_INIT_DB, false);
    }

    public static void setIsInitDb(Context context, boolean isInitDb) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_INIT_DB, isInitDb).commit();
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDefKeyboardHeight(Context context) {
        return dip2px(context, DEF_KEYBOARD_HEIGHT_DP);
    }

    public static int getDisplayHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The whole pixel size of a font of textSize pixels, e.g. for an emoji image as tall as the text. */
    public static int getFontSize(float textSize) {
        return (int) Math.ceil(textSize);
    }

    /** A copy of bitmap with corners rounded by roundPixels; half the height makes a square round. */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, int roundPixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), roundPixels, roundPixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
