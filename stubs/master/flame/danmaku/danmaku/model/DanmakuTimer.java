// Stand-in for the DanmakuFlameMaster library: the danmaku clock (only named by the app).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
