// Stand-in for the Tencent AV SDK room: only the signed-in member is present; view requests and
// role changes answer success on the main thread; nothing is received or drawn.
package com.tencent.av.sdk;

import android.os.Handler;
import android.os.Looper;

public class AVRoomMulti {
    public static final int EVENT_ID_ENDPOINT_ENTER = 1;
    public static final int EVENT_ID_ENDPOINT_EXIT = 2;
    public static final int EVENT_ID_ENDPOINT_HAS_CAMERA_VIDEO = 3;
    public static final int EVENT_ID_ENDPOINT_NO_CAMERA_VIDEO = 4;
    public static final int EVENT_ID_ENDPOINT_HAS_SCREEN_VIDEO = 7;

    public interface EventListener {
        void onEnterRoomComplete(int result, String errInfo);

        void onExitRoomComplete();

        void onEndpointsUpdateInfo(int eventId, String[] identifierList);
    }

    public interface RequestViewListCompleteCallback {
        void onComplete(String[] identifierList, AVView[] viewList, int count, int result);
    }

    public interface CancelAllViewCompleteCallback {
        void onComplete(int result);
    }

    public static class EnterParam {
        public int relationId;
        public long authBits;
        public String avControlRole;

        public EnterParam(int relationId, long authBits, String avControlRole) {
            this.relationId = relationId;
            this.authBits = authBits;
            this.avControlRole = avControlRole;
        }
    }

    private final String selfId;
    private final EnterParam param;

    AVRoomMulti(String selfId, EnterParam param) {
        this.selfId = selfId;
        this.param = param;
    }

    public AVEndpoint getEndpointById(String identifier) {
        if (identifier != null && identifier.equals(selfId)) {
            return new AVEndpoint();
        }
        return null;
    }

    public int requestViewList(final String[] identifierList, final AVView[] viewList, final int count,
                               final RequestViewListCompleteCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(identifierList, viewList, count, 0);
                }
            });
        }
        return 0;
    }

    public int cancelAllView(final CancelAllViewCompleteCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(0);
                }
            });
        }
        return 0;
    }

    public int changeAuthority(long authBits, AVCallback callback) {
        param.authBits = authBits;
        answer(callback);
        return 0;
    }

    public int changeAVControlRole(String role, AVCallback callback) {
        param.avControlRole = role;
        answer(callback);
        return 0;
    }

    public String getQualityTips() {
        return "";
    }

    private static void answer(final AVCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(0, "");
                }
            });
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
