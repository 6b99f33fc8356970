package com.calnelin.keyboard.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnelin.keyboard.R;
import com.calnelin.keyboard.emoticon.view.EmoticonLayout;
import com.calnelin.keyboard.utils.Utils;

/**
 * A popup with the emoticon pages, shown right above the input bar at the default keyboard
 * height. It does not take focus, so the message field keeps the cursor.
 */
public class EmotionPopupWindow extends PopupWindow {

    private final EmoticonLayout emoticonLayout;

    private EmotionPopupWindow(EmoticonLayout emoticonLayout, int height) {
        super(emoticonLayout, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        this.emoticonLayout = emoticonLayout;
        setBackgroundDrawable(new ColorDrawable(
                emoticonLayout.getResources().getColor(R.color.keyboard_bg_color_portrait)));
    }

    /** Makes the popup and shows it above anchor. */
    public static EmotionPopupWindow create(View anchor) {
        int height = Utils.getDefKeyboardHeight(anchor.getContext());
        EmotionPopupWindow window = new EmotionPopupWindow(new EmoticonLayout(anchor.getContext()), height);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] - height);
        return window;
    }

    /** Receives the clicked cells; null stops them. */
    public void setListener(EmoticonLayout.OnEmoticonListener listener) {
        emoticonLayout.setOnEmoticonListener(listener);
    }
}
