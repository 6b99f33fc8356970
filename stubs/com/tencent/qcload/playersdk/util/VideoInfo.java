// Stand-in for the qcloud video player: one playable source.
package com.tencent.qcload.playersdk.util;

public class VideoInfo {
    public enum VideoType {
        MP4
    }

    public String description;
    public VideoType type;
    public String url;
}
