/*
 * Wraps the streaming SDK's MediaStreamingManager to capture camera and microphone into a
 * GLSurfaceView and publish them to a URL. The order of calls matters: init supplies the view, and
 * setConfig then builds the profile, camera and microphone settings, and last the manager, which
 * needs all of them. startStreaming gives the URL to the profile and starts a background thread
 * that loops stop/start until the SDK reports success or a stop is requested. onStateChanged
 * restarts that loop on READY and after IOERROR or DISCONNECTED. When an external beauty filter is
 * usable, onPreviewFrame and onDrawFrame trade frame buffers under cameraFrameLock, and finished
 * frames go to the optional frame listener through mirrorAndCallBack.
 */
package com.ixnetor.community.helper.live.streamer;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.WindowManager;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGBeautyFilterWithSlimFace;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;
import com.ixnetor.community.helper.pk.FrameDateUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One instance is the controller and also the session, status, audio, state, preview and texture
 * listener that buildStreamManager registers on the manager.
 */
public class QiniuStreamer implements IStreamer<GLSurfaceView>, StreamingSessionListener, StreamStatusCallback, AudioSourceCallback, StreamingStateChangedListener,
        StreamingPreviewCallback, SurfaceTextureCallback {
    private String url;
    private GLSurfaceView surfaceView;
    private MediaStreamingManager mediaStreamingManager;
    private StreamingProfile mProfile;
    private MicrophoneStreamingSetting microphoneStreamingSetting;
    private CameraStreamingSetting cameraStreamingSetting;
    private StreamerStateListener streamerStateListener;
    /**
     * Only stopAndRelease uses this pool, to run ReleaseRunnable. After shutdown it accepts no new
     * tasks, so a second stopAndRelease skips the release step.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Chooses the path in onPreviewFrame and onDrawFrame: the external filter (or the SDK's
     * built-in beauty) when true, and raw-frame delivery to the frame listener when false.
     */
    private boolean beautyFilterOn = true;
    private boolean isOnlyVideo = false;
    private IBeautyFilter<PGFilterKey, AbsFilterConfig> iBeautyFilter;
    /**
     * Guards bytes2, mNewData and rawFrame, which onPreviewFrame writes and onDrawFrame reads. The
     * SDK may call these two callbacks on different threads.
     */
    private ReentrantLock cameraFrameLock = new ReentrantLock();
    /**
     * Tells the filter's processFrame that a new sequence starts. It is set again on resume, on a
     * surface change and on a camera switch, and cleared after each processFrame.
     */
    private boolean mIsFirstFrame = true;
    /**
     * In the plain filter mode this holds the filter's last output frame, which is copied over the
     * next preview frame. In slim-face mode it holds a backup of the raw preview bytes, which is
     * fed to the filter.
     */
    private byte[] bytes2 = null;
    /**
     * Slim-face filter output that replaces the preview bytes in onPreviewFrame.
     */
    private byte[] mNewData = null;
    /**
     * Copy of a preview frame taken while beauty is off. onDrawFrame takes it and clears it.
     */
    private byte[] rawFrame = null;
    /**
     * Set by switchCamera and consumed by the next slim-face onDrawFrame, which rebuilds the
     * filter for the new camera.
     */
    private boolean mIsSwitch = Boolean.FALSE;
    /**
     * Picks the rotation given to the filter: 270 for front and 90 for back.
     */
    private boolean isFrontCamera = Boolean.TRUE;
    private int newTexId;
    private int texHeight;
    private int texWidth;
    private OnFrameAvailableListener onFrameAvailableListener;
    private boolean slimFaceBigEyes;
    /**
     * Output dimensions in portrait order, chosen by the videoQuality branch in buildProfile.
     */
    private int videoHeight;
    private int videoWidth;
    /**
     * Exit condition of the retry loop. It is set from startStreaming's result and from the
     * STREAMING state, and cleared by onPause and on IOERROR or DISCONNECTED.
     */
    private boolean startStreamingSuc = Boolean.FALSE;
    /**
     * True while a StartStreamingRunnable holds streamingLock. While it is true,
     * startStreamingOnThread and reconnect return without doing anything.
     */
    private boolean connecting;
    private ReentrantLock streamingLock = new ReentrantLock();
    /**
     * Collects a summary of the chosen settings while setConfig runs; setConfig then shows it
     * through ToastUtils.debugApp.
     */
    public StringBuffer debugBuffer = new StringBuffer();
    /**
     * True between a READY that posted onInitSuccess and the following STREAMING that fires
     * onStreamingSuccess, so each callback fires once per cycle.
     */
    private boolean readyingStreaming;
    private Thread startStreamingThread;
    /**
     * Second exit condition of the retry loop, set by stopStream, stopAndRelease and a rejected
     * publish URL.
     */
    private boolean stopStreaming;
    /**
     * The delayed SHUTDOWN handler delivers onStreamerRelease only while this is true.
     */
    private boolean waitToRelease;

    @Override
    public void init(GLSurfaceView surfaceView) {
        log("init：" + surfaceView);
        // Must come before setConfig, because buildStreamManager passes surfaceView to the
        // manager's constructor.
        this.surfaceView = surfaceView;
    }

    @Override
    public void setOnFrameAvailableListener(final OnFrameAvailableListener onFrameAvailableListener) {
        this.onFrameAvailableListener = onFrameAvailableListener;
        // Setting a frame listener switches on video-only mode, in which onStateChanged no longer
        // reports AUDIO_RECORDING_FAIL as an error.
        if (onFrameAvailableListener != null) {
            isOnlyVideo(true);
        } else {
            isOnlyVideo(false);
        }
    }

    @Override
    public void setBeautyFiler(IBeautyFilter iBeautyFilter) {
        // The slim-face filter takes the path where raw preview bytes are passed to the filter,
        // not only the texture.
        if (iBeautyFilter instanceof PGBeautyFilterWithSlimFace) {
            slimFaceBigEyes = true;
        }
        this.iBeautyFilter = iBeautyFilter;
    }

    /**
     * The profile argument reaches buildProfile as its target bitrate in kbps. Call setBeautyFiler
     * before this method, because the camera settings and the callback registration both check
     * canUsePGFilter at build time.
     */
    @Override
    public void setConfig(int fps, int profile, int adaptiveBitRateMode, int maxRate, int minRate, int preferredVideoQuality, int mediaCodecEncodeType, String cdnType) {
        //1.设置视频采集质量
        buildProfile(fps, preferredVideoQuality, profile, maxRate, minRate, adaptiveBitRateMode);
        //2.设置相机采集
        buildCameraSettings();
        //3.音频采集设置
        buildMicSettings(true);
        // Built last, because prepare needs the camera settings, the microphone settings and the
        // profile made just above.
        buildStreamManager(mediaCodecEncodeType);
        ToastUtils.debugApp(debugBuffer.toString());
    }

    /**
     * Builds the DnsManager that buildProfile attaches to the profile. It passes three resolvers
     * in this order: a resolver bound to a fixed server address, DnspodFree, and the system's
     * default resolver.
     */
    private DnsManager getMyDnsManager() {
        IResolver dnspod = new DnspodFree();
        IResolver system = AndroidDnsServer.defaultResolver();
        Resolver resolver = null;
        try {
            resolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{resolver, dnspod, system});
    }


    @Override
    public void startStreaming(final String url) {
        // A null or empty URL is ignored, and nothing changes.
        if (StringUtils.isNotEmpty(url)) {
            this.url = url;
            // Cleared before the thread starts, so the retry loop can run.
            stopStreaming = false;
            try {
                log("mProfile.setPublishUrl(url)");
                mProfile.setPublishUrl(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A malformed URL undoes the state set above and reports onError(-1) without
                // starting a thread. Any other exception is only printed, and streaming goes
                // ahead.
                this.url = null;
                stopStreaming = true;
                if (streamerStateListener != null) {
                    streamerStateListener.onError(-1);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            log("mediaStreamingManager.setStreamingProfile()");

            // Applies the profile again so the manager uses the newly set publish URL.
            mediaStreamingManager.setStreamingProfile(mProfile);
            // No initial delay. If a loop is already connecting, this call is dropped, and the
            // running loop keeps going on the current flags.
            startStreamingOnThread(0);
        }
    }

    @Override
    public void onPause() {
        if (mediaStreamingManager != null) {
            mediaStreamingManager.pause();
            // Clearing the flag means the next retry loop calls startStreaming again after resume.
            startStreamingSuc = false;
            log("mediaStreamingManager.pause()");
        }

        if (iBeautyFilter != null) {
            // The false argument pauses the filter rather than fully releasing it; onResume brings
            // it back.
            iBeautyFilter.releaseFilterOrPause(false);
        }
    }

    @Override
    public boolean switchCamera() {
        // Set before the switch and even if the manager is missing or the switch fails, so the
        // next slim-face onDrawFrame always reinitialises the filter.
        mIsSwitch = Boolean.TRUE;
        log("mediaStreamingManager.switchCamera()");
        boolean switchSuc = mediaStreamingManager != null && mediaStreamingManager.switchCamera();
        LogUtils.debug("切换摄像头结果:" + switchSuc);
        LogUtils.logStreamer("mIsSwitch = true");
        return switchSuc;
    }

    @Override
    public void onResume() {
        log("mediaStreamingManager.resume()");

        if (mediaStreamingManager != null) {
            mediaStreamingManager.resume();
        }

        if (iBeautyFilter != null) {
            // The filter is re-armed only if it was released. It gets the texture size last
            // recorded by onDrawFrame and the front/back rotation.
            if (iBeautyFilter.isRelease()) {
                iBeautyFilter.resumeFilter();
                iBeautyFilter.setCameraInfo(texWidth, texHeight, 0, isFrontCamera ? 270 : 90, isFrontCamera);
            }
        }

        mIsFirstFrame = Boolean.TRUE;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Returns the SDK's result, or false when no manager has been built yet.
     */
    @Override
    public boolean setFlashLight(boolean on) {
        if (mediaStreamingManager != null) {
            if (on) {
                log("mediaStreamingManager.turnLightOn()");
                return mediaStreamingManager.turnLightOn();
            } else {
                log("mediaStreamingManager.turnLightOff()");
                return mediaStreamingManager.turnLightOff();
            }
        }
        return false;
    }

    @Override
    public void setStreamingListener(StreamerStateListener streamerStateListener) {
        log("setStreamingListener：" + streamerStateListener);
        this.streamerStateListener = streamerStateListener;

    }

    @Override
    public void stopAndRelease() {

        log("stopAndRelease");
        // Setting the stop flag and clearing the URL stop the retry loop and keep a later READY
        // from starting a new publish.
        stopStreaming = true;
        url = null;

        if (mediaStreamingManager != null) {
            if (!executorService.isShutdown()) {
                // Pause and destroy run on the pool. Because shutdown lets queued tasks finish,
                // this release still runs after the next line.
                executorService.execute(new ReleaseRunnable(mediaStreamingManager));
            }
        }
        executorService.shutdown();
        if (startStreamingThread != null) {
            startStreamingThread.interrupt();
        }

        surfaceView = null;
        // Later SDK callbacks then find no listener, so nothing more is reported.
        streamerStateListener = null;
    }

    /**
     * Unlike stopAndRelease, this keeps the manager, the URL and the listener. A later READY still
     * starts a thread, but its loop exits at once while stopStreaming is true; startStreaming
     * clears it again.
     */
    @Override
    public void stopStream() {
        if (mediaStreamingManager != null) {
            log("mediaStreamingManager.stopStreaming()");
            mediaStreamingManager.stopStreaming();
        }
        if (startStreamingThread != null) {
            startStreamingThread.interrupt();
        }
        stopStreaming = true;
    }

    /**
     * When the external filter is not usable, this switches the SDK's built-in beauty filter on or
     * off. Otherwise only the flag changes, and onPreviewFrame and onDrawFrame read it.
     */
    public void setUseBeautyFilter(boolean using) {
        this.beautyFilterOn = using;
        if (!canUsePGFilter()) {
            if (beautyFilterOn) {
                mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
                log("mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)");
            } else {
                mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                log(" mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE)");
            }
        }
        log("setUseBeautyFilter:" + using);
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> allSupportedSizes) {
        if (allSupportedSizes != null) {
            // Returns the first listed size that covers the 16:9 encoding size in both width and
            // height. The list order decides, not the area. Example: with [640x360, 1280x720] and
            // an encoding size of 960x540, 640x360 fails on width and 1280x720 is returned. It
            // returns null when the list is null or no size is large enough.
            StreamingProfile.VideoEncodingSize size = mProfile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // first supported preview size that covers the encoding size
            for (Camera.Size s : allSupportedSizes) {
                if (s.width >= size.width && s.height >= size.height) {
                    return s;
                }
            }
        }
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> fpsRanges) {
        // Always returns -1 and never picks an entry of fpsRanges.
        return -1;
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        // Only logs the video bitrate. buildProfile sets the reporting interval with
        // StreamStatusConfig(3).
        log("streamStatus 还在推流:" + streamStatus.videoBitrate);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        log(streamingState.name() + "    extra:" + extra);
        switch (streamingState) {
            case READY:
                // A URL still being set means a publish is wanted, so READY (after prepare or
                // resume) restarts the loop at once.
                if (StringUtils.isNotEmpty(url)) {
                    startStreamingOnThread(0);
                }
                if (streamerStateListener != null && !readyingStreaming) {
                    // The runnable reads the listener again when it runs, because stopAndRelease
                    // may null it before the handler gets to it.
                    YzApplication.commonHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            StreamerStateListener listener = streamerStateListener;
                            if (listener != null) {
                                listener.onInitSuccess();
                            }
                        }
                    });
                    readyingStreaming = true;
                }
                break;
            case STREAMING:
                startStreamingSuc = Boolean.TRUE;
                // onStreamingSuccess fires only if READY came first in this cycle, so repeated
                // STREAMING states report once.
                if (streamerStateListener != null && readyingStreaming) {
                    readyingStreaming = false;
                    streamerStateListener.onStreamingSuccess();
                }
                break;
            case OPEN_CAMERA_FAIL:
                if (streamerStateListener != null) {
                    streamerStateListener.onError(-1);
                }
                break;
            case IOERROR:
            case DISCONNECTED:
                if (streamerStateListener != null) {
                    streamerStateListener.onNetworkSlowly();
                }
                // Clearing the flag lets the reconnect loop retry after its 2000 ms delay. If a
                // loop is already connecting, reconnect does nothing and that loop keeps retrying.
                startStreamingSuc = Boolean.FALSE;
                reconnect();
                break;
            case AUDIO_RECORDING_FAIL:
                // Microphone failures are not errors in video-only mode, which is set by attaching
                // a frame listener.
                if (streamerStateListener != null && !isOnlyVideo) {
                    streamerStateListener.onError(-1);
                }
                break;
            case SHUTDOWN:
                // After a 1000 ms delay, onStreamerRelease is sent only if waitToRelease is set
                // and a listener still exists at that moment.
                YzApplication.commonHandler.postDelayed(() -> {
                    if (waitToRelease) {
                        if (streamerStateListener != null) {
                            streamerStateListener.onStreamerRelease();
                        }
                    }
                }, 1000);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        // Returning false marks neither this event nor the audio failure below as handled here.
        return false;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer srcBuffer, int ptsInUs, long durationUs, boolean eos) {
    }

    public void isOnlyVideo(boolean video) {
        isOnlyVideo = video;
    }

    private void startStreamingOnThread(final int delay) {
        // connecting is set only once the new thread holds streamingLock. A call made before that
        // point interrupts the earlier thread and starts another, and streamingLock keeps their
        // loops from running at the same time.
        if (connecting) {
            return;
        }
        if (startStreamingThread != null) {
            startStreamingThread.interrupt();
        }
        startStreamingThread = new Thread(new StartStreamingRunnable(delay));
        startStreamingThread.start();
    }

    /**
     * Retry loop for publishing, run on its own thread so the sleeps block neither the UI nor the
     * SDK callbacks.
     */
    private class StartStreamingRunnable implements Runnable {
        private int delayTime;

        public StartStreamingRunnable(int delayTime) {
            this.delayTime = delayTime;
        }

        @Override
        public void run() {
            try {
                log("是否加锁：" + streamingLock.isLocked());
                streamingLock.lock();
                connecting = true;
                log("加锁");
                if (mediaStreamingManager != null) {
                    log("尝试推流");
                    // Each pass waits delayTime, stops, waits 1000 ms and starts again. With
                    // reconnect's 2000 ms, an attempt comes about every 3 s; with a delay of 0,
                    // about every 1 s.
                    while (!stopStreaming && !startStreamingSuc) {
                        if (delayTime > 0) {
                            log("等待" + delayTime);
                            Thread.sleep(delayTime);
                        }
                        // Checked again after the sleep, because a STREAMING state may have set
                        // the flag while the thread waited.
                        if (!startStreamingSuc) {
                            log("stopStreaming后等待1秒");
                            // Stops before every start, so each attempt begins from a stopped
                            // session.
                            mediaStreamingManager.stopStreaming();
                            log("mediaStreamingManager.stopStreaming()");
                            Thread.sleep(1000);
                            log("startStreaming");
                            startStreamingSuc = mediaStreamingManager.startStreaming();
                            log("mediaStreamingManager.startStreaming() -》 result" + startStreamingSuc);
                        }
                    }
                    log("完成了一次重试操作,");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                streamingLock.unlock();
                log("解锁");
                connecting = false;
            }
        }
    }

    private class ReleaseRunnable implements Runnable {
        /**
         * Keeps its own reference, so the queued release acts on the manager that existed when it
         * was queued.
         */
        private MediaStreamingManager mediaStreamingManager;

        public ReleaseRunnable(MediaStreamingManager manager) {
            this.mediaStreamingManager = manager;
        }

        @Override
        public void run() {

            if (mediaStreamingManager != null) {
                log("mediaStreamingManager.pause()+");
                mediaStreamingManager.pause();
                log("mediaStreamingManager.pause()-");
                log("mediaStreamingManager.destroy()+");
                mediaStreamingManager.destroy();
                log("mediaStreamingManager.destroy()-");
            }
        }
    }


    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

        // A new surface size starts a new filter sequence.
        mIsFirstFrame = Boolean.TRUE;
    }

    @Override
    public void onSurfaceDestroyed() {
    }

    @Override
    public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {

        // Only called when the preview callback was registered in buildStreamManager, which needs
        // a usable external filter at build time.
        if (this.beautyFilterOn) {
            if (canUsePGFilter()) {
                if (!slimFaceBigEyes) {
                    cameraFrameLock.lock();
                    // Plain filter mode: the preview bytes are overwritten with the filter's last
                    // output, so the pushed data carries the beautified frame. The length check
                    // skips the copy when the sizes differ.
                    if (bytes2 != null && bytes.length == bytes2.length) {
                        System.arraycopy(bytes2, 0, bytes, 0, bytes.length);
                    }
                    cameraFrameLock.unlock();
                } else {
                    cameraFrameLock.lock();
                    // The backup buffer is reused and reallocated only when the frame size
                    // changes.
                    if (bytes2 == null || bytes2.length != bytes.length) {
                        bytes2 = new byte[bytes.length];
                    }
                    System.arraycopy(bytes, 0, bytes2, 0, bytes2.length);//备份源数据
                    if (mNewData != null) {
                        // Puts in the latest slim-face result that onDrawFrame produced, copied at
                        // that result's own length.
                        System.arraycopy(mNewData, 0, bytes, 0, mNewData.length);//替换源数据
                    }
                    cameraFrameLock.unlock();

                }
            } else {
                // The filter flag is on but the external filter is not usable, so the SDK's
                // built-in beauty handles the frame and the bytes are left as they are.
                LogUtils.i("使用自带美颜");
            }
        } else if (onFrameAvailableListener != null) {
            // Beauty off: a copy of the raw frame is handed to onDrawFrame for the frame listener.
            byte[] frame = new byte[bytes.length];
            System.arraycopy(bytes, 0, frame, 0, bytes.length);
            cameraFrameLock.lock();
            rawFrame = frame;
            cameraFrameLock.unlock();
        }
        return true;
    }

    /**
     * Returns the texture to display and encode: the filter's texture when it produced a frame,
     * otherwise the input texId unchanged.
     */
    @Override
    public int onDrawFrame(int texId, int texWidth, int texHeight, float[] floats) {
        if (beautyFilterOn && canUsePGFilter()) {

            if (!slimFaceBigEyes) {
                iBeautyFilter.setResolution(texWidth, texHeight);
                // Plain mode works on the texture alone (null bytes). Its output frame goes into
                // bytes2 for the next onPreviewFrame.
                iBeautyFilter.processFrame(mIsFirstFrame, null, texId,
                        cameraStreamingSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
                mIsFirstFrame = Boolean.FALSE;
                cameraFrameLock.lock();
                bytes2 = iBeautyFilter.getBeautyFrame();
                byte[] beautyFrame = bytes2;
                // Runs inside the lock, so onPreviewFrame cannot read bytes2 while the listener is
                // handed the frame.
                mirrorAndCallBack(beautyFrame, texId, texWidth, texHeight);
                cameraFrameLock.unlock();
                if (beautyFrame == null) {
                    return texId;
                }
                newTexId = iBeautyFilter.getBeautyTexId();
                return newTexId;
            } else {
                // Recorded so that onResume can give the filter the current texture size.
                this.texHeight = texHeight;
                this.texWidth = texWidth;
                cameraFrameLock.lock();
                if (mIsSwitch) {
                    // Any facing other than back counts as front. The filter is released, resumed
                    // and switched, then restarted as if on its first frame.
                    isFrontCamera = cameraStreamingSetting.getCameraFacingId() != CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
                    mIsSwitch = Boolean.FALSE;
                    iBeautyFilter.releaseFilterOrPause(true);
                    iBeautyFilter.resumeFilter();
                    iBeautyFilter.switchCamera(isFrontCamera);
                    mIsFirstFrame = Boolean.TRUE;
                } else {
                    iBeautyFilter.setCameraInfo(texWidth, texHeight, 0, isFrontCamera ? 270 : 90, isFrontCamera);
                }
                // bytes2 is the raw preview backup that onPreviewFrame stored.
                iBeautyFilter.processFrame(mIsFirstFrame, bytes2, texId, isFrontCamera);
                mIsFirstFrame = Boolean.FALSE;

                mNewData = iBeautyFilter.getBeautyFrame();
                mirrorAndCallBack(mNewData, texId, texWidth, texHeight);
                if (mNewData == null) {
                    // Both return paths unlock the lock taken above.
                    cameraFrameLock.unlock();
                    return texId;
                }
                cameraFrameLock.unlock();
                return iBeautyFilter.getBeautyTexId();
            }
        }
        // Beauty off or filter unusable: the stored raw copy is taken and cleared, so each preview
        // copy reaches the listener at most once.
        cameraFrameLock.lock();
        byte[] frame = rawFrame;
        rawFrame = null;
        cameraFrameLock.unlock();
        if (frame != null) {
            mirrorAndCallBack(frame, texId, texWidth, texHeight);
        }
        return texId;
    }


    private void mirrorAndCallBack(byte[] data, int texId, int width, int height) {
        if (onFrameAvailableListener != null) {
            // Stays 270 for the back camera. The front camera gets an angle from its sensor
            // orientation and the display rotation.
            int orientation = 270;
            int angle;
            // Index 1 is used for the front camera and 0 for any other facing, the same ids
            // buildCameraSettings sets.
            int cameraId = cameraStreamingSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 1 : 0;

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (cameraId == 1) {
                int degrees = getDisplayRotation();
                angle = (info.orientation + degrees) % 360;
                // Example: a sensor orientation of 270 at display rotation 0 gives (270+0)%360 =
                // 270, then (360-270)%360 = 90, so the listener gets orientation 90 with mirrored
                // data.
                angle = (360 - angle) % 360;  // compensate the mirror
                FrameDateUtils.mirror(data, width, height);
                orientation = angle;
            }
            if (onFrameAvailableListener != null) {
                onFrameAvailableListener.onFrameAvailable(data, texId, null, orientation, width, height);
            }
        }
    }

    private boolean canUsePGFilter() {
        // False when no external filter is set or it reports that it cannot filter. The SDK's
        // built-in beauty is used in that case.
        return iBeautyFilter != null && iBeautyFilter.canUseFilter();
    }

    private void buildMicSettings(boolean backgroundMusicFileOn) {

        microphoneStreamingSetting = new MicrophoneStreamingSetting();
        // Lets the SDK take audio over Bluetooth SCO, for example from a headset microphone.
        microphoneStreamingSetting.setBluetoothSCOEnabled(true);

    }

    private void buildCameraSettings() {
        cameraStreamingSetting = new CameraStreamingSetting();

        // Prefers the front camera, then the back camera. If the device reports neither facing, it
        // falls back to id 1.
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            cameraStreamingSetting.setCameraId(1);
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            cameraStreamingSetting.setCameraId(0);
        } else {
            cameraStreamingSetting.setCameraId(1);
        }
        // Must run after buildProfile. Encoding levels 1 and 2 (480P and 540P) get the SMALL
        // preview, and level 3 (720P) gets MEDIUM.
        if (mProfile.getEncodingSizeLevel() <= 2) {
            cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL);
        } else {
            cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM);
        }

        cameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9).setFocusMode("auto").//FOCUS_MODE_AUTO
                setContinuousFocusModeEnabled(true).setRecordingHint(false).setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(!canUsePGFilter())
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.8f));
        if (!canUsePGFilter()) {
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        }
    }


    public void setBeautyFilterConfig(final AbsFilterConfig filterConfigModel) {
        // Type 3 turns beauty on and rotates the texture by 90. Other types reset the rotation to
        // 0, and a beauty level of 0 turns beauty off and stops here.
        if (filterConfigModel.getFilterType() == 3) {
            setUseBeautyFilter(true);
            mediaStreamingManager.setTextureRotation(90);
        } else {
            mediaStreamingManager.setTextureRotation(0);

            if (filterConfigModel.beautyFilterLevel == 0) {
                setUseBeautyFilter(false);
                return;
            } else {
                setUseBeautyFilter(true);
            }
        }

        if (filterConfigModel.getFilterType() == 2) {
            QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) filterConfigModel;
            CameraStreamingSetting.FaceBeautySetting faceBeautySetting = cameraStreamingSetting.getFaceBeautySetting();
            // Percentages become fractions for the SDK's face beauty: red 50 gives redden 0.5, and
            // the same holds for softLength and white.
            faceBeautySetting.redden = qiniuFilterConfig.red / 100.0f;
            faceBeautySetting.beautyLevel = qiniuFilterConfig.softLength / 100.0f;
            faceBeautySetting.whiten = qiniuFilterConfig.white / 100.0f;
            mediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
        } else {
            // A config is forwarded to the external filter only when its type matches that
            // filter's type; otherwise it is ignored.
            if (iBeautyFilter.getFilterType() == filterConfigModel.getFilterType()) {
                iBeautyFilter.setFilterConfig(filterConfigModel);
            }
        }
    }

    private void buildProfile(int fps, int videoQuality, int targetBitrate, int maxBitrate, int minBitrate, int bitrateMode) {
        mProfile = new StreamingProfile();
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48000);
        // Bitrates arrive in kbps and are multiplied by 1024, so a target of 800 becomes 819200.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(fps, targetBitrate * 1024, 48, false);
        debugBuffer.append(" fps：").append(fps);
        debugBuffer.append(" 目标码率：").append(targetBitrate);

        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        mProfile.setVideoAdaptiveBitrateRange(minBitrate * 1024, maxBitrate * 1024);
        debugBuffer.append(" 最小码率：").append(minBitrate);
        debugBuffer.append(" 最大码率：").append(maxBitrate);

        // -1 disables adjustment, 0 makes it automatic and 1 manual. Any other value leaves the
        // profile's default mode.
        switch (bitrateMode) {
            case -1:
                debugBuffer.append(" 自动码率：").append("关闭");
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Disable);
                break;
            case 0:
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
                debugBuffer.append(" 自动码率：").append("自动");
                break;
            case 1:
                debugBuffer.append(" 自动码率：").append("手动");
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual);
                break;
        }

        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        mProfile.setDnsManager(getMyDnsManager()).setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        // Qualities 0 and 1 choose level 1 (480x854) and 3 chooses level 3 (720x1280). Any other
        // value, including 2, takes the default branch: level 2 (540x960).
        switch (videoQuality) {
            case 0:
            case 1:
                debugBuffer.append(" 分辨率：").append("480P");
                videoWidth = 480;
                videoHeight = 854;
                mProfile.setEncodingSizeLevel(1);
                break;
            default:
                mProfile.setEncodingSizeLevel(2);
                videoWidth = 540;
                videoHeight = 960;
                debugBuffer.append(" 分辨率：").append("540P");
                break;
            case 3:
                mProfile.setEncodingSizeLevel(3);
                debugBuffer.append(" 分辨率：").append("720P");
                videoWidth = 720;
                videoHeight = 1280;
                break;
        }
        // Applied last, after every other profile field is set.
        mProfile.setAVProfile(avProfile);
    }

    private void buildStreamManager(int mediaCodecEncodeType) {
        // Reset so that the first READY from the new manager posts onInitSuccess.
        readyingStreaming = false;
        AVCodecType codecType;
        // 1 selects software audio and video encoding; any other value selects hardware encoding
        // with surface input.
        switch (mediaCodecEncodeType) {
            case 1:
                codecType = AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC;
                debugBuffer.append(" 编码：").append("软编码");
                break;
            default:
                debugBuffer.append(" 编码：").append("硬编码-默认");
                codecType = AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC;
                break;

        }
        mediaStreamingManager = new MediaStreamingManager(YzApplication.context, surfaceView, codecType);
        mediaStreamingManager.setEncodingMirror(true);
        mediaStreamingManager.setNativeLoggingEnabled(Boolean.FALSE);
        mediaStreamingManager.setStreamingSessionListener(this);
        mediaStreamingManager.setStreamStatusCallback(this);
        mediaStreamingManager.setAudioSourceCallback(this);
        mediaStreamingManager.setStreamingStateListener(this);
        // The preview and texture callbacks are registered only when the external filter is usable
        // now. Otherwise onPreviewFrame and onDrawFrame are never hooked up, and neither is the
        // frame listener path.
        if (canUsePGFilter()) {
            mediaStreamingManager.setStreamingPreviewCallback(this);
            mediaStreamingManager.setSurfaceTextureCallback(this);
        }
        // prepare takes the settings built by setConfig. The resume right after it starts capture,
        // and state changes reach onStateChanged from then on.
        mediaStreamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, null, mProfile);
        mediaStreamingManager.setStreamingProfile(mProfile);
        mediaStreamingManager.resume();
        log("mediaStreamingManager.resume()");
    }

    private void reconnect() {
        // A loop that is already connecting keeps retrying, so a second one is not started.
        if (connecting) {
            log("已经正在连接");
            return;
        }
        log("reconnect");
        // The 2000 ms delay spaces reconnect attempts after a network failure.
        startStreamingOnThread(2000);
    }

    private void log(String message) {
        LogUtils.logStream("QiniuStreamer:" + message);
    }


    public int getDisplayRotation() {
        // Converts the display's rotation constant to degrees. An unknown value gives 0, and
        // without a view (for example after stopAndRelease) it returns 270.
        if (surfaceView != null) {
            WindowManager wm = (WindowManager) surfaceView.getContext().getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    return 270;
            }
            return 0;
        }
        return 270;
    }
}
