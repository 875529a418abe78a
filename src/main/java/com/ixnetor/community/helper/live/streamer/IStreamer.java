/*
 * Defines the contract a live-streaming engine meets for a given preview View type. The engine is
 * bound to a view, configured, started, stopped and released, and it reports lifecycle events and
 * raw frames back through two listener interfaces; StreamManager forwards its calls to an
 * implementation of it.
 */
package com.ixnetor.community.helper.live.streamer;

import android.view.View;

import com.ixnetor.community.helper.live.filter.IBeautyFilter;

import javax.microedition.khronos.egl.EGLContext;

public interface IStreamer<T extends View> {
    /**
     * Each frame arrives both as a byte buffer and as a GL texture with its EGL context, plus its
     * size and rotation.
     */
    interface OnFrameAvailableListener {
        void onFrameAvailable(byte[] frameData, int textureId, EGLContext eglContext, int width, int height, int rotation);
    }

    interface StreamerStateListener {
        void onInitSuccess();

        void onError(int errorCode);

        void onStreamingSuccess();

        void onStreamerRelease();

        void onNetworkSlowly();
    }

    void init(T view);

    void setConfig(int fps, int targetBitrate, int autoBitrateMode, int maxBitrate, int minBitrate, int resolution, int codecMode, String extra);

    void startStreaming(String url);

    void stopStream();

    void stopAndRelease();

    boolean switchCamera();

    void onResume();

    void onPause();

    void setBeautyFiler(IBeautyFilter framework);

    boolean setFlashLight(boolean on);

    void setOnFrameAvailableListener(OnFrameAvailableListener onFrameAvailableListener);

    void setStreamingListener(StreamerStateListener streamerStateListener);

    int getVideoWidth();

    int getVideoHeight();
}
