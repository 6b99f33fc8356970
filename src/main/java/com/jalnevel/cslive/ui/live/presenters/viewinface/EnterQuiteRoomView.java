/*
 * View callbacks for room entry and exit: success flags for entering and leaving, with leaving
 * also passing a LiveInfoJson, plus arrays of member ids joining, leaving, present or sharing the
 * screen.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

import com.jalnevel.cslive.model.LiveInfoJson;

public interface EnterQuiteRoomView extends MvpView {

    //进入房间返回
    void enterRoomComplete(int id_status, boolean succ);

    //退出房间返回
    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveInfoJson);

    //有新成员加入房间
    void memberJoinLive(String[] id_member);

    //有成员退出房间
    void memberQuiteLive(String[] id_member);

    //已经在房间内
    void alreadyInLive(String identifierList[]);

    //已经在共享屏幕
    void alreadyShareScreen(String identifierList[]);

}
