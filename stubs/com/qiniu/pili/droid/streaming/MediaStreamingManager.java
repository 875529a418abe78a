// Stand-in for the Qiniu push streaming SDK (com.qiniu.pili.droid.streaming); no camera, encoder or RTMP push runs.
// It keeps the SDK's state machine: resume() opens the (absent) camera and reports READY;
// startStreaming() needs a publish url and a READY manager and reports STREAMING; stopStreaming() reports SHUTDOWN.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final GLSurfaceView surfaceView;
    private final AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    /**
     * The status, audio-source, preview and surface-texture callbacks are stored but never called
     * here, because no camera or encoder runs; the SDK calls them with stream status, captured
     * audio, preview frames and camera textures.
     */
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioSourceCallback;
    private StreamingPreviewCallback previewCallback;
    private SurfaceTextureCallback surfaceTextureCallback;
    private boolean encodingMirror;
    private int textureRotation;
    private boolean lightOn;
    private volatile boolean ready;
    private volatile boolean streaming;
    private boolean destroyed;

    public MediaStreamingManager(Context context, GLSurfaceView surfaceView, AVCodecType codecType) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.codecType = codecType;
    }

    /**
     * Only keeps the settings and always returns true, with the watermark ignored; the SDK sets up
     * the camera and encoders here.
     */
    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, Object watermark, StreamingProfile profile) {
        this.cameraSetting = camera;
        this.microphoneSetting = microphone;
        this.profile = profile;
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public boolean resume() {
        if (destroyed) return false;
        ready = true;
        notifyState(StreamingState.READY);
        return true;
    }

    public void pause() {
        ready = false;
        if (streaming) {
            streaming = false;
            notifyState(StreamingState.SHUTDOWN);
        }
    }

    public void destroy() {
        pause();
        destroyed = true;
    }

    public boolean startStreaming() {
        if (!ready || profile == null || profile.getPublishUrl() == null) return false;
        if (!streaming) {
            streaming = true;
            notifyState(StreamingState.STREAMING);
        }
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        notifyState(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera() {
        if (!ready || cameraSetting == null) return false;
        cameraSetting.setCameraFacingId(cameraSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        return true;
    }

    /**
     * Only a flag changes here, and no torch is switched on or off as the SDK would do on the
     * device's camera.
     */
    public boolean turnLightOn() {
        if (!ready) return false;
        lightOn = true;
        return true;
    }

    public boolean turnLightOff() {
        if (!ready) return false;
        lightOn = false;
        return true;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        if (cameraSetting != null) cameraSetting.setVideoFilter(type);
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (cameraSetting != null) cameraSetting.setFaceBeautySetting(setting);
    }

    public void setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
    }

    public void setTextureRotation(int rotation) {
        textureRotation = rotation;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        audioSourceCallback = callback;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        previewCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        surfaceTextureCallback = callback;
    }

    /** The SDK reports states from its own threads; here they reach the listener on the main looper. */
    private void notifyState(final StreamingState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) stateListener.onStateChanged(state, null);
            }
        });
    }
}
