package com.calnelin.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.utils.Utils;

/**
 * The message field of the emoji keyboards: emoji text typed or inserted shows as its image.
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (lengthAfter > 0) {
            // Only the inserted stretch is scanned, so emoji already shown get no second span.
            EmoticonHandler.getInstance(getContext()).setTextFace(
                    text.subSequence(0, start + lengthAfter).toString(), getEditableText(), start,
                    Utils.getFontSize(getTextSize()));
        }
    }
}
