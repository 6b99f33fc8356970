/*
 * Callbacks a live-room screen implements: new chat messages, UI refreshes keyed by an id and
 * LiveActivity.Type, showing or hiding a user's video, preparing to quit, a heartbeat on a
 * conversation, and members joining or leaving.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

import com.jalnevel.cslive.model.ChatModel;
import com.jalnevel.cslive.ui.live.LiveActivity;
import com.tencent.TIMConversation;

public interface LiveView extends MvpView{

    //刷新聊天信息
    void refreshText(ChatModel message);

    //刷新UI
    void refreshUI(String id, LiveActivity.Type type);

    //显示或隐藏画面
    void showVideoView(boolean isHasVideo,String userId);

    //准备退出房间
    void readyToQuit();

    //发送心跳
    void sendHeart(TIMConversation conversation);

    //成员加入
    void memberJoin(String id_member, String name);

    //成员退出
    void memberQuit(String id_member,String name);
}
