// Stand-in for the qcloud video player: player state and error reports.
package com.tencent.qcload.playersdk.util;

public interface PlayerListener {
    void onError(Exception e);

    void onStateChanged(int state);
}
