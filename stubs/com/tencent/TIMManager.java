// Stand-in for the Tencent IM SDK: sign-in always succeeds; group messages are handed to the
// message listeners registered in this process. Callbacks run on the main thread.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Login ignores userSig, so any signature succeeds, unlike the real SDK, which checks it with its
 * server and can report an error; send reports success for every conversation type, though only
 * Group messages reach any listener.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> listeners = new ArrayList<TIMMessageListener>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void send(final TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        msg.setSent(loginUser, conversation);
        post(new Runnable() {
            @Override
            public void run() {
                if (conversation.getType() == TIMConversationType.Group) {
                    List<TIMMessageListener> copy;
                    synchronized (TIMManager.this) {
                        copy = new ArrayList<TIMMessageListener>(listeners);
                    }
                    for (TIMMessageListener listener : copy) {
                        listener.onNewMessages(Collections.singletonList(msg));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
