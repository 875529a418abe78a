// Stand-in for the Qiniu push streaming SDK (com.qiniu.pili.droid.streaming); no camera, encoder or RTMP push runs.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

public class CameraStreamingSetting {

    public enum CAMERA_FACING_ID {CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD}

    public enum PREVIEW_SIZE_LEVEL {SMALL, MEDIUM, LARGE}

    public enum PREVIEW_SIZE_RATIO {RATIO_4_3, RATIO_16_9}

    public enum VIDEO_FILTER_TYPE {VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY}

    public static class FaceBeautySetting {
        public float beautyLevel;
        public float whiten;
        public float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private int cameraId;
    private PREVIEW_SIZE_LEVEL sizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO sizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;
    private String focusMode;
    private boolean continuousFocus;
    private boolean recordingHint;
    private int resetTouchFocusDelayInMs;
    private boolean builtInFaceBeauty;
    private FaceBeautySetting faceBeautySetting = new FaceBeautySetting(0f, 0f, 0f);
    VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;

    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        int facing = id == CAMERA_FACING_ID.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return true;
        }
        return false;
    }

    public CameraStreamingSetting setCameraId(int id) {
        cameraId = id;
        return this;
    }

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID id) {
        cameraId = id == CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 1 : 0;
        return this;
    }

    public CAMERA_FACING_ID getCameraFacingId() {
        return cameraId == 1 ? CAMERA_FACING_ID.CAMERA_FACING_FRONT : CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        sizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        sizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setFocusMode(String mode) {
        focusMode = mode;
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        continuousFocus = enabled;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        recordingHint = hint;
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delay) {
        resetTouchFocusDelayInMs = delay;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        builtInFaceBeauty = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        faceBeautySetting = setting;
        return this;
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE type) {
        videoFilter = type;
        return this;
    }
}
