// Stand-in for the DanmakuFlameMaster library: one danmaku item and the fields the app sets.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public long time;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public float paintWidth = -1;
    public float paintHeight = -1;
}
