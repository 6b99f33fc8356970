// Stand-in for the DanmakuFlameMaster library's view: keeps the prepared and added items and keeps
// time; nothing is drawn.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private DrawHandler.Callback mCallback;
    private Danmakus mDanmakus = new Danmakus();
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private long mStartTime;
    private long mPauseTime;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /**
     * Clicks are never reported, unlike the library, which calls this listener on a tap.
     */
    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mDanmakus = new Danmakus();
        for (BaseDanmaku item : parser.getDanmakus().getCollection()) {
            mDanmakus.addItem(item);
        }
        mPrepared = true;
        // Parses on the caller's thread and calls prepared() on the main one; the library does
        // both on its drawing thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPrepared && mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void start() {
        mStarted = true;
        mPaused = false;
        mStartTime = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (mStarted && !mPaused) {
            mPaused = true;
            mPauseTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (mPaused) {
            mStartTime += SystemClock.uptimeMillis() - mPauseTime;
            mPaused = false;
        }
    }

    @Override
    public void release() {
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        mDanmakus = new Danmakus();
    }

    /**
     * FPS text is never drawn, unlike the library; drawing-cache switching below is likewise
     * ignored.
     */
    @Override
    public void showFPS(boolean show) {
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        return (mPaused ? mPauseTime : SystemClock.uptimeMillis()) - mStartTime;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        mDanmakus.addItem(item);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
