/*
 * Shows the emoticon pages of the sets EmoticonHandler holds, inside an EmoticonLayoutBranch that
 * fills the frame. Cell clicks from the branch are forwarded to the listener set here.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.util.EmoticonHandler;

/**
 * The emoticon pages of all sets in memory, handing clicked cells to an OnEmoticonListener.
 */
public class EmoticonLayout extends FrameLayout {

    public interface OnEmoticonListener {
        void onEmoticonItemClicked(EmoticonBean bean);
    }

    private OnEmoticonListener mListener;

    public EmoticonLayout(Context context) {
        super(context);
        EmoticonLayoutBranch branch = new EmoticonLayoutBranch(context);
        // Hands over the list the handler holds right now. A later loadEmoticonsToMemory replaces
        // it with a new list, which this layout does not receive.
        branch.setContents(EmoticonHandler.getInstance(context).getEmoticonSetBeanList(), new IView() {
            @Override
            public void onItemClick(EmoticonBean emoticon) {
                // Clicks made while no listener is set are dropped.
                if (mListener != null) {
                    mListener.onEmoticonItemClicked(emoticon);
                }
            }

            @Override
            public void onPageChangeTo(int position) {
            }
        });
        addView(branch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** null stops the forwarding. */
    public void setOnEmoticonListener(OnEmoticonListener listener) {
        mListener = listener;
    }
}
