/*
 * Shows a live camera preview on a SurfaceHolder, records camera video and microphone audio into
 * an MP4 temp file, and plays that file back on the same surface. The surface callbacks drive the
 * lifecycle: surfaceChanged opens and configures the camera through startPreview and initCamera,
 * and surfaceDestroyed tears down the recorder, camera and preview through stop. record creates a
 * fresh output file and hands the shared camera to a MediaRecorder, while stopRecord ends it. The
 * camera, recorder, player and mStartPreview flag are shared state, and switchCamera restarts the
 * preview by calling stopPreview before startPreview.
 */
package com.ixnetor.community.helper.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ixnetor.common.util.CameraPreviewSizeUtils;
import com.ixnetor.common.util.DeviceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.ui.biz.zone.lisenter.VideoPlayLisenter;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.FileDirManager.PubDirType;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as the holder's callback in the constructor, so the surface lifecycle, not the
 * caller, opens and closes the camera.
 */
public class VideoRecoderHelper implements SurfaceHolder.Callback, MediaRecorder.OnErrorListener {

    private MediaRecorder   mMediaRecorder;
    protected Camera        camera;
    protected boolean       mStartPreview;
    protected SurfaceHolder mSurfaceHolder;
    private File            mVecordFile;
    private MediaPlayer     player;

    protected Parameters    mParameters   = null;

    protected List<Size>    mSupportedPreviewSizes;
    /**
     * These sizes are static and mutable, and prepareCameraParaments overwrites them on its
     * fallback path, so the change carries over to later previews and to every instance.
     */
    public static int       SMALL_VIDEO_WIDTH   = 720;
    public static int       SMALL_VIDEO_HEIGHT  = 1280;
                                                
    /**
     * MAX_FRAME_RATE is a static field, so it is already 20 here, and prepareCameraParaments
     * replaces this value with a rate the device supports.
     */
    protected int           mFrameRate              = MAX_FRAME_RATE;
    protected static int    MAX_FRAME_RATE          = 20;

	/**
	 * The facing constants double as camera ids, both here and in switchCamera.
	 */
	protected int           mCameraId     = CameraInfo.CAMERA_FACING_BACK;
	
    private VideoPlayLisenter   videoPlayLisenter;
    
    
    /**
     * Assigned only on the fallback path of prepareCameraParaments, where it becomes 640.
     */
    public static int mSupportedPreviewWidth;
    
