/*
 * General event object: an int code from Type, plus an optional id or View and an untyped data
 * payload.
 */
package com.jalnevel.cslive.event;

import android.view.View;

public class MessageEvent {
    public @Type int type;
    public int id;
    public View view;
    public Object data;//传递的数据

    /**
     * Plain annotation holding the codes 1 to 17; nothing here restricts type to these values.
     */
    public @interface Type {
        int MAIN_UPDATE = 1;
        int MEMBER_LIST = 2;
        int BUY_MORE = 3;
        int GET_MIC_MESSAGE = 4;
        int CLOSE_MIC = 5;
        int SEND_MSG = 6;
        int PLAY_BACK_KEY_MY = 7;
        int JOIN_LIVE_ROOM = 8;
        int MOVE_ZOOM_IMAGE = 9;
        int REF_LIVE_LIST = 10;
        int FINISH_LOGIN = 11;
        int OPEN_REF = 12;
        int PAY_SUCCESS = 13;
        int UPDATE_APK = 14;
        int SEND_GRADE = 15;
        int GO_USER = 16;
        int SAVE_INFO = 17;
    }

    /**
     * Each constructor sets only its own fields; id stays 0 and view null unless given.
     */
    public MessageEvent(@Type int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public MessageEvent(@Type int type, int id, Object data) {
        this.type = type;
        this.data = data;
        this.id = id;
    }

    public MessageEvent(@Type int type, View view, Object data) {
        this.type = type;
        this.view = view;
        this.data = data;
    }
}
