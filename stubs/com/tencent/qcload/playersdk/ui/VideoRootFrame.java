// Stand-in for the qcloud video player view: takes the sources and reports the playing state (5)
// to its listener on the main thread; no video is decoded or drawn. A tap on it stands for its
// full-screen button: the toggle handler is told, then the player switches full screen.
package com.tencent.qcload.playersdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.List;

public class VideoRootFrame extends FrameLayout {
    private static final int STATE_PLAYING = 5;

    private PlayerListener listener;
    private UiChangeInterface fullScreenHandler;
    private String url;
    private boolean fullScreen;

    public VideoRootFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenHandler != null) {
                    fullScreenHandler.OnChange();
                }
                fullScreen = !fullScreen;
            }
        });
    }

    public void enableStat(boolean enable) {
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setToggleFullScreenHandler(UiChangeInterface handler) {
        fullScreenHandler = handler;
    }

    public void play(List<VideoInfo> videos) {
        url = videos.isEmpty() ? null : videos.get(0).url;
        if (url == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && url != null) {
                    listener.onStateChanged(STATE_PLAYING);
                }
            }
        });
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentTime() {
        return 0;
    }

    public void release() {
        url = null;
    }
}
