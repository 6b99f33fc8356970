/*
 * A process-wide singleton in front of the AV SDK context (through AVContextControl) and the video
 * UI layer (through AVUIControl). It also holds the current multi-person room and a list of remote
 * video member ids. The constructor hands AVContextControl whatever context initQavsdk has stored,
 * so initQavsdk belongs before the first getInstance; a later initQavsdk call does not reach an
 * instance that already exists. The UI layer exists only between initAvUILayer and onDestroy.
 * Outside that window, the UI-forwarding methods do nothing or return -1, false or null. The room
 * is kept in a static field set by setAvRoomMulti and read by AVEndpointControl and the
 * quality-tip methods.
 */
package com.jalnevel.cslive.qcloud;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.LogUtils;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;

import java.util.ArrayList;

public class QavsdkControl {
    private static QavsdkControl instance = null;
    /**
     * Created once in the constructor; nothing here sets it back to null.
     */
    private AVContextControl mAVContextControl = null;
    /**
     * Null until initAvUILayer runs, and set back to null by onDestroy.
     */
    private AVUIControl mAVUIControl = null;
    private static AVRoomMulti avRoomMulti;
    /**
     * Duplicates are allowed because addRemoteVideoMembers does not check. Removal takes out one
     * occurrence: adding "u1" twice and removing it once leaves one "u1".
     */
    private ArrayList<String> remoteVideoIds = new ArrayList<String>();
    private static Context mContext;

    private QavsdkControl(Context context) {
        mAVContextControl = new AVContextControl(context);
        Log.d(TAG, "WL_DEBUG QavsdkControl");
    }

    /**
     * Builds the instance on first use with the context stored at that moment. Every later call
     * returns the same object.
     */
    public static QavsdkControl getInstance() {
        if (null == instance) {
            instance = new QavsdkControl(mContext);
        }
        return instance;
    }

    public static void initQavsdk(Context context) {
        mContext = context;
    }

    public void addRemoteVideoMembers(String identifier)
    {
        remoteVideoIds.add(identifier);
    }

    public void removeRemoteVideoMembers(String identifier)
    {
        if (remoteVideoIds.contains(identifier)) {
            remoteVideoIds.remove(identifier);
        }
    }

    public void clearVideoMembers()
    {
        remoteVideoIds.clear();
    }

    /**
     * Returns the live list itself, so changes made by a caller show up here.
     */
    public ArrayList<String> getRemoteVideoIds() { return remoteVideoIds; }

    public int startContext() {
        if (null != mAVContextControl) {
            return mAVContextControl.startContext();
        }
        // Returned instead of the context control's own start result when there is no context
        // control.
        return Constants.DEMO_ERROR_NULL_POINTER;
    }

    public void setAvConfig(int sdkAppId, String accountType, String identifier, String userSig) {
        if (null != mAVContextControl) {
            mAVContextControl.setAVConfig(sdkAppId, accountType, identifier, userSig);
        }
    }

    public void stopContext() {
        if (null != mAVContextControl) {
            mAVContextControl.stopContext();
        }
    }

    public boolean hasAVContext() {
        if (null != mAVContextControl) {
            return mAVContextControl.hasAVContext();
        }
        return false;
    }

    public String getSelfIdentifier() {
        if (null != mAVContextControl) {
            return mAVContextControl.getSelfIdentifier();
        }

        return null;
    }

    public boolean getIsInStartContext() {
        if (null != mAVContextControl) {
            return mAVContextControl.getIsInStartContext();
        }

        return false;
    }

    public boolean getIsInStopContext() {
        if (null != mAVContextControl) {
            return mAVContextControl.getIsInStopContext();
        }

        return false;
    }

    public void setMirror(boolean isMirror) {
        Log.d(TAG, "setMirror SelfIdentifier:" + getSelfIdentifier() + "/" + isMirror);

        // Mirroring is applied to the user's own identifier, and only when a UI layer exists.
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setMirror(isMirror, getSelfIdentifier());
    }

    public AVContext getAVContext() {
        if (null == mAVContextControl) {
            LogUtils.e("mAVContextControl--->"+mAVContextControl);
            return null;
        }

        // Null when there is no context control; that case is logged.
        return mAVContextControl.getAVContext();

    }

    public void setAvRoomMulti(AVRoomMulti room) {
        avRoomMulti = room;
    }

    public AVRoomMulti getAvRoomMulti() {
        return avRoomMulti;
    }

    public void initAvUILayer(Context context, View root) {
        // Each call replaces the UI control with a new one bound to root. Listeners and state set
        // on the previous one are not carried over by this code.
        mAVUIControl = new AVUIControl(context, root);
    }

    public void setSlideListener(onSlideListener listener) {
        if (null != mAVUIControl) {
            mAVUIControl.setSlideLisenter(listener);
        }
    }

    public void clearVideoData() {
        if (null != mAVUIControl) {
            mAVUIControl.clearVideoData();
        }
    }

    public void onResume() {
        if (mAVUIControl != null) {
            mAVUIControl.onResume();
        }
    }

