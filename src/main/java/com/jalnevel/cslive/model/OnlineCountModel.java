package com.jalnevel.cslive.model;

/**
 * Number of students online in a live room, as reported by the server.
 */
public class OnlineCountModel {
    private int onlineCount;

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }
}
