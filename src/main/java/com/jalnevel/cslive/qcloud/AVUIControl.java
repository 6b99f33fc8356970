package com.jalnevel.cslive.qcloud;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnevel.cslive.utils.Constants;

/**
 * The video layer over the AV room: a fixed set of Constants.VIDEO_VIEW_MAX picture views added to
 * the given root, each showing one (identifier, source type) while it has video. Pictures are not
 * drawn, so mirroring, rotation, pause and resume, the self id and slides change nothing; a view
 * is visible while something is assigned to it. Once its views exist it announces
 * Constants.ACTION_SURFACE_CREATED.
 */
class AVUIControl {
    /**
     * Source type used for the local camera.
     */
    private static final int LOCAL_SRC_TYPE = 1;

    private View mRoot;
    private final View[] mViews = new View[Constants.VIDEO_VIEW_MAX];
    private final String[] mIdentifiers = new String[Constants.VIDEO_VIEW_MAX];
    private final int[] mSrcTypes = new int[Constants.VIDEO_VIEW_MAX];

    AVUIControl(Context context, View root) {
        mRoot = root;
        for (int i = 0; i < mViews.length; i++) {
            mViews[i] = new View(context);
            mViews[i].setVisibility(View.GONE);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(mViews[i], new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        context.sendBroadcast(new Intent(Constants.ACTION_SURFACE_CREATED));
    }

    void setSelfId(String id) {
    }

    void setMirror(boolean isMirror, String identifier) {
    }

    void setRotation(int angle) {
    }

    void setBackground(int color) {
        if (mRoot != null) {
            mRoot.setBackgroundColor(color);
        }
    }

    void setSlideLisenter(QavsdkControl.onSlideListener listener) {
    }

    void setLocalHasVideo(boolean isLocalHasVideo, boolean forceToBigView, String identifier) {
        setHasVideo(identifier, LOCAL_SRC_TYPE, isLocalHasVideo);
    }

    void setRemoteHasVideo(String identifier, int videoSrcType, boolean isRemoteHasVideo,
                           boolean forceToBigView, boolean isPC) {
        setHasVideo(identifier, videoSrcType, isRemoteHasVideo);
    }

    /**
     * Index of the first free view at or after start, or -1.
     */
    int getIdleViewIndex(int start) {
        for (int i = Math.max(start, 0); i < mIdentifiers.length; i++) {
            if (mIdentifiers[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the view showing this identifier's source, or -1.
     */
    int getViewIndexById(String identifier, int videoSrcType) {
        for (int i = 0; i < mIdentifiers.length; i++) {
            if (identifier != null && identifier.equals(mIdentifiers[i]) && mSrcTypes[i] == videoSrcType) {
                return i;
            }
        }
        return -1;
    }

    void closeMemberVideoView(String identifier) {
        for (int i = 0; i < mIdentifiers.length; i++) {
            if (identifier != null && identifier.equals(mIdentifiers[i])) {
                release(i);
            }
        }
    }

    void clearVideoData() {
        for (int i = 0; i < mIdentifiers.length; i++) {
            release(i);
        }
    }

    void onResume() {
    }

    void onPause() {
    }

    void onDestroy() {
        clearVideoData();
        if (mRoot instanceof ViewGroup) {
            for (View v : mViews) {
                ((ViewGroup) mRoot).removeView(v);
            }
        }
        mRoot = null;
    }

    private void setHasVideo(String identifier, int videoSrcType, boolean hasVideo) {
        int index = getViewIndexById(identifier, videoSrcType);
        if (!hasVideo) {
            if (index != -1) {
                release(index);
            }
            return;
        }
        if (index == -1) {
            index = getIdleViewIndex(0);
        }
        if (index == -1) {
            return;
        }
        mIdentifiers[index] = identifier;
        mSrcTypes[index] = videoSrcType;
        mViews[index].setTag(identifier);
        mViews[index].setVisibility(View.VISIBLE);
    }

    private void release(int index) {
        mIdentifiers[index] = null;
        mSrcTypes[index] = 0;
        mViews[index].setTag(null);
        mViews[index].setVisibility(View.GONE);
    }
}
