package com.jalnevel.cslive.ui.live.presenters;

import android.content.Context;

import com.jalnevel.cslive.qcloud.QavsdkControl;
import com.jalnevel.cslive.ui.live.TlsLoginContract;
import com.jalnevel.cslive.utils.Constants;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/**
 * Signs the user in to the live chat service and then starts the AV context under the same
 * account, before telling the view (TlsLoginSucc).
 */
public class LoginHelper extends Presenter {
    private Context mContext;
    private TlsLoginContract.View mLoginView;

    public LoginHelper(Context context, TlsLoginContract.View view) {
        mContext = context;
        mLoginView = view;
    }

    public void imLogin(final String identify, final String userSig) {
        TIMManager.getInstance().login(identify, userSig, new TIMCallBack() {
            @Override
            public void onSuccess() {
                startAVSDK(identify, userSig);
                if (mLoginView != null) {
                    mLoginView.TlsLoginSucc();
                }
            }
        });
    }

    /**
     * A context left from an earlier account is stopped first.
     */
    private void startAVSDK(String identify, String userSig) {
        if (mContext != null) {
            QavsdkControl.initQavsdk(mContext.getApplicationContext());
        }
        QavsdkControl control = QavsdkControl.getInstance();
        if (control.hasAVContext()) {
            control.stopContext();
        }
        control.setAvConfig(Constants.SDK_APPID, String.valueOf(Constants.ACCOUNT_TYPE), identify, userSig);
        control.startContext();
    }

    @Override
    public void onDestory() {
        mLoginView = null;
        mContext = null;
    }
}
