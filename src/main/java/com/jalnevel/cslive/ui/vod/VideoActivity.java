/*
 * Plays one video whose address arrives in the launching intent, and also starts a playback
 * request through VideoPresenter. launch packs the URL, video id, type and name as extras.
 * initView reads them back and closes the screen when the URL is empty; otherwise it gives the
 * player a one-item MP4 list, a state listener and a full-screen toggle handler. The listener
 * clears the loading state and counts completion reports, while onDestroy logs the position and
 * releases the player.
 */
package com.jalnevel.cslive.ui.vod;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.utils.LogUtils;
import com.jalnevel.cslive.utils.ToastUtils;
import com.tencent.qcload.playersdk.ui.UiChangeInterface;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */

public class VideoActivity extends BaseActivity implements View.OnClickListener, VideoContract.View {
    private ImageView ivLoad;
    private VideoRootFrame player;
    private String mUrl;
    private String name;
    /**
     * Incremented once per completion report from the player; starts at zero for each activity
     * instance.
     */
    private int mHasPlayCompleteTimes = 0;
    private String videoId;

    /**
     * This class reads back only previewUrl, videoId and name; type is stored in the intent but is
     * not read anywhere here.
     */
    public static void launch(Context context, String previewUrl,String videoId,int type,String name) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("previewUrl", previewUrl);
        intent.putExtra("videoId", videoId);
        intent.putExtra("type", type);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    protected void initListener() {
        // ivLoad must already be assigned by initView, or this call throws NullPointerException.
        ivLoad.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter's result only reaches playbackSucc, which does nothing, so this request
        // does not change what this screen plays.
        new VideoPresenter(this, this).playback();
    }

    @Override
    public void playbackSucc() {
    }

    @Override
    protected void initView() {
        ivLoad = (ImageView) findViewById(R.id.ivLoad);
        ivLoad.setVisibility(View.GONE);
        // The loading indicator is dismissed when the player reports the playing state in
        // onStateChanged, or an error in onError.
        showLoading("");
        mUrl = getIntent().getStringExtra("previewUrl");
        videoId = getIntent().getStringExtra("videoId");
        name = getIntent().getStringExtra("name");

        // A null or empty URL ends the activity before player is assigned, which is why onDestroy
        // checks player for null.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
        } else {
            player = (VideoRootFrame) findViewById(R.id.playerVideo);
            player.enableStat(true);
            // The player receives exactly one source, built from the intent URL, with the
            // description text and the MP4 type.
            List<VideoInfo> videos = new ArrayList<VideoInfo>();
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.description = "高清";
            videoInfo.type = VideoInfo.VideoType.MP4;
            videoInfo.url = mUrl;
            videos.add(videoInfo);

            player.setListener(new PlayerListener() {
                public void onError(Exception e) {
                    e.printStackTrace();
                    // The loading state is cleared on failure too, so a failed load does not leave
                    // the indicator showing.
                    cancelLoading();
                    ToastUtils.show("视频加载失败");
                }

                public void onStateChanged(int state) {
                    Log.d("TAG", "player states:" + state);
                    LogUtils.e("player state:" + state);
                    LogUtils.e("duration:" + player.getDuration());
                    // 6: playback completed, 5: playing
                    if (state == 6) {
                        mHasPlayCompleteTimes++;
                    } else if (state == 5) {
                        cancelLoading();
                        ivLoad.setVisibility(View.GONE);
                    }
                }
            });
            player.play(videos);
            player.setToggleFullScreenHandler(new UiChangeInterface() {
                @Override
                public void OnChange() {
                    // The orientation depends on isFullScreen as read when the toggle fires: true
                    // requests portrait and false requests landscape.
                    if (player.isFullScreen()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });
        }
    }


    private static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    @Override
    protected void onDestroy() {
        // Any exception from logging or releasing is swallowed, so super.onDestroy still runs
        // afterwards.
        try {
            if(player != null) {
                LogUtils.e("local player current time:" + player.getCurrentTime() +" duration:" + player.getDuration());
                String videoId = getIntent().getStringExtra("videoId");
                LogUtils.e("videoId:" + videoId);

                player.release();
                player.enableStat(false);
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivLoad:
                break;
        }
    }
}
