package com.calnelin.keyboard.emoticon;

import java.util.ArrayList;

/**
 * A named emoticon set: the icon of its tab, whether its pages end in a delete key, and its
 * emoticons in display order.
 */
public class EmoticonSetBean {

    private String name;
    private String iconUri;
    private boolean showDelBtn;
    private ArrayList<EmoticonBean> emoticonList;

    public EmoticonSetBean(String name, String iconUri, boolean showDelBtn, ArrayList<EmoticonBean> emoticonList) {
        this.name = name;
        this.iconUri = iconUri;
        this.showDelBtn = showDelBtn;
        this.emoticonList = emoticonList;
    }

    public String getName() {
        return name;
    }

    public String getIconUri() {
        return iconUri;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public ArrayList<EmoticonBean> getEmoticonList() {
        return emoticonList;
    }
}
