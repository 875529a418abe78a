/*
 * Wraps the SimpleSurfaceView camera preview for a one-to-one video call and holds an optional
 * beauty filter config and an EGL-ready listener. Camera switching and teardown go straight to the
 * superclass.
 */
package com.ixnetor.community.helper.beauty;

import android.content.Context;

import com.ixnetor.community.helper.live.filter.AbsFilterConfig;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 1v1视频通话带美颜的本地预览。美颜引擎在授权之后才会开启，预览与帧回调沿用SimpleSurfaceView的相机，
 * 不另建GL上下文，EGL就绪时回调的上下文为null
 */
public class CustomizedCameraRenderer extends SimpleSurfaceView {
    private OnEGLContextListener onEGLContextListener;
    private AbsFilterConfig beautyFilterConfig;

    public interface OnEGLContextListener {
        void onEGLContextReady(EGLContext eglContext);
    }

    public CustomizedCameraRenderer(Context context, int viewWidth, int viewHeight) {
        super(context, viewWidth, viewHeight);
        // Only one listener is kept, so any later setOnEGLContextHandler call replaces the handler
        // stored here.
        setOnEGLContextHandler(() -> {
            if (onEGLContextListener != null) {
                onEGLContextListener.onEGLContextReady(null);
            }
        });
    }

    public void setOnEGLContextHandler(OnEGLContextListener listener) {
        onEGLContextListener = listener;
    }

    public void setBeautyFilterConfig(AbsFilterConfig config) {
        beautyFilterConfig = config;
    }

    /**
     * Returns whatever switchCamera of the superclass reports.
     */
    public boolean onSwitchCamera(boolean front) {
        return switchCamera();
    }

    public void onDestroy() {
        destroy();
    }
}
