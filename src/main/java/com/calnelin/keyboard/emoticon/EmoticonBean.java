package com.calnelin.keyboard.emoticon;

/**
 * One cell of an emoticon page. eventType 1 is the delete key, 2 a cell that inserts nothing, any
 * other value an emoticon whose tag (its emoji text) goes into the message.
 */
public class EmoticonBean {

    private long eventType;
    private String iconUri;
    private String tag;
    private String content;

    /**
     * @param iconUri image uri in an EmoticonBase.Scheme form, e.g. "assets://emoticon/emoji_0x1f604.png"
     * @param tag     the text the emoticon stands for in a message
     * @param content a short description of the emoticon
     */
    public EmoticonBean(long eventType, String iconUri, String tag, String content) {
        this.eventType = eventType;
        this.iconUri = iconUri;
        this.tag = tag;
        this.content = content;
    }

    public long getEventType() {
        return eventType;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    /** The emoji text of a Unicode code point, e.g. 0x1F604 gives a surrogate pair. */
    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /** The emoji text of a code point that fits in one char, e.g. '\u2600'. */
    public static String fromChar(char ch) {
        return Character.toString(ch);
    }
}
