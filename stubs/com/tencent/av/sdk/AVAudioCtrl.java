// Stand-in for the Tencent AV SDK audio device: switches answer success, no sound is handled.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public String getQualityTips() {
        return "";
    }
}
