/*
 * Holds the current live room's data in static fields, so any class can read or change it without
 * a reference and only one room can be described at a time. The counters (members, admires,
 * request count) and the identity fields (group, host, title, room number, times) are each set by
 * their own setter. Values persist until overwritten, so entering another room means setting every
 * field that will be read.
 */
package com.jalnevel.cslive.model;

/**
 * The live room being entered or shown, kept as static state: the lecture screens fill it before
 * starting LiveActivity, which reads it and resets the counters when it closes.
 */
public class CurLiveInfo {
    private static int members;
    private static int admires;
    private static int currentRequestCount;
    /**
     * String id of the group, set independently of the numeric roomNum; nothing here keeps the two
     * consistent.
     */
    private static String groupId;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static String title;
    private static int roomNum;
    private static String starttime;
    private static String endtime;

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static int getCurrentRequestCount() {
        return currentRequestCount;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }

    public static String getGroupId() {
        return groupId;
    }

    public static void setGroupId(String groupId) {
        CurLiveInfo.groupId = groupId;
    }

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static void setStarttime(String starttime) {
        CurLiveInfo.starttime = starttime;
    }

    public static void setEndtime(String endtime) {
        CurLiveInfo.endtime = endtime;
    }
}
