/*
 * Carries one camera, video or room notification: a Type naming what happened and an untyped data
 * payload, which receivers must cast according to that type.
 */
package com.jalnevel.cslive.event;

public class AVEvent {

    public enum Type {
        CLOSE_CONTEXT_COMPLETE,
        OUTPUT_MODE_CHANGE,
        START_CONTEXT_COMPLETE,
        MEMBER_CHANGE,
        ROOM_CREATE_COMPLETE,
        CLOSE_ROOM_COMPLETE,
        SURFACE_CREATED,
        ENABLE_CAMERA_COMPLETE,
        ENABLE_EXTERNAL_CAPTURE_COMPLETE,
        SWITCH_CAMERA_COMPLETE,
        VIDEO_CLOSE,
        VIDEO_SHOW,
    }

    public Type type;
    public Object data;

    public AVEvent(Type eventType, Object data) {
        type = eventType;
        this.data = data;
    }
}
