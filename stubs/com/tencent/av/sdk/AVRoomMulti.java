// Stand-in for the Tencent AV SDK room: only the signed-in member is present; view requests and
// role changes answer success on the main thread; nothing is received or drawn.
package com.tencent.av.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * getEndpointById finds only the signed-in member, so any other id gives null; requestViewList
 * reports success for any ids, changeAuthority and changeAVControlRole apply nothing, and
 * cancelAllView never uses its callback.
 */
public class AVRoomMulti {
    public interface EventListener {
        void onEnterRoomComplete(int result, String errInfo);

        void onExitRoomComplete();
    }

    public interface RequestViewListCompleteCallback {
        void onComplete(String[] identifierList, AVView[] viewList, int count, int result);
    }

    public interface CancelAllViewCompleteCallback {
    }

    public static class EnterParam {
        public EnterParam(int relationId, long authBits, String avControlRole) {
        }
    }

    private final String selfId;

    AVRoomMulti(String selfId) {
        this.selfId = selfId;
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

    public int cancelAllView(CancelAllViewCompleteCallback callback) {
        return 0;
    }

    public int changeAuthority(long authBits, AVCallback callback) {
        answer(callback);
        return 0;
    }

    public int changeAVControlRole(String role, AVCallback callback) {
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
