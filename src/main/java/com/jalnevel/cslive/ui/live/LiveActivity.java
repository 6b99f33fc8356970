/*
 * Runs the student side of a live classroom: it enters an audio/video room, shows the teacher's
 * camera or shared screen, carries group chat as a list and as scrolling danmaku, and reacts to
 * teacher commands. initData starts room entry through EnterLiveHelper, while LiveHelper sends and
 * receives group messages and changes the member role. LiveDetailPresenter fetches the online
 * count. Teacher commands arrive as Type values through refreshUI and are applied by
 * updateUIState, and most of them act only while isBegin is true. Chat items are buffered in
 * mTmpChatList and mLinkList, and two 2-second Rx timers drain them into the RecyclerView and the
 * danmaku view. Leaving goes through quiteLive, then perpareQuitRoom, then the readyToQuit and
 * quiteRoomComplete callbacks, which end in finish().
 */
package com.jalnevel.cslive.ui.live;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.StuApplication;
import com.jalnevel.cslive.base.BaseActivity;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.ChatModel;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.model.ItemModel;
import com.jalnevel.cslive.model.LiveInfoJson;
import com.jalnevel.cslive.model.OnlineCountModel;
import com.jalnevel.cslive.model.PatchUserModel;
import com.jalnevel.cslive.qcloud.QavsdkControl;
import com.jalnevel.cslive.ui.live.presenters.EnterLiveHelper;
import com.jalnevel.cslive.ui.live.presenters.LiveHelper;
import com.jalnevel.cslive.ui.live.presenters.viewinface.EnterQuiteRoomView;
import com.jalnevel.cslive.ui.live.presenters.viewinface.LiveView;
import com.jalnevel.cslive.ui.zoomImage.ZoomImageActivity;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.DateUtil;
import com.jalnevel.cslive.utils.DensityUtils;
import com.jalnevel.cslive.utils.HandlerUtils;
import com.jalnevel.cslive.utils.LogUtils;
import com.jalnevel.cslive.utils.PrefsUtils;
import com.jalnevel.cslive.utils.ResourceUtils;
import com.jalnevel.cslive.utils.StringUtil;
import com.jalnevel.cslive.utils.Utils;
import com.jalnevel.cslive.view.PopuUtils;
import com.calnelin.keyboard.EmojioneKeyboardLayout;
import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.view.VerticalImageSpan;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.av.sdk.AVView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the room-entry callbacks (EnterQuiteRoomView), the IM and video callbacks (LiveView),
 * the presenter callbacks and the emoji keyboard send callback, so helpers and presenters report
 * back into this one class. updateUIState(bantext), which initData can call, touches pop,
 * msgInputLayout and etText. Those are set in findview, so initView must have run before initData.
 */
public class LiveActivity extends BaseActivity implements EnterQuiteRoomView, LiveView, View.OnClickListener, View.OnTouchListener, EmojioneKeyboardLayout.OnEmotionKeyBoardListener, LiveDetailContract.View {

    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Request code passed to requestPermissions in checkPermission.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    /**
     * Filled in initView with the host's identifier, Constants.TEST_T followed by the host ID; the
     * broadcast receiver uses its own local list of the same name.
     */
    private ArrayList<String> ids;
    private TextView tvNumber;
    private ImageView iv_danView;
    private View avView;
    private LinearLayout lay_av, lay_classout;
    private IDanmakuView mDanmakuView;
    private LinearLayout lay_right;
    private ImageView iv_bird;
    private ChatMsgListAdapter mChatMsgListAdapter;
    private RecyclerView recylerview;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    private DanmakuView sv_danmaku;


    private RelativeLayout gesture_volume_layout;
    private TextView geture_tv_volume_percentage;
    private ImageView gesture_iv_player_volume;

    private RelativeLayout gesture_progress_layout;


    private RelativeLayout gesture_bright_layout;
    private TextView geture_tv_bright_percentage;
    private ImageView gesture_iv_player_bright;


    private ImageView tv_hand;
    private View viewScreen;

    /**
     * True between the openmic and closemic commands. While it is set, allow/ban raise-hand
     * commands leave the hand button showing the microphone icon.
     */
    private boolean isMic = false;
    /**
     * Last known raise-hand permission, so the "allowed" or "banned" popup appears only when the
     * permission actually changes and repeated commands are silent.
     */
    private boolean isHand = false;

    private ImageView ivSwitchVideo;


    private GestureDetector mGestureDetector;
    // 调节音量
    private AudioManager audiomanager;
    /**
     * Stream range and position for STREAM_MUSIC. currentVolume is re-read at the start of every
     * volume scroll step, so changes made with the hardware keys are picked up.
     */
    private int maxVolume, currentVolume;
    /**
     * Chat items waiting to be added to the list adapter. notifyRefreshListView appends to it and
     * the refreshListView timer drains it, both while holding this list's lock.
     */
    private ArrayList<ItemModel> mTmpChatList = new ArrayList<>();
    /**
     * Text and system messages waiting to become danmaku. refreshDanmu removes one per 2-second
     * tick, so a burst of 5 messages takes about 10 seconds to appear on screen.
     */
    private LinkedList<ChatModel> mLinkList = new LinkedList<>();

    /**
     * True in landscape full-screen mode. setFullScreen reads it before flipping it, and onClick
     * uses it to decide whether the landscape chat bar is in play.
     */
    private boolean isFull = false;
    //做简单的亮度范围控制
    private float mBrightness = -1f;
    private boolean firstScroll = false;//每次触摸屏幕后，第一次scroll的标志
    /**
     * Player size in pixels, read once on the first layout pass in setDanmuku. Until then both are
     * 0. The width splits the screen into volume and brightness zones, and the height scales the
     * brightness change.
     */
    private int playerWidth;
    private int playerHeight;
    /**
     * Values of gestureFlag; 0 means no mode has been chosen for the current drag.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHT = 3;
    /**
     * Distances in dp that a single scroll event must move to count as one step; STEP_VOLUME
     * becomes pixels through DensityUtils.dp2px.
     */
    private static final float STEP_PROGRESS = 2f;
    private static final float STEP_VOLUME = 2f;
    /**
     * Mode of the current drag. onScroll sets it on the first scroll after touch-down, and onTouch
     * clears it on ACTION_UP.
     */
    private int gestureFlag = 0;
    private ImageView iv_full;
    /**
     * Class-in-progress flag. beginclass, beginscreenshare and the camera-open and screen-share
     * broadcasts set it, and only endclass clears it. It gates most commands in updateUIState and
     * decides whether leaving asks for confirmation.
     */
    private boolean isBegin = false;
    /**
     * Identifiers reported as having opened a camera or screen share. The receiver adds an ID only
     * if it is absent, and removes it when the camera-close broadcast names it.
     */
    private ArrayList<String> mRenderUserList = new ArrayList<>();
    private LinearLayout layoutPeopleNum;
    private EmojioneKeyboardLayout msgInputLayout;
    private EnterLiveHelper mEnterRoomHelper;
    private LiveHelper mLiveHelper;
    private EditText etText;
    private AutoRelativeLayout layout_screen_bottom_chat;
    private LiveDetailPresenter detailPresenter;
    private AutoLinearLayout layoutBottomRight;
    private TextView tvSend;
    private PopuUtils pop;
    //控制栏是否隐藏
    private boolean isHide = false;
    /**
     * IM identity of the current user, Constants.TEST_S followed by the user ID. It is passed to
     * LiveHelper, used in the text-permission preference key and sent as userid when raising a
     * hand.
     */
    private String imId;

    @Override
    protected int getContentView() {
        return R.layout.activity_live;
    }

