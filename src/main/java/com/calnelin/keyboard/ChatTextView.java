/*
 * Draws each emoji text in the text as its emoticon image. setText copies non-empty text into a
 * spannable, has EmoticonHandler cover the emoji text with image spans as tall as the font, and
 * passes the result on as spannable text.
 */
package com.calnelin.keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.utils.Utils;

/**
 * A chat message's text: the emoji text in it shows as the keyboard's emoticon images.
 */
public class ChatTextView extends TextView {

    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text has nothing to scan and passes through unchanged.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder spb = new SpannableStringBuilder(text);
        EmoticonHandler.getInstance(getContext()).setTextFace(spb.toString(), spb, 0, Utils.getFontSize(getTextSize()));
        super.setText(spb, BufferType.SPANNABLE);
    }
}
