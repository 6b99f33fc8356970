// Stand-in for the DanmakuFlameMaster library: makes danmaku items of the known types.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /**
     * Returns null for an unknown type.
     */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku();
            default:
                return null;
        }
    }
}
