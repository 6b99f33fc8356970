/*
 * Holds the built-in emoticon list as plain strings, for a caller to use as is or to replace with
 * its own data. Each entry joins an image file name, a comma, and the text that EmoticonBean
 * builds for one character. The whole array is built once, when the class is first initialized, by
 * calling EmoticonBean for every entry. The hex value in each file name is the same value passed
 * to EmoticonBean on that entry.
 */
package com.calnelin.keyboard.emoticon.util;

import com.calnelin.keyboard.emoticon.EmoticonBean;

/**
 * Class of default emojicon data showed, you can use it directly or customize your own data or modify on this
 */
public class DefEmoticons {

    /**
     * 80 entries in display order, each in the form "emoji_0x<hex>.png,<text>". No file name
     * contains a comma, so the first comma always splits the name from the text. Values above
     * 0xFFFF go through fromCodePoint. The nine values that fit in one Java char, such as 0x2764,
     * go through fromChar with a char literal instead. To add an entry, follow the same pattern
     * and pick the method by that size.
     */
    public static final String [] emojiArray = {

            "emoji_0x1f604.png," + EmoticonBean.fromCodePoint(0x1F604),
            "emoji_0x1f603.png," + EmoticonBean.fromCodePoint(0x1F603),
            "emoji_0x1f60a.png," + EmoticonBean.fromCodePoint(0x1F60A),
            "emoji_0x1f609.png," + EmoticonBean.fromCodePoint(0x1F609),
            "emoji_0x1f60d.png," + EmoticonBean.fromCodePoint(0x1F60D),
            "emoji_0x1f618.png," + EmoticonBean.fromCodePoint(0x1F618),
            "emoji_0x1f61a.png," + EmoticonBean.fromCodePoint(0x1F61A),
            "emoji_0x1f61c.png," + EmoticonBean.fromCodePoint(0x1F61C),
            "emoji_0x1f61d.png," + EmoticonBean.fromCodePoint(0x1F61D),
            "emoji_0x1f633.png," + EmoticonBean.fromCodePoint(0x1F633),
            "emoji_0x1f601.png," + EmoticonBean.fromCodePoint(0x1F601),
            "emoji_0x1f614.png," + EmoticonBean.fromCodePoint(0x1F614),
            "emoji_0x1f60c.png," + EmoticonBean.fromCodePoint(0x1F60C),
            "emoji_0x1f612.png," + EmoticonBean.fromCodePoint(0x1F612),
            "emoji_0x1f61e.png," + EmoticonBean.fromCodePoint(0x1F61E),
            "emoji_0x1f623.png," + EmoticonBean.fromCodePoint(0x1F623),
            "emoji_0x1f622.png," + EmoticonBean.fromCodePoint(0x1F622),
            "emoji_0x1f602.png," + EmoticonBean.fromCodePoint(0x1F602),
            "emoji_0x1f62d.png," + EmoticonBean.fromCodePoint(0x1F62D),
            "emoji_0x1f62a.png," + EmoticonBean.fromCodePoint(0x1F62A),
            "emoji_0x1f625.png," + EmoticonBean.fromCodePoint(0x1F625),
            "emoji_0x1f630.png," + EmoticonBean.fromCodePoint(0x1F630),
            "emoji_0x1f613.png," + EmoticonBean.fromCodePoint(0x1F613),

            "emoji_0x1f628.png," + EmoticonBean.fromCodePoint(0x1F628),
            "emoji_0x1f631.png," + EmoticonBean.fromCodePoint(0x1F631),
            "emoji_0x1f620.png," + EmoticonBean.fromCodePoint(0x1F620),
            "emoji_0x1f621.png," + EmoticonBean.fromCodePoint(0x1F621),
            "emoji_0x1f616.png," + EmoticonBean.fromCodePoint(0x1F616),
            "emoji_0x1f637.png," + EmoticonBean.fromCodePoint(0x1F637),
            "emoji_0x1f632.png," + EmoticonBean.fromCodePoint(0x1F632),
            "emoji_0x1f47f.png," + EmoticonBean.fromCodePoint(0x1F47F),
            "emoji_0x1f60f.png," + EmoticonBean.fromCodePoint(0x1F60F),
            "emoji_0x1f466.png," + EmoticonBean.fromCodePoint(0x1F466),
            "emoji_0x1f467.png," + EmoticonBean.fromCodePoint(0x1F467),
            "emoji_0x1f468.png," + EmoticonBean.fromCodePoint(0x1F468),
            "emoji_0x1f469.png," + EmoticonBean.fromCodePoint(0x1F469),
            "emoji_0x1f31f.png," + EmoticonBean.fromCodePoint(0x1F31F),
            "emoji_0x1f444.png," + EmoticonBean.fromCodePoint(0x1F444),
            "emoji_0x1f44d.png," + EmoticonBean.fromCodePoint(0x1F44D),
            "emoji_0x1f44e.png," + EmoticonBean.fromCodePoint(0x1F44E),
            "emoji_0x1f44c.png," + EmoticonBean.fromCodePoint(0x1F44C),

            "emoji_0x1f44a.png," + EmoticonBean.fromCodePoint(0x1F44A),
            "emoji_0x270a.png," + EmoticonBean.fromChar('\u270a'),
            "emoji_0x270c.png," + EmoticonBean.fromChar('\u270c'),
            "emoji_0x1f446.png," + EmoticonBean.fromCodePoint(0x1F446),
            "emoji_0x1f447.png," + EmoticonBean.fromCodePoint(0x1F447),
            "emoji_0x1f449.png," + EmoticonBean.fromCodePoint(0x1F449),
            "emoji_0x1f448.png," + EmoticonBean.fromCodePoint(0x1F448),
            "emoji_0x1f64f.png," + EmoticonBean.fromCodePoint(0x1F64F),
            "emoji_0x1f44f.png," + EmoticonBean.fromCodePoint(0x1F44F),
            "emoji_0x1f4aa.png," + EmoticonBean.fromCodePoint(0x1F4AA),
            "emoji_0x1f457.png," + EmoticonBean.fromCodePoint(0x1F457),
            "emoji_0x1f380.png," + EmoticonBean.fromCodePoint(0x1F380),
            "emoji_0x2764.png," + EmoticonBean.fromChar('\u2764'),
            "emoji_0x1f494.png," + EmoticonBean.fromCodePoint(0x1F494),
            "emoji_0x1f48e.png," + EmoticonBean.fromCodePoint(0x1F48E),

            "emoji_0x1f436.png," + EmoticonBean.fromCodePoint(0x1F436),
            "emoji_0x1f431.png," + EmoticonBean.fromCodePoint(0x1F431),
            "emoji_0x1f339.png," + EmoticonBean.fromCodePoint(0x1F339),
            "emoji_0x1f33b.png," + EmoticonBean.fromCodePoint(0x1F33B),
            "emoji_0x1f341.png," + EmoticonBean.fromCodePoint(0x1F341),
            "emoji_0x1f343.png," + EmoticonBean.fromCodePoint(0x1F343),
            "emoji_0x1f319.png," + EmoticonBean.fromCodePoint(0x1F319),
            "emoji_0x2600.png," + EmoticonBean.fromChar('\u2600'),
            "emoji_0x2601.png," + EmoticonBean.fromChar('\u2601'),
            "emoji_0x26a1.png," + EmoticonBean.fromChar('\u26a1'),

            "emoji_0x2614.png," + EmoticonBean.fromChar('\u2614'),
            "emoji_0x1f47b.png," + EmoticonBean.fromCodePoint(0x1F47B),
            "emoji_0x1f385.png," + EmoticonBean.fromCodePoint(0x1F385),
            "emoji_0x1f381.png," + EmoticonBean.fromCodePoint(0x1F381),
            "emoji_0x1f4f1.png," + EmoticonBean.fromCodePoint(0x1F4F1),
            "emoji_0x1f50d.png," + EmoticonBean.fromCodePoint(0x1F50D),
            "emoji_0x1f4a3.png," + EmoticonBean.fromCodePoint(0x1F4A3),
            "emoji_0x26bd.png," + EmoticonBean.fromChar('\u26bd'),
            "emoji_0x2615.png," + EmoticonBean.fromChar('\u2615'),
            "emoji_0x1f37a.png," + EmoticonBean.fromCodePoint(0x1F37A),
            "emoji_0x1f382.png," + EmoticonBean.fromCodePoint(0x1F382),
            "emoji_0x1f3e0.png," + EmoticonBean.fromCodePoint(0x1F3E0),
            "emoji_0x1f697.png," + EmoticonBean.fromCodePoint(0x1F697),
            "emoji_0x1f559.png," + EmoticonBean.fromCodePoint(0x1F559)
    };
}
