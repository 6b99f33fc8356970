// Stand-in for the Tencent AV SDK camera device: opening the camera answers success on the main
// thread; no picture is captured.
package com.tencent.av.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * enableCamera reports success and a preview change for any cameraId with no camera opened, and
 * inputBeautyParam ignores its value.
 */
public class AVVideoCtrl {
    public static final int FRONT_CAMERA = 0;

    private CameraPreviewChangeCallback previewCallback;

    public interface CameraPreviewChangeCallback {
        void onCameraPreviewChangeCallback(int cameraId);
    }

    public void setCameraPreviewChangeCallback(CameraPreviewChangeCallback callback) {
        previewCallback = callback;
    }

    public int enableCamera(final int cameraId, final boolean enable, final AVCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (enable && previewCallback != null) {
                    previewCallback.onCameraPreviewChangeCallback(cameraId);
                }
                if (callback != null) {
                    callback.onComplete(0, "");
                }
            }
        });
        return 0;
    }

    public void inputBeautyParam(float value) {
    }

    public String getQualityTips() {
        return "";
    }
}