    public void onPause(){
        if (mAVUIControl != null) {
            mAVUIControl.onPause();
        }

    }

    public void onDestroy() {
        if (mAVUIControl != null) {
            mAVUIControl.onDestroy();
            // Clearing the field turns the later UI calls into no-ops until initAvUILayer runs
            // again.
            mAVUIControl = null;
        }
    }

    /**
     * 设置本地是否有视频画面
     *
     * @param isLocalHasVideo
     * @param identifier
     */
    public void setLocalHasVideo(boolean isLocalHasVideo, String identifier) {
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setLocalHasVideo(isLocalHasVideo, false,identifier);
    }

    /**
     * 设置远程视频画面
     *
     * @param isRemoteHasVideo
     * @param identifier
     * @param videoSrcType
     */
    public void setRemoteHasVideo(String identifier, int videoSrcType,
                                  boolean isRemoteHasVideo) {
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setRemoteHasVideo(identifier, videoSrcType, isRemoteHasVideo, false, false);
    }

    /**
     * 设置selfId
     *
     * @param id
     */
    public void setSelfId(String id) {
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setSelfId(id);
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    public void setBackground(int color) {
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setBackground(color);
    }

    /**
     * 设置旋转角度
     *
     * @param angle
     */
    public void setRotation(int angle) {
        if (null == mAVUIControl) {
            return;
        }
        mAVUIControl.setRotation(angle);
    }

    /**
     * 获取可用的view的index
     *
     * @param start
     * @return
     */
    public int getAvailableViewIndex(int start) {
        if (null == mAVUIControl) {
            return -1;
        }
        // Returns -1 when there is no UI layer. Otherwise returns the index of a free view,
        // searching from start.
        return mAVUIControl.getIdleViewIndex(start);
    }

    /**
     * 关闭视频
     *
     * @param identifier
     */
    public void closeMemberView(String identifier) {
        // With no UI layer the method returns before touching the member list, so the identifier
        // stays in remoteVideoIds.
        if (null == mAVUIControl) {
            return;
        }
        removeRemoteVideoMembers(identifier);
        mAVUIControl.closeMemberVideoView(identifier);
    }

    public boolean containIdView(String id) {
        if (null == mAVUIControl) {
            return false;
        }

        // Only camera views are checked, so an id shown only through another source type answers
        // false.
        int index = mAVUIControl.getViewIndexById(id, AVView.VIDEO_SRC_TYPE_CAMERA);
        if (-1 == index) {
            return false;
        }
        return true;
    }

    /**
     * 音频质量分析log
     *
     * @return
     */
    public String getAudioQualityTips() {
        QavsdkControl instance = QavsdkControl.getInstance();
        String strAudioClientInfo = "";
        // Gives an empty string when there is no AV context; otherwise gives the audio control's
        // own quality tips.
        if (instance == null || instance.getAVContext() == null) {
            strAudioClientInfo = "";
        } else {
            AVAudioCtrl audioCtrl = instance.getAVContext().getAudioCtrl();
            strAudioClientInfo = audioCtrl.getQualityTips();
        }
        return strAudioClientInfo;
    }

    /**
     * 视频质量分析log
     *
     * @return
     */
    public String getVideoQualityTips() {
        String strVideoClientInfo = "";

        QavsdkControl instance = QavsdkControl.getInstance();
        // Gives an empty string when there is no AV context; otherwise gives the video control's
        // quality tips.
        if (instance == null || instance.getAVContext() == null) {
            strVideoClientInfo = "";
        } else {
            AVVideoCtrl videoCtrl = instance.getAVContext().getVideoCtrl();
            strVideoClientInfo = videoCtrl.getQualityTips();
        }

        return strVideoClientInfo;
    }

    /**
     * 获取质量信息
     *
     * @return
     */
    public String getQualityTips() {
        String strClientInfo = "";
        String strAudioClientInfo = "";
        String strVideoClientInfo = "";
        String strRoomClientInfo = "";

        QavsdkControl instance = QavsdkControl.getInstance();
        if (instance != null) {
            strAudioClientInfo = getAudioQualityTips();
            strVideoClientInfo = getVideoQualityTips();

            AVRoomMulti roomMulti = getAvRoomMulti();
            // Without a room, the room part stays "". The audio and video parts are still joined
            // in that case.
            if (roomMulti != null) {
                strRoomClientInfo = roomMulti.getQualityTips();
            }
        }

        // If any part is null the result is "". Otherwise the parts are joined in the order audio,
        // video, room, with no separator.
        if (strAudioClientInfo != null && strVideoClientInfo != null && strRoomClientInfo != null) {
            strClientInfo = strAudioClientInfo + strVideoClientInfo + strRoomClientInfo;
        }

        return strClientInfo;
    }

    /**
     * Callbacks handed to the UI layer through setSlideListener. That call is a no-op before
     * initAvUILayer, so it has to come after it.
     */
    public interface onSlideListener {

        public void onSlideUp();

        public void onSlideDown();
    }

    private static final String TAG = "QavsdkControl";
}
