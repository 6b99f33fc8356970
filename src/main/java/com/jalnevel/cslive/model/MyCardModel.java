package com.jalnevel.cslive.model;

/**
 * The student's current VIP card: its name, description and end time in epoch milliseconds.
 */
public class MyCardModel {
    private String vipName;
    private String info;
    private long endTimeL;

    public String getVipName() {
        return vipName;
    }

    public String getInfo() {
        return info;
    }

    public long getEndTimeL() {
        return endTimeL;
    }
}