    /**
     * Starts the session. It builds the helpers, registers for video broadcasts, starts entering
     * the room and applies the stored chat permission for this user and group.
     */
    @Override
    public void initData() {
        // Only asks for missing permissions; the system answers asynchronously, and room entry
        // below does not wait for the answer.
        checkPermission();
        // Built before the helpers because LiveHelper takes it in its constructor.
        imId = Constants.TEST_S + UserManager.getInstance().getUserModel().getId();
        //初始化房间管理类，进出房间的逻辑类
        mEnterRoomHelper = new EnterLiveHelper(this, this);
        mLiveHelper = new LiveHelper(this, this, imId);
        // Registered before startEnterRoom, so surface and camera broadcasts sent while entering
        // the room reach mBroadcastReceiver.
        registerReceiver();
        // Starts as the host's identifier and is replaced by the identifier carried in each
        // switch-video broadcast.
        backGroundId = Constants.TEST_T + CurLiveInfo.getHostID();
        mEnterRoomHelper.startEnterRoom();
        if (mLiveHelper != null) {
            mLiveHelper.setCameraPreviewChangeCallback();
        }
        // The key is "disenabledText_" + imId + "_" + group ID, read with a default of true. The
        // code treats true as text allowed and false as text banned. isBegin is still false at
        // this point, so allowtext changes nothing and only the banned state has a visible effect
        // here.
        if (PrefsUtils.read(this, "disenabledText_" + imId + "_" + CurLiveInfo.getGroupId(), true)) {
            updateUIState(Type.allowtext);
        } else {
            updateUIState(Type.bantext);
        }
    }

    /**
     * Listens for six AV actions, all handled by mBroadcastReceiver. The receiver must be removed
     * through unregisterReceiver, which onDestroy calls.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_SURFACE_CREATED");
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_CAMERA_OPEN_IN_LIVE");
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE");
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_SWITCH_VIDEO");
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_SCREEN_SHARE_IN_LIVE");
        intentFilter.addAction("com.tencent.qcloud.suixinbo.ACTION_HOST_LEAVE");
        registerReceiver(mBroadcastReceiver, intentFilter);

    }

    /**
     * Pairs with registerReceiver; calling it twice, or without a prior registration, makes the
     * framework throw, and onDestroy's try block catches that.
     */
    private void unregisterReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * findview must run before setDanmuku, because setDanmuku uses sv_danmaku and viewScreen,
     * which findview assigns.
     */
    @Override
    public void initView() {
        findview();
        setDanmuku();
        ids = new ArrayList<>();
        ids.add(Constants.TEST_T + CurLiveInfo.getHostID());
        // Both polling timers start here and run every 2 seconds for the rest of the activity's
        // lifecycle.
        refreshListView();
        refreshDanmu();


    }

