// Stand-in for the Tencent AV SDK audio device: switches are remembered, no sound is handled.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    private boolean speaker;
    private boolean mic;

    public boolean enableSpeaker(boolean enable) {
        speaker = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        mic = enable;
        return true;
    }

    public String getQualityTips() {
        return "";
    }
}
