/*
 * setAVConfig stores the account and must come before startContext, which copies those fields into
 * the start parameters. startContext creates a context and posts its event only when the SDK calls
 * back, while stopContext stops and destroys it and posts its event at once. The in-progress flags
 * tell callers whether a start or stop is under way.
 */
package com.jalnevel.cslive.qcloud;

import android.content.Context;
import android.util.Log;

import com.jalnevel.cslive.event.AVEvent;
import com.tencent.av.sdk.AVCallback;
import com.tencent.av.sdk.AVContext;

import org.greenrobot.eventbus.EventBus;

/**
 * Owns the AV context: keeps the account to start it with, starts and stops it and posts
 * START_CONTEXT_COMPLETE / CLOSE_CONTEXT_COMPLETE (data: the result code) on EventBus.
 */
class AVContextControl {
    private static final String TAG = "AVContextControl";
    private Context mContext;
    private AVContext mAVContext = null;
    /**
     * True from the call to start until its callback runs; hasAVContext is already true during
     * that window although the context is not ready.
     */
    private boolean mIsInStartContext = false;
    private boolean mIsInStopContext = false;
    private int mSdkAppId;
    private String mAccountType = "";
    private String mIdentifier = "";
    private String mUserSig = "";

    AVContextControl(Context context) {
        mContext = context;
    }

    void setAVConfig(int sdkAppId, String accountType, String identifier, String userSig) {
        mSdkAppId = sdkAppId;
        mAccountType = accountType;
        mIdentifier = identifier;
        mUserSig = userSig;
    }

    /**
     * Starts a context for the configured account; an existing context is kept and 0 returned.
     */
    int startContext() {
        // A second call returns 0 as if it had started, but posts no START_CONTEXT_COMPLETE event.
        if (hasAVContext()) {
            return 0;
        }
        AVContext.StartParam param = new AVContext.StartParam();
        param.sdkAppId = mSdkAppId;
        param.accountType = mAccountType;
        param.identifier = mIdentifier;
        param.userSig = mUserSig;
        final AVContext context = AVContext.createInstance(mContext);
        // Assigned before start, so hasAVContext already returns true while starting and a second
        // start is refused.
        mAVContext = context;
        mIsInStartContext = true;
        // Returns the SDK's immediate answer to start; the final outcome arrives later in
        // onComplete.
        return context.start(param, new AVCallback() {
            @Override
            public void onComplete(int result, String errInfo) {
                Log.d(TAG, "start context result " + result + " " + errInfo);
                mIsInStartContext = false;
                // On failure the context is destroyed only if it is still the current one; if
                // stopContext or a new start replaced it meanwhile, the field is left alone.
                if (result != 0 && mAVContext == context) {
                    context.destroy();
                    mAVContext = null;
                }
                // Posted on success and failure alike; subscribers check the result, where 0 means
                // success.
                EventBus.getDefault().post(new AVEvent(AVEvent.Type.START_CONTEXT_COMPLETE, result));
            }
        });
    }

    void stopContext() {
        if (mAVContext == null) {
            return;
        }
        mIsInStopContext = true;
        // The stop result only goes into the event; the context is destroyed and cleared whatever
        // it is.
        int result = mAVContext.stop();
        mAVContext.destroy();
        mAVContext = null;
        // The stop flag is true only inside this method, because stop is handled here as a single
        // synchronous call.
        mIsInStopContext = false;
        EventBus.getDefault().post(new AVEvent(AVEvent.Type.CLOSE_CONTEXT_COMPLETE, result));
    }

    boolean hasAVContext() {
        return mAVContext != null;
    }

    AVContext getAVContext() {
        return mAVContext;
    }

    String getSelfIdentifier() {
        return mIdentifier;
    }

    boolean getIsInStartContext() {
        return mIsInStartContext;
    }

    boolean getIsInStopContext() {
        return mIsInStopContext;
    }
}
