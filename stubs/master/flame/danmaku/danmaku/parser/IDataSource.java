// Stand-in for the DanmakuFlameMaster library: loaded danmaku data.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();
}
