package com.jalnevel.cslive.ui.live.presenters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.qcloud.QavsdkControl;
import com.jalnevel.cslive.ui.live.presenters.viewinface.EnterQuiteRoomView;
import com.jalnevel.cslive.utils.Constants;
import com.tencent.TIMManager;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;

/**
 * Enters and leaves the AV room of CurLiveInfo.getRoomNum() as a normal member and reports the
 * results to the EnterQuiteRoomView.
 */
public class EnterLiveHelper extends Presenter {
    private static final String TAG = "EnterLiveHelper";
    private Context mContext;
    private EnterQuiteRoomView mStepInOutView;
    private boolean isInAVRoom = false;

    public EnterLiveHelper(Context context, EnterQuiteRoomView view) {
        mContext = context;
        mStepInOutView = view;
    }

    /**
     * Starts the AV context first if signing in has not done it.
     */
    public void startEnterRoom() {
        QavsdkControl control = QavsdkControl.getInstance();
        if (!control.hasAVContext()) {
            String identifier = TIMManager.getInstance().getLoginUser();
            control.setAvConfig(Constants.SDK_APPID, String.valueOf(Constants.ACCOUNT_TYPE), identifier, "");
            control.startContext();
        }
        AVContext avContext = control.getAVContext();
        int ret = avContext == null ? Constants.DEMO_ERROR_NULL_POINTER
                : avContext.enterRoom(mRoomListener, new AVRoomMulti.EnterParam(CurLiveInfo.getRoomNum(),
                Constants.NORMAL_MEMBER_AUTH, Constants.NORMAL_MEMBER_ROLE));
        Log.d(TAG, "enterRoom " + CurLiveInfo.getRoomNum() + " ret " + ret);
        if (ret != 0 && mStepInOutView != null) {
            mStepInOutView.enterRoomComplete(getIdStatus(), false);
        }
    }

    public void initAvUILayer(View avView) {
        QavsdkControl.getInstance().initAvUILayer(mContext, avView);
    }

    /**
     * Leaves the AV room; quiteRoomComplete follows. When not in a room it is reported at once.
     */
    public void quiteLive() {
        AVContext avContext = QavsdkControl.getInstance().getAVContext();
        int ret = avContext == null ? Constants.DEMO_ERROR_NULL_POINTER : avContext.exitRoom();
        if (ret != 0) {
            isInAVRoom = false;
            if (mStepInOutView != null) {
                mStepInOutView.quiteRoomComplete(getIdStatus(), true, null);
            }
        }
    }

    /**
     * Leaves the room if still in it; no further callbacks reach the view.
     */
    @Override
    public void onDestory() {
        mStepInOutView = null;
        if (isInAVRoom) {
            AVContext avContext = QavsdkControl.getInstance().getAVContext();
            if (avContext != null) {
                avContext.exitRoom();
            }
            isInAVRoom = false;
        }
        mContext = null;
    }

    private int getIdStatus() {
        return UserManager.getInstance().getUserModel().getId_status();
    }

    private final AVRoomMulti.EventListener mRoomListener = new AVRoomMulti.EventListener() {
        @Override
        public void onEnterRoomComplete(int result, String errInfo) {
            Log.d(TAG, "onEnterRoomComplete " + result + " " + errInfo);
            if (mStepInOutView == null) {
                return;
            }
            if (result == 0) {
                isInAVRoom = true;
                QavsdkControl.getInstance().setAvRoomMulti(QavsdkControl.getInstance().getAVContext().getRoom());
                mStepInOutView.enterRoomComplete(getIdStatus(), true);
            } else {
                mStepInOutView.enterRoomComplete(getIdStatus(), false);
            }
        }

        @Override
        public void onExitRoomComplete() {
            Log.d(TAG, "onExitRoomComplete");
            isInAVRoom = false;
            if (mStepInOutView != null) {
                mStepInOutView.quiteRoomComplete(getIdStatus(), true, null);
            }
        }
    };
}
