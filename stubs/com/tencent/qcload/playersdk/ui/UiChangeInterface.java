// Stand-in for the qcloud video player: told when the player's full-screen toggle is used.
package com.tencent.qcload.playersdk.ui;

public interface UiChangeInterface {
    void OnChange();
}
