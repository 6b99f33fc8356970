// Stand-in for the DanmakuFlameMaster library: display style constants.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_NONE = -1;
}