    /**
     * The listener is stored only when a holder is given. Before Honeycomb a camera preview
     * surface must use push buffers, and from Honeycomb on the type is set automatically.
     */
    public VideoRecoderHelper(Activity context, SurfaceHolder mSurfaceHolder, VideoPlayLisenter videoPlayLisenter) {
        if (mSurfaceHolder != null) {
            mSurfaceHolder.addCallback(this);
            if (!DeviceUtils.hasHoneycomb()) {
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            this.videoPlayLisenter = videoPlayLisenter;
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only stores the holder, because the preview starts in surfaceChanged once the surface
        // has a size.
        this.mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.mSurfaceHolder = holder;
        System.out.println("-------surfaceChanged------- width = " + width + "---height--- = " + height);
        // startPreview is guarded by mStartPreview, so repeated size changes do not reopen a
        // camera that is already running.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder first makes later startPreview calls do nothing until a new surface
        // arrives.
        mSurfaceHolder = null;
        stop();
    }

    public void switchCamera() {
        if(mCameraId == CameraInfo.CAMERA_FACING_BACK)
        {
            switchCamera(CameraInfo.CAMERA_FACING_FRONT);
        }
        else
        {
            switchCamera(CameraInfo.CAMERA_FACING_BACK);
        }
    }
    
    /**
     * Deletes the previous recording before creating the next one, so only the latest file is kept
     * on disk. An IOException from the recorder setup is printed and not passed on.
     */
    public void record() {
        if (mVecordFile != null && mVecordFile.isFile()) {
            mVecordFile.delete();
        }
        createRecordDir();
        try {
            initRecord();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The MediaRecorder calls follow its required state order: camera and sources first, then
     * output format, then encoders, size and rate, then the output file, and prepare before start.
     * The camera must be unlocked before setCamera so the recorder can use it. This needs a live
     * surface and an output file.
     */
    private void initRecord() throws IOException {
        releaseRecord();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.reset();
        if (camera != null) {
            camera.unlock();
            mMediaRecorder.setCamera(camera);
        }
        mMediaRecorder.setOnErrorListener(this);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The recorded size and the 15 fps rate are fixed and independent of the preview size and
        // the mFrameRate chosen in prepareCameraParaments. The bit rate is 2,048,000 bits per
        // second.
        mMediaRecorder.setVideoSize(1280, 720);
        mMediaRecorder.setVideoEncodingBitRate(2048000);
        mMediaRecorder.setVideoFrameRate(15);
        // Uses the unadjusted sensor orientation, unlike the display orientation, which is changed
        // for the front camera.
        mMediaRecorder.setOrientationHint(getRecorderOrientation());
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
        // If prepare or start fails, abortRecord drops the recorder and locks the camera again, so
        // the preview code owns it again.
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            abortRecord();
        } catch (RuntimeException e) {
            e.printStackTrace();
            abortRecord();
        }catch (Exception e) {
            e.printStackTrace();
            abortRecord();
        }
    }

    /**
     * Locks the camera again because initRecord unlocked it for the recorder. A failure to lock is
     * only printed.
     */
    private void abortRecord() {
        releaseRecord();
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Releases any earlier player, prepares synchronously from the last recording path, and draws
     * on the preview surface. Listeners get playStart before start, and the completion handler
     * releases the player and reports playFinish. Any exception, such as a missing file, is only
     * printed, and no listener is told.
     */
    public void play() {
        try {
            releasePlayer();
            player = new MediaPlayer();
            Log.d("play:", "");
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String path = mVecordFile.getAbsolutePath();
            player.setDataSource(path);
            Log.d("play:", path);
            player.setDisplay(mSurfaceHolder);
            player.prepare();
            player.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                    if (videoPlayLisenter != null) {
                        videoPlayLisenter.playFinish();
                    }
                }
            });

            if (videoPlayLisenter != null) {
                videoPlayLisenter.playStart();
            }
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses and notifies only while something is actually playing.
     */
    public void playPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (videoPlayLisenter != null) {
                videoPlayLisenter.playPause();
            }
        }
    }

    /**
     * Resumes a paused player. After completion the player has been released and is null, so only
     * play can replay the file.
     */
    public void playStart() {
        if (player != null) {
            player.start();
            if (videoPlayLisenter != null) {
                videoPlayLisenter.playStart();
            }
        }
    }
    
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * createTempFile names the file as the current millis plus "temp", then random characters,
     * then ".mp4". If creation fails, mVecordFile keeps its former value.
     */
    private void createRecordDir() {
        File sampleDir = new File(FileDirManager.getPublicDir(PubDirType.PUB_DIR_TYPE_VIDEO));
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
        try {
            mVecordFile = File.createTempFile(
                    System.currentTimeMillis() + "temp", ".mp4", sampleDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The recorder must be stopped before it is released. freeCameraResource already nulls the
     * camera, so the stopPreview that follows only resets mStartPreview, which lets a later
     * startPreview open the camera again.
     */
    public void stop() {
        stopRecord();
        releaseRecord();
        freeCameraResource();
    	stopPreview();
    }

    /**
     * The error listener is cleared before release, and the field becomes null only when release
     * returns normally.
     */
    private void releaseRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            try {
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops but does not release the recorder. MediaRecorder.stop throws a RuntimeException when
     * no valid data was captured, for example when it is stopped right after start, and that
     * exception is only printed here.
     */
    public void stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            try {
                mMediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
            	e.printStackTrace();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(MediaRecorder recorder, int what, int extra) {

    }
    
    /**
     * The flag is set before the attempt, so after a failure it stays true and later calls do
     * nothing until stopPreview resets it. Releasing the player first frees the surface for the
     * camera. A failure is reported to the error listener as code 102 with msg 0.
     */
    public void startPreview() {
        if (!mStartPreview && mSurfaceHolder != null) {
            mStartPreview = true;
            try {
                releasePlayer();
                initCamera();
                if (mOnPreparedListener != null)
                    mOnPreparedListener.onPrepared();
            } catch (Exception e) {
                e.printStackTrace();
                if (mOnErrorListener != null) {
                    mOnErrorListener.onVideoError(102, 0);
                }
                Log.e("jianxi", "startPreview fail :" + e.getMessage());
            }
        }
    }
    
    /**
     * Camera.open() with no argument opens the first back-facing camera, and any other id is
     * opened directly. Parameters and orientation are applied before the preview starts. An
     * IOException from setPreviewDisplay is wrapped, so it reaches the catch in startPreview
     * together with open failures.
     */
    private void initCamera() {
        try {
            if (camera != null) {
                freeCameraResource();
            }
            if (mCameraId == CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open();
            } else {
                camera = Camera.open(mCameraId);
            }
            prepareCameraParaments();
            camera.setDisplayOrientation(getCameraOrientation());
            camera.startPreview();
            camera.setPreviewDisplay(mSurfaceHolder);
            onStartPreviewSuccess();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
       
    }
    
    /**
     * Unlike freeCameraResource, this releases the camera without locking it first. The field is
     * nulled and the flag reset even if a camera call throws.
     */
    public void stopPreview() {
        if (camera != null) {
        	try {
        		camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
			} catch (Exception e) {
				Log.e("jianxi", "stopPreview...");
			}
            camera = null;
        }
        mStartPreview = false;
    }

    /**
     * 初始化摄像头,设置分辨率等参数
     */
    protected void prepareCameraParaments() {
        // Frame rate choice: 20 is used if it is supported. Otherwise the list is sorted ascending
        // and the highest rate at or below 20 is taken, and if there is none, the lowest rate is
        // used. For example, [15, 24, 30] gives 15 and [24, 30] gives 24.
        mParameters = camera.getParameters();
        if (null == mParameters) {
            return;
        }
        List<Integer> supportedPreviewFrameRates = mParameters
                .getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates != null) {
            if (!supportedPreviewFrameRates.contains(MAX_FRAME_RATE)) {
            	Collections.sort(supportedPreviewFrameRates);
                boolean findRate = false;
                for (int i = supportedPreviewFrameRates.size() - 1; i >= 0; i--) {
                    if (supportedPreviewFrameRates.get(i) <= MAX_FRAME_RATE) {
                        mFrameRate = supportedPreviewFrameRates.get(i);
                        findRate = true;
                        break;
                    }
                }
                if (!findRate) {
                    mFrameRate = supportedPreviewFrameRates.get(0);
                }
            } else {
                mFrameRate = MAX_FRAME_RATE;
            }
        }
        
		// These vendor string keys are passed through as raw parameters, and rotation uses the
		// same value as the display orientation.
		mParameters.set("orientation", "portrait");
		mParameters.set("rotation", getCameraOrientation());
		mParameters.setPreviewFrameRate(mFrameRate);
		mSupportedPreviewSizes = mParameters.getSupportedPreviewSizes();
		// The size helper is asked for 720x1280. If it finds no match, the preview falls back to
		// 640x360, and the static SMALL_VIDEO sizes are rewritten: height becomes 360 and width
		// becomes 640 or 360, depending on NEED_FULL_SCREEN.
		Size optimalSize = CameraPreviewSizeUtils.getInstance().getOptimalSize(mSupportedPreviewSizes, SMALL_VIDEO_WIDTH, SMALL_VIDEO_HEIGHT);
        if (null == optimalSize) {
            Log.e(VideoRecoderHelper.class.getSimpleName(), "传入高度不支持或未找到对应宽度,请按照要求重新设置，否则会出现一些严重问题");
            mSupportedPreviewWidth = 640;
            checkFullWidth(640, 360);
            SMALL_VIDEO_HEIGHT = 360;
            mParameters.setPreviewSize(mSupportedPreviewWidth, SMALL_VIDEO_HEIGHT);
        } else {
            mParameters.setPreviewSize(optimalSize.width, optimalSize.height);
        }
        mParameters.setPreviewFormat(ImageFormat.YV12);

        // Focus mode is set only when getAutoFocusMode finds one the device supports.
        String autoFocus = getAutoFocusMode();
        if (StringUtils.isNotEmpty(autoFocus)) {
            mParameters.setFocusMode(autoFocus);
        }
        // The portrait scene mode is applied only to the front camera, and only if the device
        // lists it.
        if (mCameraId == CameraInfo.CAMERA_FACING_FRONT
                && isSupported(mParameters.getSupportedSceneModes(), Parameters.SCENE_MODE_PORTRAIT)) {
            mParameters.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
        }

        if (isSupported(mParameters.getSupportedWhiteBalance(), Camera.Parameters.WHITE_BALANCE_AUTO)) {
            mParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }

        // 使用视频防抖
        String supportedVideoStabilization = mParameters.get("video-stabilization-supported");
        // Comparing against the literal also covers the key being absent, when get returns null.
        if ("true".equals(supportedVideoStabilization)) {
            mParameters.set("video-stabilization", "true");
        }
        // Both spellings of the cam mode key are set, except on the three listed models.
        if (!DeviceUtils.isDevice("GT-N7100", "GT-I9308", "GT-I9300")) {
            mParameters.set("cam_mode", 1);
            mParameters.set("cam-mode", 1);
        }

        // None of the changes above take effect until this single call. mParameters is kept so the
        // flash methods can change it later.
        camera.setParameters(mParameters);
    }
    
    /** 是否需要全屏宽度 */
	public static boolean NEED_FULL_SCREEN;
	/**
	 * For example, the fallback call (640, 360) sets the width to 640 when NEED_FULL_SCREEN is
	 * true and to 360 when it is false.
	 */
	private void checkFullWidth(int fullWidth, int normalWidth) {
		if (NEED_FULL_SCREEN) {
			SMALL_VIDEO_WIDTH = fullWidth;
		} else
			SMALL_VIDEO_WIDTH = normalWidth;
	}
    
    /**
     * 获取聚焦方式
     */
    private String getAutoFocusMode() {
        // The priority order is continuous picture for the listed models, then continuous video,
        // then auto. It returns null when nothing matches or no parameters are loaded yet.
        if (mParameters != null) {
            List<String> focusModes = mParameters.getSupportedFocusModes();

            if ((Build.MODEL.startsWith("GT-I950") || Build.MODEL.endsWith("SCH-I959") || Build.MODEL
                    .endsWith("MEIZU MX3"))
                    && isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            }

            if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            }

            if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_AUTO)) {
                return Camera.Parameters.FOCUS_MODE_AUTO;
            }
        }
        return null;
    }

    /**
     * A null list, meaning the device reports nothing, counts as unsupported.
     */
    private boolean isSupported(List<String> supportedList, String mode) {
        return supportedList != null && supportedList.contains(mode);
    }
    
    /**
     * lock reclaims the camera from the recorder before release. Exceptions from these calls are
     * not caught here, so they reach the caller.
     */
    private void freeCameraResource() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns an empty string until a recording file has been created.
     */
    public String getVideoPath() {
        String path = "";
        if (this.mVecordFile != null) {
            return this.mVecordFile.getAbsolutePath();
        }
        return path;
    }

    protected OnPreparedListener            mOnPreparedListener;
    protected OnErrorListener               mOnErrorListener;
    /**
     * Called by initCamera after the preview starts. It does nothing here, so a subclass can
     * override it.
     */
    protected void onStartPreviewSuccess() {
    }
    public interface OnPreparedListener {
        public abstract void onPrepared();
    }
    
    public interface OnErrorListener {
        public abstract void onVideoError(int what, int msg);
    }

   /**
    * 获取摄像头旋转角度
    */
   private int getCameraOrientation() {
       // The front camera gets 360 minus the sensor orientation, so a sensor at 270 is displayed
       // at 90.
       CameraInfo cameraInfo = new CameraInfo();
       Camera.getCameraInfo(mCameraId, cameraInfo);
       System.out.println("-------getCameraOrientation------- = " + cameraInfo.orientation);
       if (mCameraId == CameraInfo.CAMERA_FACING_FRONT) {
           return 360 - cameraInfo.orientation;
       }
       return cameraInfo.orientation;
   }
   
   private int getRecorderOrientation() {
	   CameraInfo cameraInfo = new CameraInfo();
       Camera.getCameraInfo(mCameraId, cameraInfo);
       System.out.println("-------getCameraOrientation------- = " + cameraInfo.orientation);
       return cameraInfo.orientation;
   }



   /**
    * A null, empty or "off" mode switches to torch, and any other mode switches to off. The result
    * only means nothing threw, so it is true even when setFlashMode returns false because the
    * camera is closed.
    */
   public boolean toggleFlashMode() {
       boolean result = false;

       if (mParameters != null) {

           try {
               String mode = mParameters.getFlashMode();
               if (!TextUtils.isEmpty(mode) && !Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
                   setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
               } else {
                   setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
               }
               result = true;
           } catch (Exception e) {
               Log.e("jianxi", "toggleFlashMode", e);
           }
       }

       return result;
   }

   /**
    * Only torch and off are applied. Any other value changes nothing but still returns true.
    */
   private boolean setFlashMode(String arg) {
       boolean result = false;
       if (mParameters == null || camera == null) {
           return result;
       }

       try {
           if (Camera.Parameters.FLASH_MODE_TORCH.equals(arg)) {
               mParameters.setFlashMode(arg);
               camera.setParameters(mParameters);
           } else if (Camera.Parameters.FLASH_MODE_OFF.equals(arg)) {
               mParameters.setFlashMode(arg);
               camera.setParameters(mParameters);
           }
           result = true;
       } catch (Exception e) {
           Log.e("jianxi", "setFlashMode", e);
       }
       return result;
   }
   
   @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isSupportFrontCamera() {
       // Before Gingerbread the camera count API does not exist. After that, it reports true only
       // when exactly two cameras are present.
       if (!DeviceUtils.hasGingerbread()) {
           return false;
       }
       return 2 == Camera.getNumberOfCameras();
   }
   
   /**
    * Ids other than the two facing constants are ignored. stopPreview clears the flag, so
    * startPreview reopens with the new id, provided a surface is still attached.
    */
   private void switchCamera(int cameraId) {
       if (cameraId != CameraInfo.CAMERA_FACING_BACK &&
               cameraId != CameraInfo.CAMERA_FACING_FRONT) {
           return;
       }
       mCameraId = cameraId;
       stopPreview();
       startPreview();

   }
}
