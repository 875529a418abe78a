/*
 * Owns the single local camera preview view for a video call and decides, from the live config,
 * whether it is a beauty-filter CustomizedCameraRenderer or a plain SimpleSurfaceView. Both kinds
 * hand each captured frame to SingleCallUtils as an external Agora frame. When their EGL context
 * is ready, they may join the call channel once through CallHelper. Callers get the view from
 * setupLocalVideo, which reuses it within a call. destroy drops the view, the join flag and the
 * singleton together, so the next call starts fresh.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;

import io.agora.rtc.video.AgoraVideoFrame;

public class LocalSurfaceView {
    
    /**
     * 单例
     */
    private static LocalSurfaceView instance;
    
    /**
     * The one preview view shared across setupLocalVideo calls; it is null before the first call
     * and after destroy.
     */
    private SurfaceView surfaceV;
    
    /**
     * 是否开启美颜
     */
    private boolean hasBeautyFilter = false;
    /**
     * 是否已经加入
     */
    private boolean isJoin          = false;
    
    /**
     * hasBeautyFilter stays false until the config callback runs, so a view requested before then
     * is the plain SimpleSurfaceView.
     */
    private LocalSurfaceView() {
        LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {
            @Override
            public void onSuccess(RespLiveConfig.ConfigBean configBean) {
                // Only isbeautyfilter == 1 turns the filter on; a null config, any other value or
                // a failed fetch leaves it off.
                if (null != configBean && configBean.isbeautyfilter == 1) {
                    if (CommonConfig.DEBUG_MODE) {
                        hasBeautyFilter = true;
                    } else {
                        hasBeautyFilter = true;
                    }
                } else {
                    hasBeautyFilter = false;
                }
            }
            
            @Override
            public void onFail(String errorMsg) {
                hasBeautyFilter = false;
            }
        });
    }
    
    /**
     * Synchronized on the class so two threads cannot each build an instance and fetch the config
     * twice; after destroy clears the field, a new one is built.
     */
    public synchronized static LocalSurfaceView instance() {
        if (instance == null) {
            instance = new LocalSurfaceView();
        }
        return instance;
    }
    
    /**
     * 一次视频通话过程中，两次返回的将会是同一个{@link CustomizedCameraRenderer}或{@link
     * SimpleSurfaceView}，已存在时只更新其宽高。
     */
    public SurfaceView setupLocalVideo(boolean shouldEncodeFrame, int viewWidth, int viewHeight, FragmentActivity activity) {
    
        // Detaches the view from its old container before it is handed out again; removeAllViews
        // clears every child of that parent, not just this view.
        if (null != surfaceV && surfaceV.getParent() != null) {
            ((ViewGroup) surfaceV.getParent()).removeAllViews();
        }
    
        // On the reuse path only the size changes and the frame and EGL handlers set at creation
        // stay, so shouldEncodeFrame is not applied again.
        if (null != surfaceV) {
            if (surfaceV instanceof CustomizedCameraRenderer) {
                ((CustomizedCameraRenderer) surfaceV).setSurfaceWidthAndHeight(viewWidth, viewHeight);
            } else if (surfaceV instanceof SimpleSurfaceView) {
                ((SimpleSurfaceView) surfaceV).setSurfaceWidthAndHeight(viewWidth, viewHeight);
            }
            return surfaceV;
        }
    
        // destroy() checks the type of the view itself, so the flag may change after the view is
        // created.
        if (hasBeautyFilter) {
            return setCustomizedCameraRenderer(shouldEncodeFrame, viewWidth, viewHeight);
        } else {
            return setSimpleSurfaceView(shouldEncodeFrame, viewWidth, viewHeight);
        }
    }
    
    /**
     * 带有美颜功能的{@link CustomizedCameraRenderer}
     */
    private SurfaceView setCustomizedCameraRenderer(boolean shouldEncodeFrame, int viewWidth, int viewHeight) {
        surfaceV = new CustomizedCameraRenderer(YzApplication.context, viewWidth, viewHeight);
        ((CustomizedCameraRenderer) surfaceV)
                .setOnFrameAvailableHandler((buf, index, eglContext, rotation, stride, height) -> {
                    // Each frame carries a wall-clock timestamp in milliseconds plus the
                    // renderer's own stride, height, rotation and buffer.
                    AgoraVideoFrame f = new AgoraVideoFrame();
                    f.format = 3;
                    f.timeStamp = System.currentTimeMillis();
            
                    f.stride = stride;
                    f.height = height;
                    f.rotation = rotation;
                    f.buf = buf;
                    SingleCallUtils.instance().pushExternalVideoFrame(f);
                });
    
        ((CustomizedCameraRenderer) surfaceV).setOnEGLContextHandler(eglContext -> {
            LogUtils.debug("onEGLContextReady " + eglContext + " ");
            // The join happens only for views created with shouldEncodeFrame true, and isJoin lets
            // a repeated EGL-ready event join at most once until destroy resets it.
            if (!shouldEncodeFrame) {
                return;
            }
            if (isJoin) {
                return;
            }
            isJoin = true;
            // The current uid must be a decimal int string, or Integer.parseInt throws inside this
            // handler.
            CallHelper.getInstance().joinChannel(null, CallUtils.getChannelName(), "Extra Optional Data",
                                                 Integer.parseInt(AccountInfoUtils.getCurrentUid()));
        });
        return surfaceV;
    }
    
    /**
     * 不带有美颜的{@link SimpleSurfaceView}
     */
    private SurfaceView setSimpleSurfaceView(boolean shouldEncodeFrame, int viewWidth, int viewHeight) {
        surfaceV = new SimpleSurfaceView(YzApplication.context, viewWidth, viewHeight);
        ((SimpleSurfaceView) surfaceV).setOnFrameAvailableHandler((buf, index, eglContext, rotation, stride, height) -> {
            AgoraVideoFrame f = new AgoraVideoFrame();
            f.format = 3;
            f.timeStamp = System.currentTimeMillis();
            
            f.stride = stride;
            f.height = height;
            f.rotation = rotation;
            f.buf = buf;
            SingleCallUtils.instance().pushExternalVideoFrame(f);
        });
    
        ((SimpleSurfaceView) surfaceV).setOnEGLContextHandler(() -> {
            // Same once-only join rule as the beauty renderer; this handler receives no EGL
            // context argument.
            if (!shouldEncodeFrame) {
                return;
            }
            if (isJoin) {
                return;
            }
            isJoin = true;
            CallHelper.getInstance().joinChannel(null, CallUtils.getChannelName(), "Extra Optional Data",
                                                 Integer.parseInt(AccountInfoUtils.getCurrentUid()));
        });
        return surfaceV;
    }
    
    /**
     * 销毁本地预览视图并重置单例状态。
     */
    public void destroy() {
    
        if (null != surfaceV) {
        
            // Errors from the view's own teardown are caught so the state below is still reset.
            try {
                if (surfaceV instanceof CustomizedCameraRenderer) {
                    ((CustomizedCameraRenderer) surfaceV).onDestroy();
                } else if (surfaceV instanceof SimpleSurfaceView) {
                    ((SimpleSurfaceView) surfaceV).destroy();
                }
            } catch (Exception e) {
                isJoin = false;
                surfaceV = null;
                instance = null;
            }
        }
    
        // Clearing the static instance means the next instance() call builds a new object and
        // fetches the live config again, so a config change takes effect on the next call.
        isJoin = false;
        surfaceV = null;
        instance = null;
        hasBeautyFilter = false;
    }
    
    /**
     * Reports the flag as last set, not the type of the view already created.
     */
    public boolean hasBeautyKey() {
        return hasBeautyFilter;
    }
    
    /**
     * Returns null when no view has been set up since the last destroy.
     */
    public SurfaceView getSurfaceV() {
        return surfaceV;
    }
}