    /**
     * Wires the clickable views to onClick. The finish button gets its own listener with the same
     * logic as onBackPressed.
     */
    @Override
    protected void initListener() {
        ivSwitchVideo.setOnClickListener(this);
        iv_full.setOnClickListener(this);
        tv_hand.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        viewScreen.setOnClickListener(this);
        // Behaves like the back key: in full screen it only leaves full screen; otherwise it goes
        // through quiteLive, which may ask for confirmation.
        findViewById(R.id.ivFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全屏状态下，退出视频
                if (isFull) {
                    setFullScreen();
                } else {
                    quiteLive();
                }
            }
        });
    }


    /**
     * 设置弹幕
     */
    private void setDanmuku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // setDanmuku builds the danmaku style and limits, prepares the view with a parser over the
        // bundled config and records the player size after the first layout.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlap prevention is turned on for scrolling and top-fixed danmaku; other types keep
        // the library default.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuView = (IDanmakuView) findViewById(R.id.sv_danmaku);

        mDanmakuContext = DanmakuContext.create();
        // Disables merging of duplicate texts and enlarges scroll speed and text size by 1.2.
        // BackgroundCacheStuffer supplies the rounded background drawn behind each item.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_NONE, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), mCacheStufferAdapter)
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            // Parses R.raw.danmaku_config through createParser; live messages are then added one
            // by one in addDanmaku.
            mParser = createParser(this.getResources().openRawResource(R.raw.danmaku_config));
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                // Playback starts only after the parser has been prepared, which is why the
                // callback is set before prepare is called.
                @Override
                public void prepared() {
                    mDanmakuView.start();

                }
            });
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public void onDanmakuClick(BaseDanmaku latest) {
                    Log.d("DFM", "onDanmakuClick text:" + latest.text);
                }

                @Override
                public void onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick danmakus size:" +
                            danmakus.size());
                }
            });
            // Runs after setCallback so the prepared() callback above is in place when preparation
            // finishes.
            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
            // Hidden in portrait; setFullScreen shows it when entering landscape.
            sv_danmaku.hide();
        }
        // One-shot listener that removes itself, so playerWidth and playerHeight are read from the
        // first layout only.
        final ViewTreeObserver viewObserver = viewScreen.getViewTreeObserver();
        viewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewScreen.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                playerWidth = viewScreen.getWidth();
                playerHeight = viewScreen.getHeight();

            }
        });
    }

    /**
     * Looks up every view and creates the objects that depend on them: the popup anchored on
     * tvNumber, the presenter, the chat adapter, the gesture detector and the audio manager.
     */
    private void findview() {
        iv_danView = (ImageView) findViewById(R.id.iv_danView);
        iv_danView.setOnClickListener(this);
        iv_danView.setVisibility(View.GONE);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        // The popup is anchored on the people-count text and shows the short notices from
        // updateUIState.
        pop = new PopuUtils(tvNumber, this);
        recylerview = (RecyclerView) findViewById(R.id.recylerView);
        msgInputLayout = (EmojioneKeyboardLayout) findViewById(R.id.msg_input_layout);
        detailPresenter = new LiveDetailPresenter(this, this);
        msgInputLayout.setOnEmotionKeyBoardListener(this);
        msgInputLayout.changeOrientation(true);
        mChatMsgListAdapter = new ChatMsgListAdapter();
        recylerview.setHasFixedSize(true);
        recylerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recylerview.setAdapter(mChatMsgListAdapter);
        lay_av = (LinearLayout) findViewById(R.id.lay_av);
        lay_classout = (LinearLayout) findViewById(R.id.lay_classout);
        iv_bird = (ImageView) findViewById(R.id.iv_bird);
        avView = findViewById(R.id.av_video_layer_ui);
        sv_danmaku = (DanmakuView) findViewById(R.id.sv_danmaku);
        lay_right = (LinearLayout) findViewById(R.id.lay_right);

        gesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        gesture_bright_layout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
        gesture_progress_layout = (RelativeLayout) findViewById(R.id.gesture_progress_layout);


        geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        geture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        gesture_iv_player_bright = (ImageView) findViewById(R.id.gesture_iv_player_bright);


        ivSwitchVideo = (ImageView) findViewById(R.id.ivSwitchVideo);
        iv_full = (ImageView) findViewById(R.id.iv_full);
        setMargins(iv_full, 0, 0, 0, 0);//设置margin值
        viewScreen = findViewById(R.id.views);
        // Must be clickable: onTouch returns the detector's result, which is false for
        // ACTION_DOWN, and only a clickable view keeps receiving the move and up events of that
        // touch.
        viewScreen.setClickable(true);

        viewScreen.setOnTouchListener(this);
        // Fed only from onTouch; MyGestureListener turns drags into volume or brightness changes.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        mGestureDetector.setIsLongpressEnabled(true);
        tv_hand = (ImageView) findViewById(R.id.tv_hand);
        // 获取系统音频控制
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Range and starting value for the volume gesture, both on the music stream.
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audiomanager.setMode(AudioManager.MODE_NORMAL);

        layout_screen_bottom_chat = (AutoRelativeLayout) findViewById(R.id.layout_screen_bottom_chat);
        layoutBottomRight = (AutoLinearLayout) findViewById(R.id.layoutBottomRight);
        etText = (EditText) findViewById(R.id.etText);
        tvSend = (TextView) findViewById(R.id.tvSend);
        layoutPeopleNum = (LinearLayout) findViewById(R.id.layoutPeopleNum);
    }

    /**
     * Send button of the emoji keyboard; the text goes through the same length checks as any other
     * message in sendText.
     */
    @Override
    public void onSendBtnClick(String msg) {
        sendText(msg);
    }

    /**
     * Resumes the danmaku view only if it is prepared and paused, because resume has no effect on
     * a view that never started. It also turns the speaker back on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Guards against the view being released in onDestroy or not yet prepared.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
        // Unlike onPause, this does not check getAVContext() for null first.
        QavsdkControl.getInstance().getAVContext().getAudioCtrl().enableSpeaker(true);
        QavsdkControl.getInstance().onResume();
    }

    /**
     * Pauses danmaku before super.onPause. It mutes the speaker and pauses the SDK only when an AV
     * context exists.
     */
    @Override
    protected void onPause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        super.onPause();
        if (QavsdkControl.getInstance().getAVContext() != null) {
            QavsdkControl.getInstance().getAVContext().getAudioCtrl().enableSpeaker(false);
            QavsdkControl.getInstance().onPause();
        }
    }


    /**
     * No-op proxy: nothing needs to be prepared before drawing an item or released after it.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }
    };


    //发送消息
    private void sendText(String msg) {

        // sendText wraps the text in a JSON payload with nickname, avatar, time, sex and type 3,
        // then sends it as group text. Empty text is ignored.
        if (msg.length() == 0) {
            return;
        }
        try {
            // The limit counts UTF-8 bytes, not characters. A Chinese character takes 3 bytes, so
            // 53 of them (159 bytes) pass and 54 (162 bytes) are rejected with a toast.
            byte[] byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                Toast.makeText(this, "input message too long", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // The JSON goes into a single text element of the message, as a string.
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("nickname", UserManager.getInstance().getUserModel().getUSERNAME());
            jsonObj.put("headimage", UserManager.getInstance().getUserModel().getAvatar());
            jsonObj.put("content", msg);
            jsonObj.put("sendtime", DateUtil.msToString(System.currentTimeMillis(), "HH:mm:ss"));
            jsonObj.put("sex", UserManager.getInstance().getUserModel().getSEX());
            // Type 3 marks a group chat message in this payload.
            jsonObj.put("type", 3);//群消息
            elem.setText(jsonObj.toString());
            // A non-zero result means the element was not added, so nothing is sent.
            int rec = message.addElement(elem);
            if (rec != 0) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sending is left to LiveHelper; the message is not added to the local list here.
        mLiveHelper.sendGroupText(message);
    }


    /**
     * Tears down in one try block, so a failure in one step skips the remaining steps, but
     * super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        // The counterpart of getGroupNum(1) in enterRoomComplete.
        detailPresenter.getGroupNum(0);
        try {
            if (mDanmakuView != null) {
                // dont forget release!
                mDanmakuView.release();
                // Nulling the field makes addDanmaku and onResume skip the released view.
                mDanmakuView = null;
            }
            // CurLiveInfo holds static counters, so they are reset here to let the next room start
            // from 0.
            CurLiveInfo.setMembers(0);
            CurLiveInfo.setAdmires(0);
            CurLiveInfo.setCurrentRequestCount(0);
            unregisterReceiver();
            mLiveHelper.onDestory();
            mEnterRoomHelper.onDestory();
            detailPresenter.ondestroy();
            QavsdkControl.getInstance().clearVideoMembers();
            QavsdkControl.getInstance().onDestroy();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * 用户返回键退出直播
     */
    @Override
    public void onBackPressed() {
        // 全屏状态下，退出视频
        if (isFull) {
            // In full screen, a back press only returns to portrait; a second press starts
            // leaving.
            setFullScreen();
        } else {
            quiteLive();
        }
    }

    /*
     * 用户主动退出房间
     */
    private void quiteLiveByPurpose() {
        // The flag true marks a voluntary exit; quiteLivePassively passes false.
        mLiveHelper.perpareQuitRoom(true);
    }

    /*
     * 被动退出房间
     */
    private void quiteLivePassively() {
        // Used when the host leaves, either from memberQuiteLive or from the host-leave broadcast.
        mLiveHelper.perpareQuitRoom(false);
    }

    /**
     * Callback after perpareQuitRoom; it passes the exit on to EnterLiveHelper. quiteRoomComplete
     * later closes the screen.
     */
    @Override
    public void readyToQuit() {
        mEnterRoomHelper.quiteLive();
    }

    /*--------------------------用户事件处理-----------------------------*/
    @Override
    public void enterRoomComplete(int id_status, boolean isSucc) {
        LogUtils.e("EnterRooms--->" + id_status + " isSucc " + isSucc);
        // The video layer is attached whether or not entry succeeded. Only the IM listener and the
        // enter-room group message depend on isSucc.
        mEnterRoomHelper.initAvUILayer(avView);//初始化成功后添加 avView
        mLiveHelper.setCameraPreviewChangeCallback();
        // Uses getAVContext() without a null check, so it relies on the AV context existing after
        // room entry.
        QavsdkControl.getInstance().getAVContext().getVideoCtrl().inputBeautyParam(9);
        if (isSucc) {
            mLiveHelper.initTIMListener(CurLiveInfo.getGroupId());
            mLiveHelper.sendGroupMessage(Constants.AVIMCMD_ENTERLIVE, "");
        }
        // The online count request and the "online" command are sent on failure too.
        detailPresenter.getGroupNum(1);
        sendJoinMsg();
    }

    /**
     * The activity finishes only when leaving succeeds; after a failed exit it stays open.
     */
    @Override
    public void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo) {
        if (succ) {
            QavsdkControl.getInstance().clearVideoData();
            finish();
        }
    }

    //人物进出事件的处理
    @Override
    public void memberJoin(String id, String name) {
        LogUtils.e("成员进入房间");
        // Local counter; getGroupNumSucc overwrites it with a positive count from the server.
        CurLiveInfo.setMembers(CurLiveInfo.getMembers() + 1);
        tvNumber.setText("当前" + CurLiveInfo.getMembers() + "人");

    }

    /**
     * Decrements the same counter that memberJoin increments and closes the member's video view.
     */
    @Override
    public void memberQuit(String id, String name) {
        LogUtils.e("成员退出房间");
        QavsdkControl.getInstance().closeMemberView(id);
        CurLiveInfo.setMembers(CurLiveInfo.getMembers() - 1);
        tvNumber.setText("当前" + CurLiveInfo.getMembers() + "人");
        QavsdkControl.getInstance().closeMemberView(id);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////连麦部分
    @Override
    public void memberQuiteLive(String[] list) {
        //主播或连麦者离开房间
        LogUtils.e("有成员退群--->" + list.length);
        // The user leaves passively only when the host's ID is in the list and the user's
        // id_status is 0; other leavers are only logged.
        if (list != null) {
            for (String id : list) {
                Log.e(TAG, "memberQuiteLive id " + id);
                if (CurLiveInfo.getHostID().equals(id) && UserManager.getInstance().getUserModel().getId_status() == 0) {
                    quiteLivePassively();
                }
            }
        }
    }

    /**
     * Only logs the joiners; their video is handled through the camera broadcasts and
     * alreadyInLive.
     */
    @Override
    public void memberJoinLive(String[] list) {
        //主播或连麦者进入房间
        LogUtils.e("有成员入群--->" + list.length);
    }


    /**
     * IDs matching the user's own identifier (Constants.TEST_T plus user ID) are marked as local
     * video. Every other ID goes through switchScreen, which picks the camera or screen stream.
     */
    @Override
    public void alreadyInLive(String[] list) {
        //当主播或者连麦者上线，请求房间成员时，判断这些成员是否已经打开过摄像头
        for (String id : list) {
            if (id.equals(Constants.TEST_T + UserManager.getInstance().getUserModel().getId())) {
                QavsdkControl.getInstance().setSelfId(id);
                QavsdkControl.getInstance().setLocalHasVideo(true, id);
                LogUtils.e("alreadyInLive" + id);
            } else {
                LogUtils.e("alreadyInLive  id" + id);
                switchScreen(id);
            }
        }
    }

    /**
     * Same handling as alreadyInLive, called for members already sharing a screen.
     */
    @Override
    public void alreadyShareScreen(String[] list) {
        for (String id : list) {
            //自己的id
            if (id.equals(Constants.TEST_T + UserManager.getInstance().getUserModel().getId())) {
                QavsdkControl.getInstance().setSelfId(id);
                QavsdkControl.getInstance().setLocalHasVideo(true, id);
                LogUtils.e("alreadyShareScreen" + id);
            } else {
                LogUtils.e("alreadyShareScreen  id" + id);
                switchScreen(id);
            }
        }
    }

    // 控制是否显示摄像头的Video
    @Override
    public void showVideoView(boolean isLocal, String id) {//是否显示第一个视频
        // Local video only records the self ID; remote video depends on the current isScreenShare
        // value through switchScreen.
        Log.i(TAG, "showVideoView " + id + "isLocal" + isLocal);
        if (isLocal) {
            QavsdkControl.getInstance().setSelfId(id);
            QavsdkControl.getInstance().setLocalHasVideo(true, id);
            Log.i(TAG, "showVideoView host :" + id);
        } else {
            Log.i(TAG, "showVideoView :" + id);
            switchScreen(id);
        }
    }

    /**
     * Enables exactly one stream of the member and disables the other. With isScreenShare true,
     * the camera is off and the screen is on; with false, it is the reverse.
     */
    private void switchScreen(String id) {
        if (isScreenShare) {
            //是否播放共享摄像头,第一个视频
            QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_CAMERA, false);
            //是否播放共享屏幕,第二个视频
            QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_SCREEN, true);
        } else {
            QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_SCREEN, false);
            QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_CAMERA, true);
        }
    }

    //是否发送最小化心跳消息
    @Override
    public void sendHeart(TIMConversation conversation) {
    }

    /**
     * Null models are ignored; anything else goes through refreshTextListView.
     */
    @Override//单独收到趋势文字或者自定义文字消息
    public void refreshText(ChatModel chatModel) {
        if (chatModel != null) {
            refreshTextListView(chatModel);
        }
    }

    /**
     * The member ID is not used; only a non-null command type is applied.
     */
    @Override
    public void refreshUI(String id, final Type type) {
        if (type != null) {
            updateUIState(type);
        }
    }


    /**
     * Shows the hand-allowed or hand-banned icon, with bounds set to the drawable's minimum size.
     */
    private void setHandDrawable(boolean isup) {
        Resources res = getResources();
        Drawable up;
        if (isup) {
            up = res.getDrawable(R.drawable.ic_live_allow_take_hands);
        } else {
            up = res.getDrawable(R.drawable.ic_live_not_allow_hands);
        }
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        tv_hand.setImageDrawable(up);
    }

    /**
     * Always restores the hand-allowed icon, whatever the current raise-hand permission is.
     */
    private void downmic() {
        Resources res = getResources();
        Drawable ups = res.getDrawable(R.drawable.ic_live_allow_take_hands);
        ups.setBounds(0, 0, ups.getMinimumWidth(), ups.getMinimumHeight());
        tv_hand.setImageDrawable(ups);

    }

    /**
     * Applies one teacher command to the screen. Cases guarded by isBegin are ignored before class
     * starts or after it ends, while beginclass, endclass, bantext and beginscreenshare always
     * apply.
     */
    private void updateUIState(Type t) {
        switch (t) {
            case none:
                break;
            // Re-enables the hand button and clears its activated state so a new request can be
            // sent. The icon changes only when the user is not on the microphone.
            case allowraisehand://老师允许举手
                if (isBegin) {
                    tv_hand.setActivated(false);
                    tv_hand.setEnabled(true);
                    if (!isMic) {
                        setHandDrawable(true);
                    }
                    if (!isHand) {
                        pop.show("允许举手");
                    }
                    isHand = true;
                }
                break;
            // Disables the hand button. The "banned" popup shows only if raising hands had been
            // allowed.
            case banraisehand://老师禁止举手
                if (isBegin) {
                    tv_hand.setActivated(false);
                    tv_hand.setEnabled(false);
                    if (!isMic) {
                        setHandDrawable(false);
                    }
                    if (isHand) {
                        pop.show("禁止举手");
                    }
                    isHand = false;
                }
                break;
            // Clears the activated state, which lets the user raise a hand again, and resets the
            // icon.
            case clearquestionseats:
                if (isBegin) {
                    pop.show("清空提问席");
                    tv_hand.setActivated(false);
                    downmic();

                }
                break;

            // Sets the button activated, and onClick then refuses to send another raise-hand
            // request until a command clears it.
            case raisehandsuccess://举手成功
                if (isBegin) {
                    pop.show("举手成功");
                    final Resources res = getResources();
                    Drawable up = res.getDrawable(R.drawable.ic_live_take_hands_successs);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    tv_hand.setImageDrawable(up);
                    tv_hand.setActivated(true);
                }
                break;
            // Not guarded by isBegin, since this is the command that sets it.
            case beginclass://老师开始上课

                pop.show("上课");
                isBegin = true;
                lay_av.setVisibility(View.VISIBLE);
                lay_classout.setVisibility(View.GONE);
                break;
            // Ends the class even in full screen, where the landscape chat bar is hidden first.
            // The activity stays open.
            case endclass://老师下课
                if (isFull) {
                    layout_screen_bottom_chat.setVisibility(View.GONE);
                }
                pop.show("下课");
                isBegin = false;
                lay_av.setVisibility(View.GONE);
                lay_classout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.bird_exit);
                iv_bird.startAnimation(animation);
                // When the exit animation ends, an EventBus event asks other screens to refresh
                // the live list.
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Type.REF_LIVE_LIST, null));
                    }
                });

                break;
            // Before class these cases return early, and during class they change nothing on
            // screen either.
            case openwhiteboard:
                if (!isBegin) {
                    return;
                }
                break;
            case closewhiteboard:
                if (!isBegin) {
                    return;
                }
                break;
            // Joining the microphone switches the hand icon to the microphone icon and asks
            // LiveHelper for the video-member authority and role.
            case openmic://老师开麦了
                if (!isBegin) {
                    return;
                }

                isMic = true;
                pop.showCustom("你可以说话了");
                Resources res = getResources();
                Drawable mic = res.getDrawable(R.drawable.ic_live_shang_mai);
                mic.setBounds(0, 0, mic.getMinimumWidth(), mic.getMinimumHeight());
                tv_hand.setImageDrawable(mic);
                // closemic reverses this with NORMAL_MEMBER_AUTH and "NormalMember".
                mLiveHelper.changeAuthandRole(true, Constants.VIDEO_MEMBER_AUTH, "VideoMember");
                break;
            // Drops back to the normal role and clears the activated state, so the user can raise
            // a hand again.
            case closemic:
                if (!isBegin) {
                    return;
                }

                isMic = false;
                pop.show("结束语音");
                downmic();
                tv_hand.setActivated(false);
                mLiveHelper.changeAuthandRole(false, Constants.NORMAL_MEMBER_AUTH, "NormalMember");
                break;
            // Applied even before class starts: the keyboard is closed and both input views are
            // disabled.
            case bantext:
                pop.show("你已被老师禁言");
                msgInputLayout.closeKeyboard();
                msgInputLayout.setEnabled(false);
                msgInputLayout.setClickable(false);
                etText.setEnabled(false);
                etText.setClickable(false);
                break;
            // Only re-enables input during class; before class the inputs keep their current
            // state.
            case allowtext:
                if (isBegin) {
                    pop.show("老师已允许你发言");
                    msgInputLayout.setEnabled(true);
                    msgInputLayout.setClickable(true);
                    etText.setEnabled(true);
                    etText.setClickable(true);
                }
                break;
            // Starts the class state too, then shows the host's screen stream through
            // switchScreen, because isScreenShare is set first.
            case beginscreenshare:
                isBegin = true;
                isScreenShare = true;
                lay_av.setVisibility(View.VISIBLE);
                toggleShareViewOfTeacher(true);
                break;
            // Setting isScreenShare to false before the toggle makes switchScreen bring back the
            // host's camera stream.
            case endscreenshare:
                if (isBegin) {
                    isScreenShare = false;
                    lay_av.setVisibility(View.VISIBLE);
                    toggleShareViewOfTeacher(false);
                }
                break;
            // Toggles only the host's camera stream and does not touch the screen stream or
            // isScreenShare.
            case opencamera:
                if (isBegin) {
                    pop.show("显示摄像头");
                    toggleCameraViewOfTeacher(true);
                }
                break;
            case closecamera:
                if (isBegin) {
                    pop.show("隐藏摄像头");
                    toggleCameraViewOfTeacher(false);
                }
                break;
        }
    }

    /**
     * Identifier named by the last switch-video broadcast; it starts as the host's identifier in
     * initData.
     */
    private String backGroundId;
    /**
     * Selects which host stream switchScreen enables. The switch button, the screen-share
     * broadcasts and the screen-share commands change it.
     */
    private boolean isScreenShare = false;

    /**
     * The identifier is built the same way as in initData: Constants.TEST_T followed by the host
     * ID.
     */
    private void toggleCameraViewOfTeacher(boolean show) {
        String identifier = Constants.TEST_T + CurLiveInfo.getHostID();
        if (show) {
            QavsdkControl.getInstance().setRemoteHasVideo(identifier, AVView.VIDEO_SRC_TYPE_CAMERA, true);
        } else {
            QavsdkControl.getInstance().setRemoteHasVideo(identifier, AVView.VIDEO_SRC_TYPE_CAMERA, false);
        }
    }

    /**
     * The show flag is only logged. Which stream appears is decided by isScreenShare, so callers
     * set it before calling.
     */
    private void toggleShareViewOfTeacher(boolean show) {
        String identifier = Constants.TEST_T + CurLiveInfo.getHostID();
        LogUtils.e("toggleShareViewOfTeacher identifier:" + identifier + " b:" + show);
        // Applies the same camera/screen choice used for every remote member.
        switchScreen(identifier);
    }


    /*
  * 刷新群里的信息
  * */
    private void refreshGroupMsg(Type type) {
        // Builds a system notice (type 4, not an image). Only the beginclass and endclass cases
        // pass it to refreshTextListView; the raise-hand cases set content and log.
        ChatModel chatModel = new ChatModel();
        chatModel.isImage = false;
        chatModel.type = 4;
        LogUtils.e("type---->" + type);
        switch (type) {
            case allowraisehand:
                chatModel.content = "老师开启了举手模式，请同学们点击举手按钮，语音回答问题。请务必保持麦克风可用";
                LogUtils.e("content");
                break;
            case banraisehand:
                chatModel.content = "老师关闭了举手模式，不能再举手了";
                LogUtils.e("content");
                break;
            case beginclass:
                chatModel.content = "同学们，老师开始上课啦";
                refreshTextListView(chatModel);
                break;
            case endclass:
                chatModel.content = "下课啦，请做好课后预习跟复习啵";
                refreshTextListView(chatModel);
                break;
            case none:
                break;
            default:
                break;
        }
    }


    /*
    *
    * 设置全屏
    * */
    private void setFullScreen() {

        // Toggles between portrait and landscape full screen using the value of isFull from before
        // the flip. The people count and bottom controls are made visible in both directions,
        // which undoes a tap-to-hide.
        layoutPeopleNum.setVisibility(View.VISIBLE);

        layoutBottomRight.setVisibility(View.VISIBLE);
        // Leaving full screen: the right panel comes back, the landscape chat bar and danmaku are
        // hidden, and the bottom margin returns to 0.
        if (isFull) {
            LogUtils.e("isFull===" + true);
            iv_full.setImageResource(R.drawable.ic_live_all_screen);
            lay_right.setVisibility(View.VISIBLE);


            layout_screen_bottom_chat.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setMargins(layoutBottomRight, 0, 0, 0, 0);//设置margin值
            sv_danmaku.hide();
            iv_danView.setVisibility(View.GONE);

        } else {
            LogUtils.e("isFull===" + false);
            iv_full.setImageResource(R.drawable.ic_live_little_screen);
            lay_right.setVisibility(View.GONE);


            layout_screen_bottom_chat.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // In landscape the bottom controls get a 130-pixel bottom margin; setMargins passes
            // raw pixel values.
            setMargins(layoutBottomRight, 0, 0, 0, 130);//设置margin值
            iv_danView.setVisibility(View.VISIBLE);

            setDanmuImage();
        }


        // Flipped last, so both branches above see the state being left.
        isFull = !isFull;
    }

    /**
     * The danmu_03 icon stands for the visible state; the danmaku toggle in onClick keeps the same
     * pairing.
     */
    private void setDanmuImage() {
        sv_danmaku.show();
        iv_danView.setImageResource(R.drawable.danmu_03);
    }

    /**
     * The title-bar back button takes the same exit path as the finish button when not in full
     * screen.
     */
    @Override
    protected void onClickTitleLeft(View v) {
        super.onClickTitleLeft(v);
        quiteLive();
    }

    /**
     * Single click handler for the views wired in initListener and findview, dispatched by view
     * ID.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tvSend:
                // The text is always read, but it is sent and the field cleared only in full
                // screen.
                landscapeString = etText.getText().toString();
                if (isFull) {
                    etText.getText().clear();
                    sendText(landscapeString);
                }
                break;
            case R.id.ivSwitchVideo:
                // The group is notified first; then the host's two streams are swapped based on
                // the value of isScreenShare before the flip. When it is false, the camera is
                // hidden and the screen is shown.
                mLiveHelper.sendGroupMessage(2050, "");
                String id = Constants.TEST_T + CurLiveInfo.getHostID();
                if (!isScreenShare) {
                    //是否播放共享摄像头,第一个视频
                    QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_CAMERA, false);
                    //是否播放共享屏幕,第二个视频
                    QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_SCREEN, true);
                } else {
                    QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_SCREEN, false);
                    QavsdkControl.getInstance().setRemoteHasVideo(id, AVView.VIDEO_SRC_TYPE_CAMERA, true);
                }
                pop.show("切换屏幕");
                // Flipped after the swap so the next press swaps back.
                isScreenShare = !isScreenShare;
                break;
            case R.id.tv_hand://举手功能
                // An activated button means a raise-hand request has succeeded and not yet been
                // cleared, so no repeat request is sent.
                if (!tv_hand.isActivated()) {//只在没举手状态下发送
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "native");
                        JSONObject data = new JSONObject();
                        data.put("type", "applyraisehand");
                        data.put("userid", imId);
                        jsonObject.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sends {"type":"native","data":{"type":"applyraisehand","userid":imId}} as a
                    // command message; the teacher's answer arrives as a raisehandsuccess command.
                    mLiveHelper.sendCommandMsg(jsonObject);
                }
                break;

            case R.id.iv_full://全屏和取消全屏
                LogUtils.e("isFull");
                setFullScreen();
                break;
            // Toggles danmaku visibility and keeps the icon in step: danmu_05 while hidden,
            // danmu_03 while shown.
            case R.id.iv_danView://全屏与非全屏状态下显示隐藏弹幕
                if (sv_danmaku != null) {
                    if (sv_danmaku.isShown()) {
                        sv_danmaku.hide();
                        iv_danView.setImageResource(R.drawable.danmu_05);
                    } else {
                        sv_danmaku.show();
                        iv_danView.setImageResource(R.drawable.danmu_03);
                    }
                }
                break;
            // A tap on the player toggles the overlay controls. The landscape chat bar is touched
            // only in full screen.
            case R.id.views://点击screen
                if (isHide) {
                    //显示
                    if (isFull) {
                        layout_screen_bottom_chat.setVisibility(View.VISIBLE);
                    }
                    viewScreen.setBackgroundColor(Color.parseColor("#40000000"));//glazed
                    layoutPeopleNum.setVisibility(View.VISIBLE);
                    layoutBottomRight.setVisibility(View.VISIBLE);
                    isHide = false;
                } else {
                    //隐藏
                    if (isFull) {
                        // INVISIBLE keeps the hidden views' layout space, so showing them again
                        // does not shift the video.
                        layout_screen_bottom_chat.setVisibility(View.INVISIBLE);
                    }
                    viewScreen.setBackgroundColor(Color.parseColor("#00000000"));//glazed
                    layoutPeopleNum.setVisibility(View.INVISIBLE);
                    layoutBottomRight.setVisibility(View.INVISIBLE);
                    isHide = true;
                }
                break;

        }
    }

    /**
     * 上课状态下先弹窗确认，否则直接退出房间
     */
    private void quiteLive() {
        // During class the user must confirm in a dialog; otherwise the voluntary exit starts at
        // once.
        if (isBegin) {//上课状态退出需要弹窗确认
            showQuitDialog();
        } else {
            quiteLiveByPurpose();
        }
    }

    /**
     * 上课时退出确认dialog
     */
    private void showQuitDialog() {
        // Confirmation dialog; only the positive button leaves, and cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle);
        builder.setTitle(R.string.live_quit_title);
        builder.setMessage(R.string.live_quit_content);
        builder.setPositiveButton(R.string.live_btn_quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sent before the room is left so the "outline" command goes out while still
                // connected.
                sendQuitMsg();
                CurLiveInfo.setMembers(0);
                CurLiveInfo.setAdmires(0);
                CurLiveInfo.setCurrentRequestCount(0);
                QavsdkControl.getInstance().clearVideoMembers();
                // The AV room is exited and the SDK destroyed here, ahead of perpareQuitRoom and
                // onDestroy's own cleanup.
                QavsdkControl.getInstance().getAVContext().exitRoom();//退出房间
                QavsdkControl.getInstance().onDestroy();
                // finish() is called directly at the end of this handler, without waiting for
                // quiteRoomComplete.
                quiteLiveByPurpose();
                StuApplication.removeActivity(LiveActivity.this);
                mLiveHelper.initTIMListener(null);//解除listener，防止退出直播后继续接收消息并刷新界面
                finish();
            }
        });
        builder.setNegativeButton(R.string.live_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //消息列表
    public void refreshTextListView(ChatModel chatModel) {
        // Picks the list view type: own text 10022, others' text 10012, own image 10023, others'
        // image 10011, system notice 10013. The name comparison uses the user's USERNAME. Only
        // text and system messages are queued for danmaku; images go to the list only.
        if (chatModel.type != 4) {//非系统消息
            if (!chatModel.isImage) {//不是图片消息
                if (chatModel.name.equals(UserManager.getInstance().getUserModel().getUSERNAME())) {
                    mItemModel = new ItemModel(10022, chatModel);
                } else {
                    mItemModel = new ItemModel(10012, chatModel);
                }
                // Queued for refreshDanmu, which turns one entry per tick into a scrolling item.
                mLinkList.addLast(chatModel);
            } else {//图片消息
                if (chatModel.name.equals(UserManager.getInstance().getUserModel().getUSERNAME())) {
                    mItemModel = new ItemModel(10023, chatModel);
                } else {
                    mItemModel = new ItemModel(10011, chatModel);
                }
            }
        } else {
            // System notices are queued for danmaku as well.
            mItemModel = new ItemModel(10013, chatModel);
            mLinkList.addLast(chatModel);
        }
        LogUtils.e("mLinkList--->" + mLinkList.size());
        notifyRefreshListView(mItemModel);
    }

    /**
     * 通知某项数据有改变了，可以刷新列表标志（一条消息或者一群成员的进出）
     *
     * @param mItemModel 最新产生的ChatModel
     */
    private void notifyRefreshListView(ItemModel mItemModel) {
        // Appends under the same lock that refreshListView holds while draining, so an item is
        // never added halfway through a batch.
        synchronized (mTmpChatList) {
            //防止快速增加消息引起索引越界错误
            mTmpChatList.add(mItemModel);
        }
    }


    /**
     * Changes margins only when the layout params support them; otherwise the call does nothing.
     * Values are pixels.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 用于创建解析器
     */

    private BaseDanmakuParser createParser(InputStream stream) {
        // Without a stream the parser yields an empty set, so the view still prepares and starts
        // with no preset items.
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // A load error is only logged, and the parser is still built over whatever data source the
        // loader holds.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        // Any items from the config are in the parser; live items are added later through
        // addDanmaku.
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }

    /**
     * addDanmaku builds one white, shadowless, borderless scrolling item. It is added to the view
     * only after Glide finishes loading the avatar, with the avatar on success and as text only on
     * failure.
     */
    private void addDanmaku(final String text, String avatarUrl) {
        // The right-to-left scrolling type is the one limited to 3 lines above.
        final BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.padding = 5;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        danmaku.isLive = true;
        // Scheduled 1200 ms after the view's current time, so the item enters slightly after it is
        // created.
        danmaku.time = mDanmakuView.getCurrentTime() + 1200;
        // The text size comes from a dimension resource, and the avatar and emoticons are scaled
        // from it.
        danmaku.textSize = ResourceUtils.getDimmen(R.dimen.font_size3);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmaku.borderColor = Color.TRANSPARENT;

        // Loaded as a bitmap so it can be cropped round and placed as an image span.
        Glide.with(this).load(avatarUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Placeholder text that the image span covers; its length, 6, tells setTextFace
                // where the real text starts.
                String imageText = "avatar";
                SpannableStringBuilder spb = new SpannableStringBuilder(imageText);

                // Radius is half the bitmap height, which makes a square avatar a full circle.
                Bitmap faceBitmap = Utils.getRoundedCroppedBitmap(resource, resource.getHeight() / 2);
                Drawable faceDrawable = new BitmapDrawable(faceBitmap);
                int fontSize = com.calnelin.keyboard.utils.Utils.getFontSize(danmaku.textSize);
                // The avatar is drawn at twice the font size; for a font size of 14 it becomes 28
                // by 28.
                faceDrawable.setBounds(0, 0, fontSize * 2, fontSize * 2);
                VerticalImageSpan imageSpan = new VerticalImageSpan(faceDrawable);
                spb.setSpan(imageSpan, 0, imageText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spb.append("  ");
                spb.append(text);
                spb.append("  ");

                // Replaces emoticon codes in the message with images at the same font size,
                // skipping the avatar placeholder.
                EmoticonHandler.getInstance(LiveActivity.this).setTextFace(spb.toString(), spb, imageText.length(), fontSize);

                danmaku.text = spb;
                mDanmakuView.addDanmaku(danmaku);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Without an avatar, empty text would produce an empty item, so it is dropped; the
                // success path above adds the avatar even for empty text.
                if (TextUtils.isEmpty(text)) return;
                SpannableStringBuilder spb = new SpannableStringBuilder(text);
                spb.append("  ");
                EmoticonHandler.getInstance(LiveActivity.this).setTextFace(
                        spb.toString(), spb, 0, com.calnelin.keyboard.utils.Utils.getFontSize(danmaku.textSize));
                danmaku.text = spb;
                mDanmakuView.addDanmaku(danmaku);
            }
        });

    }


    /**
     * 定义的触屏操作
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 手势里除了singleTapUp，没有其他检测up的方法
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clearing the flag ends the mode chosen for this drag, so the next drag picks its
            // mode afresh.
            gestureFlag = 0;

            gesture_volume_layout.setVisibility(View.GONE);
            gesture_bright_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
        }
        // onDown returns false, so the detector returns false for ACTION_DOWN and the clickable
        // view's own handling keeps the touch, which also delivers the tap to onClick.
        return mGestureDetector.onTouchEvent(event);
    }


    /**
     * Turns drags on the player into volume or brightness changes. onDown arms firstScroll, and
     * the first onScroll fixes the mode.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Arms mode selection for the coming drag; returning false leaves click handling to
            // the view.
            firstScroll = true;
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the touch-down event, so mOldX and mOldY are where the drag started. distanceX
            // and distanceY are the movement since the previous scroll event, positive when moving
            // left or up.
            float mOldX = e1.getX();
            float mOldY = e1.getY();
            int y = (int) e2.getY();

            // The mode is fixed by the first scroll event after a touch-down. The rest of the drag
            // keeps that mode even if it changes direction, until ACTION_UP resets gestureFlag.
            if (firstScroll) {// 以触摸屏幕后第一次滑动为标准，避免在屏幕上操作切换混乱

                // A mostly horizontal first step selects progress mode, which hides every overlay
                // and changes nothing else.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    gesture_progress_layout.setVisibility(View.GONE);
                    gesture_volume_layout.setVisibility(View.GONE);
                    gesture_bright_layout.setVisibility(View.GONE);
                    gestureFlag = GESTURE_MODIFY_PROGRESS;
                } else {
                    // The side is chosen by where the drag started. Example: with a 1000 px wide
                    // player, x > 600 adjusts volume and x < 400 adjusts brightness. A vertical
                    // drag starting between 400 and 600 leaves gestureFlag at 0, so it does
                    // nothing.
                    if (mOldX > playerWidth * 3.0 / 5) {// 音量
                        gesture_volume_layout.setVisibility(View.VISIBLE);
                        gesture_bright_layout.setVisibility(View.GONE);
                        gesture_progress_layout.setVisibility(View.GONE);
                        gestureFlag = GESTURE_MODIFY_VOLUME;
                    } else if (mOldX < playerWidth * 2.0 / 5) {// 亮度
                        gesture_bright_layout.setVisibility(View.VISIBLE);
                        gesture_volume_layout.setVisibility(View.GONE);
                        gesture_progress_layout.setVisibility(View.GONE);
                        gestureFlag = GESTURE_MODIFY_BRIGHT;
                    }
                }


            }

            // Progress mode has no effect here.
            if (gestureFlag == GESTURE_MODIFY_PROGRESS) {

            } else if (gestureFlag == GESTURE_MODIFY_VOLUME) {
                // Re-read each time, so hardware-key changes during the drag are respected.
                currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量调节
                    // Each scroll event moves the volume by at most one step, and only if it moved
                    // at least STEP_VOLUME dp vertically. At a density of 3 that is 6 px, so slow
                    // drags do not change the volume.
                    if (distanceY >= DensityUtils.dp2px(LiveActivity.this, STEP_VOLUME)) {// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但是横向向上滑动，坐标是减小的
                        if (currentVolume < maxVolume) {// 为避免调节过快，distanceY应大于一个设定值
                            currentVolume++;
                        }
                        gesture_iv_player_volume.setImageResource(R.drawable.souhu_player_volume);
                    } else if (distanceY <= -DensityUtils.dp2px(LiveActivity.this, STEP_VOLUME)) {// 音量调小
                        if (currentVolume > 0) {
                            currentVolume--;
                            if (currentVolume == 0) {// 静音，设定静音独有的图片
                                gesture_iv_player_volume.setImageResource(R.drawable.souhu_player_silence);
                            }
                        }
                    }
                    // Integer percentage; with maxVolume 15 and currentVolume 7 it shows 46%.
                    int percentage = (currentVolume * 100) / maxVolume;
                    geture_tv_volume_percentage.setText(percentage + "%");
                    // Flag 0 changes the volume without showing the system volume UI or playing a
                    // sound.
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    LogUtils.e("set volume maxVolume:" + maxVolume + " currentVolume:" + currentVolume);
                }
            } else if (gestureFlag == GESTURE_MODIFY_BRIGHT) {
                // Brightness is set for this window only, through its layout params, not for the
                // whole system.
                gesture_iv_player_bright.setImageResource(R.drawable.souhu_player_bright);
                // 亮度
                if (mBrightness < 0) {
                    // Read only on the first brightness drag. A window with no override reports a
                    // negative value, which is replaced by 0.5 as the starting point.
                    mBrightness = getWindow().getAttributes().screenBrightness;
                    if (mBrightness <= 0.00f)
                        mBrightness = 0.50f;
                    if (mBrightness < 0.01f)
                        mBrightness = 0.01f;
                }
                WindowManager.LayoutParams lpa = getWindow().getAttributes();
                // The offset is the total vertical travel since touch-down divided by the player
                // height. From 0.5, dragging up half the height gives 1.0, and the result is then
                // held between 0.01 and 1.0.
                lpa.screenBrightness = mBrightness + (mOldY - y) / playerHeight;
                if (lpa.screenBrightness > 1.0f)
                    lpa.screenBrightness = 1.0f;
                else if (lpa.screenBrightness < 0.01f)
                    lpa.screenBrightness = 0.01f;
                getWindow().setAttributes(lpa);
                // 设置百分比
                geture_tv_bright_percentage.setText((int) (lpa.screenBrightness * 100) + "%");
            }
            // Later events of the same drag keep the chosen mode until ACTION_UP.
            firstScroll = false;
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {


        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }
    }


    /**
     * Draws each danmaku on a semi-transparent black rounded background and skips the text stroke.
     */
    private static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is set before the parent measures, so the measured size includes it.
            danmaku.padding = 2;  // 在背景绘制模式下增加padding
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            // The same Paint instance is reused for every item; only its colour is set here.
            paint.setColor(0x81000000);
            RectF rectF = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            // The corner radius equals the item height, giving fully rounded ends.
            canvas.drawRoundRect(rectF, danmaku.paintHeight, danmaku.paintHeight, paint);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }
    }


    /**
     * Sends the {"type":"outline"} command; showQuitDialog calls it before leaving the room.
     */
    private void sendQuitMsg() {
        JSONObject jsonObjs = new JSONObject();
        try {

            jsonObjs.put("type", "outline");
            mLiveHelper.sendCommandMsg(jsonObjs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each action is checked in turn and no two actions are equal, so one broadcast runs exactly
     * one branch.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Camera and microphone are opened only for users whose id_status is 1.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SURFACE_CREATED")) {
                if (UserManager.getInstance().getUserModel().getId_status() == 1) {
                    mLiveHelper.openCameraAndMic();
                }
            }
            // A camera opening means class is running on camera, so isScreenShare is cleared
            // before views are requested.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_CAMERA_OPEN_IN_LIVE")) {
                LogUtils.e("有人打开摄像头");
                isScreenShare = false;
                isBegin = true;
                ArrayList<String> ids = intent.getStringArrayListExtra("ids");
                for (String id : ids) {
                    if (!mRenderUserList.contains(id)) {
                        mRenderUserList.add(id);
                    }
                    // If the user's own ID is in the list, the local view is shown and the method
                    // returns. IDs after it are neither added nor requested: for [A, self, B], A
                    // is added, self is shown locally, and B is skipped.
                    if (id.equals(Constants.TEST_T + UserManager.getInstance().getUserModel().getId())) {
                        showVideoView(true, id);
                        return;
                    }
                }

                // Requests views for all listed IDs and adds their number to the shared request
                // count; the count goes back to 0 in onDestroy and on confirmed quit.
                int requestCount = CurLiveInfo.getCurrentRequestCount();
                mLiveHelper.requestViewList(ids);
                requestCount += ids.size();
                CurLiveInfo.setCurrentRequestCount(requestCount);
                LogUtils.e("ids--->" + ids + "--->requestCount" + requestCount);
            }
            // Same handling as the camera case but requests screen views, and it waits 1000 ms on
            // the handler before reading the IDs.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SCREEN_SHARE_IN_LIVE")) {
                LogUtils.e("有屏幕分享");
                isScreenShare = true;
                isBegin = true;
                // The delayed task reads the intent extras after the delay and updates the same
                // shared list and count.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<String> ids = intent.getStringArrayListExtra("ids");


                        String identifier = Constants.TEST_T + UserManager.getInstance().getUserModel().getId();
                        for (String id : ids) {
                            if (!mRenderUserList.contains(id)) {
                                mRenderUserList.add(id);
                            }


                            if (id.equals(identifier)) {
                                showVideoView(true, id);
                                return;
                            }

                        }

                        int requestCount = CurLiveInfo.getCurrentRequestCount();
                        mLiveHelper.requestScreenViewList(ids);
                        requestCount += ids.size();
                        CurLiveInfo.setCurrentRequestCount(requestCount);
                    }
                }, 1000);

            }
            // Forgets each closed member; their views are not changed here.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE")) {
                ArrayList<String> ids = intent.getStringArrayListExtra("ids");

                for (String id : ids) {
                    mRenderUserList.remove(id);
                }
            }
            // Only records the identifier; no view is switched in this branch.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SWITCH_VIDEO")) {
                backGroundId = intent.getStringExtra("identifier");
            }
            // Leaves through the passive path, the same as when memberQuiteLive sees the host
            // leave.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_HOST_LEAVE")) {
                quiteLivePassively();
            }
        }
    };
    /**
     * Item last built by refreshTextListView and handed to notifyRefreshListView.
     */
    private ItemModel mItemModel;
    /**
     * Holds the landscape input text read on each send press.
     */
    private String landscapeString = "";

    /**
     * Every 2 seconds on the main thread, moves all buffered items into the adapter in one batch
     * and scrolls to the last item. Empty ticks do nothing.
     */
    private void refreshListView() {

        // bindToLifecycle ties the subscription to the activity's lifecycle, so the timer stops
        // when that lifecycle ends.
        Observable.interval(2, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        synchronized (mTmpChatList) {//防止mTmpChatList还在addAll的时候，线程又跑到这来了，引发数组越界
                            if (mTmpChatList == null || mTmpChatList.size() <= 0) {
                                return;
                            }
                            mChatMsgListAdapter.add(mTmpChatList);
                            // Scrolls to the newest item, which is the last position after the
                            // batch was added.
                            recylerview.smoothScrollToPosition(mChatMsgListAdapter.getItemCount() - 1);
                            mTmpChatList.clear();
                        }
                    }
                });

    }

    //刷新弹幕
    private void refreshDanmu() {
        // Shows at most one queued message per tick, in arrival order, so the overlay never fills
        // with a burst at once.
        Observable.interval(2, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtils.e("LinkList--->" + mLinkList.size());
                        if (mLinkList == null || mLinkList.size() <= 0) {
                            return;
                        }
                        // Removes the oldest entry; it is gone from the queue even if addDanmaku
                        // later drops it.
                        ChatModel chatModel = mLinkList.pollFirst();
                        if (chatModel != null) {
                            LogUtils.e("addDanmaku---->succ");
                            addDanmaku(chatModel.content, chatModel.headImg);
                        }


                    }
                });
    }

    /**
     * 集中做接收到消息后的处理
     * @param event 消息的事件
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        // The parent handles the event first; then the type picks the local action.
        super.onMessageEvent(event);
        switch (event.type) {
            // Treats the event data as a string and asks the presenter for user info with it.
            case 4:
                String urls = (String) event.data;
                detailPresenter.getUserInfo(urls);

                break;
            // Text sent from elsewhere through EventBus goes through the same checks as typed
            // text; empty strings are skipped.
            case MessageEvent.Type.SEND_MSG:
                String text = (String) event.data;
                if (!StringUtil.isEmpty(text)) {
                    sendText(text);
                }
                break;
            // Opens the zoom screen for a non-empty image URL.
            case MessageEvent.Type.MOVE_ZOOM_IMAGE:
                String url = (String) event.data;
                if (!StringUtil.isEmpty(url)) {
                    ZoomImageActivity.launch(this, url);
                }
                break;
        }
    }


    /**
     * Runtime checks exist only from API 23. All missing permissions go into one request, and the
     * result is not awaited.
     */
    private void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.CAMERA);
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            if (checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            // No request is made when everything is already granted.
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        }
    }

    /**
     * Command types applied by updateUIState; none changes nothing.
     */
    public enum Type {
        none,
        allowraisehand,
        banraisehand,
        clearquestionseats,
        raisehandsuccess,
        beginclass,
        endclass,
        openwhiteboard,
        closewhiteboard,
        openmic,
        closemic,
        bantext,
        allowtext,
        beginscreenshare,
        endscreenshare,
        opencamera,
        closecamera,
    }

    /*
    * 发送加入群的信息
    * */
    private void sendJoinMsg() {
        // Announces the user with an "online" command carrying nickname (NAME, not the USERNAME
        // used in chat), sex, avatar and text state. The text state is sent as the string "true"
        // or "false" from the same preference key initData reads.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", "online");
            JSONObject dataObj = new JSONObject();
            dataObj.put("nickname", UserManager.getInstance().getUserModel().getNAME());
            dataObj.put("sex", UserManager.getInstance().getUserModel().getSEX());
            dataObj.put("headimage", UserManager.getInstance().getUserModel().getAvatar());
            boolean textState = PrefsUtils.read(this, "disenabledText_" + imId + "_" + CurLiveInfo.getGroupId(), true);
            dataObj.put("textstate", "" + textState);
            jsonObj.put("data", dataObj);
            mLiveHelper.sendCommandMsg(jsonObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGroupNumSucc(OnlineCountModel model) {
        // Only a positive count replaces the local counter; a count of 0 keeps the value kept by
        // memberJoin and memberQuit.
        if (model.getOnlineCount() > 0) {
            CurLiveInfo.setMembers(model.getOnlineCount());
            tvNumber.setText("当前" + CurLiveInfo.getMembers() + "人");
        }
    }

    /**
     * The result of getUserInfo is not used on this screen.
     */
    @Override
    public void getUserInfoSucc(PatchUserModel model) {
    }

    /**
     * Presenter callback with no effect on this screen.
     */
    @Override
    public void playLectureSucc() {

    }

}
