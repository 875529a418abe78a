/*
 * Wraps one Agora RtcEngine behind a lazily built singleton, exposing thin pass-through calls that
 * return the SDK's result codes unchanged. Engine events arrive at a single handler that forwards
 * most of them to one registered SingleCallStateCallBackListener. Frame pushes, singleton creation
 * and teardown all lock on the class monitor, so destroy's engine release cannot overlap a
 * pushExternalVideoFrame call. destroy runs its work on a new thread and also resets
 * LocalSurfaceView.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * SDK层面与音视频连接相关的工具类。
 */
public class SingleCallUtils {
    
    /**
     * Cleared by destroy, so the next instance() call creates a fresh engine.
     */
    private static SingleCallUtils      instance;
    private        RtcEngine            mRtcEngine;
    /**
     * Only one listener is held; setting a new one replaces the old, and null stops event
     * forwarding.
     */
    private        SingleCallStateCallBackListener listener;
    
    private SingleCallUtils() {
        try {
            // mRtcEventHandler is already set here even though it is declared further down,
            // because instance field initializers run before the constructor body.
            mRtcEngine = RtcEngine.create(YzApplication.context, ResourceUtils.getString(R.string.agora_app_id), mRtcEventHandler);
            // 通信模式
            mRtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            // Any creation failure becomes an unchecked exception carrying the stack trace text,
            // so instance() throws and the singleton stays null.
            throw new RuntimeException( "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    
    }
    
    
    /**
     * A static synchronized method locks SingleCallUtils.class, the same monitor used by
     * pushExternalVideoFrame and by the teardown in destroy.
     */
    public synchronized static SingleCallUtils instance() {
    
        if (instance == null) {
            if (instance == null) {
                instance = new SingleCallUtils();
            }
        }
    
        return instance;
    }
    
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return mRtcEngine.joinChannel(token, channelName, optionalInfo, optionalUid);
    }
    
    public int leaveChannel() {
        return mRtcEngine.leaveChannel();
    }
    
    public SurfaceView createRendererView(Context context) {
        return RtcEngine.CreateRendererView(context);
    }
    
    public int enableVideo() {
        return mRtcEngine.enableVideo();
    }
    
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return mRtcEngine.setVideoProfile(profile, swapWidthAndHeight);
    }
    
    
    public int setupLocalVideo(SurfaceView local, int uid) {
        // RENDER_MODE_HIDDEN fills the view and crops what does not fit; the remote view uses the
        // same mode.
        return mRtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }
    
    public int setupRemoteVideo(SurfaceView surfaceV, int uid) {
        return mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }
    
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return mRtcEngine
                .setVideoQualityParameters(preferFrameRateOverImageQuality);
    }
    
    public int startPreview() {
        return mRtcEngine.startPreview();
    }
    
    public int stopPreview() {
        return mRtcEngine.stopPreview();
    }
    
    public int muteLocalAudioStream(boolean mute) {
        return mRtcEngine.muteLocalAudioStream(mute);
    }
    
    /**
     * With enable true, frames come from pushExternalVideoFrame instead of the engine's own camera
     * capture.
     */
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode);
    }
    
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        // The null check covers a caller still holding this object after destroy has released its
        // engine; such a push returns false.
        synchronized (SingleCallUtils.class) {
            return mRtcEngine != null && mRtcEngine.pushExternalVideoFrame(frame);
        }
    }
    
    public void setSingleCallCallBackListener(SingleCallStateCallBackListener listener) {
        this.listener = listener;
    }
    
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Each forwarded event is skipped while no listener is registered.
            if (null != listener) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }
        
        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
        
        }
        
        @Override
        public void onUserOffline(int uid, int reason) {
            if (null != listener) {
                listener.onUserOffline(uid, reason);
            }
        }
        
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (null != listener) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
        
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            if (null != listener) {
                listener.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }
        
        @Override
        public void onLeaveChannel(RtcStats stats) {
            // The leave statistics are not passed on; the listener only learns that the channel
            // was left.
            if (null != listener) {
                listener.onLeaveChannel();
            }
        }
        
        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (null != listener) {
                listener.onUserJoined(uid, elapsed);
            }
        }
        
        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            if (null != listener) {
                listener.onUserEnableVideo(uid, enabled);
            }
        }
        
        @Override
        public void onConnectionInterrupted() {
            if (null != listener) {
                listener.onConnectionInterrupted();
            }
        }
        
        @Override
        public void onConnectionLost() {
            if (null != listener) {
                listener.onConnectionLost();
            }
        }
        
        @Override
        public void onError(int err) {
            if (null != listener) {
                listener.onError(err);
            }
        }
        
    };
    
    public void destroy() {
    
        // Returns at once; the release runs on a newly created thread, so callers cannot assume
        // the engine is gone when this returns.
        if (null != instance) {
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    synchronized (SingleCallUtils.class) {
                        // The singleton is cleared first, inside the lock, so no thread can obtain
                        // this object through instance() while its engine is being released.
                        instance = null;
                        // Views are unbound before RtcEngine.destroy releases the engine.
                        mRtcEngine.setupLocalVideo(null);
                        mRtcEngine.setupRemoteVideo(null);
                        RtcEngine.destroy();
                        mRtcEngine = null;
                    }
                    // Runs outside the lock; if LocalSurfaceView has no instance at this point,
                    // instance() creates one before destroying it.
                    LocalSurfaceView.instance().destroy();
                }
            }).subscribeOn(Schedulers.newThread()).subscribe();
        
        }
    }
    
}
