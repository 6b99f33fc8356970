// Stand-in for the Tencent AV SDK context: start answers success at once; entering and leaving a
// room answer success on the main thread. No device is used.
package com.tencent.av.sdk;

import android.content.Context;

/**
 * Start never checks sdkAppId, accountType or userSig, so a wrong account still reports success
 * where the real SDK reports an error; enterRoom ignores its EnterParam, and destroy frees
 * nothing.
 */
public class AVContext {
    public static class StartParam {
        public int sdkAppId;
        public String accountType;
        public String identifier;
        public String userSig;
    }

    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private String identifier = "";
    private AVRoomMulti room;
    private AVRoomMulti.EventListener roomListener;

    private AVContext() {
    }

    public static AVContext createInstance(Context context) {
        return new AVContext();
    }

    public int start(StartParam param, AVCallback callback) {
        identifier = param.identifier;
        callback.onComplete(0, "");
        return 0;
    }

    public int stop() {
        room = null;
        roomListener = null;
        return 0;
    }

    public void destroy() {
    }

    public AVAudioCtrl getAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getVideoCtrl() {
        return videoCtrl;
    }

    public AVRoomMulti getRoom() {
        return room;
    }

    /**
     * Returns 1003 when already in a room.
     */
    public int enterRoom(final AVRoomMulti.EventListener listener, AVRoomMulti.EnterParam param) {
        if (room != null) {
            return 1003;
        }
        room = new AVRoomMulti(identifier);
        roomListener = listener;
        AVRoomMulti.post(new Runnable() {
            @Override
            public void run() {
                listener.onEnterRoomComplete(0, "");
            }
        });
        return 0;
    }

    /**
     * Returns 1201 when not in a room.
     */
    public int exitRoom() {
        if (room == null) {
            return 1201;
        }
        final AVRoomMulti.EventListener listener = roomListener;
        room = null;
        roomListener = null;
        AVRoomMulti.post(new Runnable() {
            @Override
            public void run() {
                listener.onExitRoomComplete();
            }
        });
        return 0;
    }
}
