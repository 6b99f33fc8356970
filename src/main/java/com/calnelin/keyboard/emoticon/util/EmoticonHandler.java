package com.calnelin.keyboard.emoticon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;
import com.calnelin.keyboard.emoticon.db.EmoticonDBHelper;
import com.calnelin.keyboard.utils.EmoticonBase;
import com.calnelin.keyboard.utils.EmoticonLoader;
import com.calnelin.keyboard.utils.Utils;
import com.calnelin.keyboard.view.VerticalImageSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the emoticon sets in memory, read from the database (which is filled from the assets data
 * file on first use), and turns emoji text into image spans.
 */
public class EmoticonHandler {

    private static EmoticonHandler sInstance;

    private final Context mContext;
    private final EmoticonDBHelper mEmoticonDbHelper;
    private List<EmoticonSetBean> mEmoticonSetBeanList = new ArrayList<>();
    /** Emoji text to icon uri, over all sets; the first set naming a text wins. */
    private final Map<String, String> mTagIcons = new LinkedHashMap<>();

    private EmoticonHandler(Context context) {
        mContext = context;
        mEmoticonDbHelper = new EmoticonDBHelper(context);
    }

    /** One handler per application context. */
    public static synchronized EmoticonHandler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new EmoticonHandler(appContext);
        }
        return sInstance;
    }

    public EmoticonDBHelper getEmoticonDbHelper() {
        return mEmoticonDbHelper;
    }

    public List<EmoticonSetBean> getEmoticonSetBeanList() {
        return mEmoticonSetBeanList;
    }

    /**
     * Reads the sets from the database. Until the database has been filled once (Utils.isInitDb),
     * the sets of the assets data file are stored first.
     */
    public synchronized void loadEmoticonsToMemory() {
        if (!Utils.isInitDb(mContext)) {
            Map<String, EmoticonSetBean> sets = Utils.ParseEmojiJson(mContext, EmoticonBase.Scheme.ASSETS);
            for (EmoticonSetBean setBean : sets.values()) {
                mEmoticonDbHelper.insertEmoticonSet(setBean);
            }
            Utils.setIsInitDb(mContext, true);
        }
        mEmoticonSetBeanList = mEmoticonDbHelper.queryAllEmoticonSets();
        mEmoticonDbHelper.cleanup();

        mTagIcons.clear();
        for (EmoticonSetBean setBean : mEmoticonSetBeanList) {
            for (EmoticonBean bean : setBean.getEmoticonList()) {
                String tag = bean.getTag();
                if (tag != null && tag.length() > 0 && !mTagIcons.containsKey(tag)) {
                    mTagIcons.put(tag, bean.getIconUri());
                }
            }
        }
    }

    /**
     * Covers every emoji text found in content from index start on with an image span of size x
     * size pixels. content is the text of spannable, so indexes agree; the longest matching emoji
     * text wins.
     */
    public void setTextFace(String content, Spannable spannable, int start, int size) {
        if (mTagIcons.isEmpty()) {
            loadEmoticonsToMemory();
        }
        int i = start;
        while (i < content.length()) {
            String found = null;
            for (String tag : mTagIcons.keySet()) {
                if ((found == null || tag.length() > found.length()) && content.startsWith(tag, i)) {
                    found = tag;
                }
            }
            if (found == null) {
                i++;
                continue;
            }
            Drawable drawable = EmoticonLoader.getInstance(mContext).getDrawable(mTagIcons.get(found));
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new VerticalImageSpan(drawable), i, i + found.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += found.length();
        }
    }
}
