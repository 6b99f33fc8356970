/*
 * Callback for the emoticon views; onItemClick receives every tapped grid entry.
 */
package com.calnelin.keyboard.emoticon.view;

import com.calnelin.keyboard.emoticon.EmoticonBean;

public interface IView {
    void onItemClick(EmoticonBean emoticon);

    void onPageChangeTo(int position);
}
