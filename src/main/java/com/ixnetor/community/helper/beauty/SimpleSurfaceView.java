/*
 * Shows a camera preview on this view's surface and forwards each NV21 preview frame to a
 * registered listener. When the surface is created, the camera opens (front id 1 when supported,
 * otherwise back id 0), a preview size is picked, and the preview starts with this view as the
 * frame callback. When the surface is destroyed, or destroy() is called, the camera is released
 * and the encoder closed. width and height hold the chosen preview size and are read by the frame
 * callback, snapshot saving and layout. Measuring and layout size the view from
 * mViewWidth/mViewHeight and the preview aspect ratio, so setSurfaceWidthAndHeight or the sized
 * constructor should supply the view size first.
 */
package com.ixnetor.community.helper.beauty;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.ixnetor.common.util.CheckPhoneCameraAuthirityUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.helper.picture.YzImagePathCallback;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.util.VideoDataCutPicUtils;

import java.io.IOException;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public class SimpleSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Starting preview size; initCameara overwrites both with the size applied to the camera, and
     * frame listeners and snapshots read them.
     */
    int width = 720;
    int height = 480;
    /**
     * Reference to the most recent preview buffer; it stays null until the first frame arrives.
     */
    byte[] videoData;

    int framerate = 20;
    int bitrate = 2500000;

    AvcEncoder avcCodec;

    SurfaceHolder m_surfaceHolder;
    public Camera m_camera;

    private OnFrameAvailableListener mOnFrameAvailableHandler;
    private OnEGLContextListener mOnEGLContextHandler;

    private int mViewWidth = 0;
    private int mViewHeight = 0;

    private int mContentWidth;
    private int mContentHeight;

    private int[] sizes;

    private int previewHeight;
    private int previewWidth;

    /**
     * 1 selects the front camera and 0 the back; it also decides the rotation reported with each
     * frame.
     */
    private int cameraId = 1;
    private boolean onlyBackCamera = false;
    private boolean isGetSize = false;

    public SimpleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleSurfaceView(Context context) {
        super(context);
        init();
    }
    public SimpleSurfaceView(Context context,int mViewWidth,int mViewHeght) {
        super(context);
        this.mViewWidth = mViewWidth;
        this.mViewHeight = mViewHeght;
        init();
    }

    private void init() {
        // The encoder is built with the starting 720x480 size, before any camera size is chosen.
        avcCodec = new AvcEncoder(width, height, framerate, bitrate);
        m_surfaceHolder = getHolder();
        m_surfaceHolder.setFixedSize(width, height);
        m_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        m_surfaceHolder.addCallback(this);

        // Reads sizes[0] and sizes[1], so the returned array needs at least two entries; a zero in
        // either leaves the preview size at 0 until initCameara or layout fills it.
        sizes = CheckPhoneCameraAuthirityUtils.getCameraPreSize();
        if (sizes[0] != 0 && sizes[1] != 0) {
            previewWidth = sizes[0];
            previewHeight = sizes[1];
        }

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera arg1) {
        // Only the reference is kept, not a copy; getUPloadImaPath(callback) saves whatever buffer
        // this points to.
        videoData = data;

        // Front-camera frames are reported as 270 degrees and back-camera frames as 90; frames go
        // out as raw bytes with texture id 0 and a null EGL context.
        int rotation = cameraId == 1 ? 270 : 90;
        if (mOnFrameAvailableHandler != null) {
            mOnFrameAvailableHandler.onFrameAvailable(data, 0, null, rotation,
                    width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The EGL listener is notified before the camera opens, so it runs before any frame can be
        // delivered.
        if (mOnEGLContextHandler != null) {
            mOnEGLContextHandler.onEGLContextReady();
        }
        initCameara();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        destroyCamera();
        avcCodec.close();
    }


    private void initCameara() {
        // Cleared so that a later destroyCamera releases this camera again.
        isDestroyCamera = false;
        if (m_camera == null) {
            // Without front camera support, id 0 is forced and onlyBackCamera is set, which makes
            // switchCamera return false.
            if (VideoRecoderHelper.isSupportFrontCamera()) {
                m_camera = Camera.open(cameraId);
                onlyBackCamera = false;
            } else {
                cameraId = 0;
                m_camera = Camera.open(cameraId);
                onlyBackCamera = true;
            }
        }

        // An IOException here is only printed, and setup continues.
        try {
            m_camera.setPreviewDisplay(m_surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Camera.Parameters parameters = m_camera.getParameters();

        List<Integer> list = parameters.getSupportedPreviewFormats();

        for (Integer val : list) {
            Log.i("jw", "val:" + val);
        }
        // The first supported size with both sides at least the starting 720x480 is taken,
        // so the result depends on the list order. width and height are reset first, so a later
        // search does not start from the previous camera's size.
        if (!isGetSize) {
            width = 720;
            height = 480;
            List<Camera.Size> previewList = parameters.getSupportedPreviewSizes();
            // With one or no supported sizes, or no size of at least 720x480, width and height
            // stay 720x480. For example, the list [640x480, 1280x720, 1920x1080] picks 1280x720.
            if (previewList.size() > 1) {
                for (Camera.Size size : previewList) {
                    if (size.width >= width && size.height >= height) {
                        previewWidth = size.width;
                        width = previewWidth;
                        previewHeight = size.height;
                        height = previewHeight;
                        Log.i("jw", "size==" + size.width + " " + size.height);
                        break;
                    }
                    Log.i("jw", "size==" + size.width + " " + size.height);
                }
            }
        }

        parameters.setPreviewSize(width, height);
        parameters.setPictureSize(width, height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Display and picture rotation are fixed at 90 for both cameras; only the rotation
        // reported in onPreviewFrame differs by camera.
        m_camera.setDisplayOrientation(90);
        parameters.setRotation(90);


        try {
            m_camera.setParameters(parameters);
        } catch (Exception e) {
            Log.i("jw", "camera error:" + Log.getStackTraceString(e));
            // fall back to 1080p when the chosen size is rejected
            parameters.setPreviewSize(1920, 1080);
            parameters.setPictureSize(1920, 1080);
            width = 1920;
            height = 1080;
            try {
                m_camera.setParameters(parameters);
            } catch (Exception e1) {
                e1.printStackTrace();
                // If 1920x1080 is also rejected, width and height are read back from the camera's
                // current preview size, so listeners and layout get the size the frames really
                // have.
                Camera.Size actualSize = m_camera.getParameters().getPreviewSize();
                width = actualSize.width;
                height = actualSize.height;
            }
        }

        // The callback is registered before startPreview so that frames from the start reach
        // onPreviewFrame.
        m_camera.setPreviewCallback(this);

        m_camera.startPreview();

    }


    public interface OnFrameAvailableListener {

        void onFrameAvailable(byte[] data, int textureId,
                              EGLContext eglContext, int mDegree, int width, int height);
    }

    boolean isDestroyCamera = false;

    private void destroyCamera() {
        // isDestroyCamera makes a second call, such as destroy() after surfaceDestroyed, do
        // nothing. The callback is removed before stopping so no frame arrives after release, and
        // m_camera is nulled so initCameara opens a new one.
        if (m_camera != null && !isDestroyCamera) {
            isGetSize = false;
            isDestroyCamera = true;
            m_camera.setPreviewCallback(null);
            m_camera.stopPreview();
            m_camera.release();
            m_camera = null;
        }
    }

    public void setOnFrameAvailableHandler(OnFrameAvailableListener onFrameAvailableHandler) {
        mOnFrameAvailableHandler = onFrameAvailableHandler;
    }


    public int getDisplayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Maps the display's Surface rotation constant to degrees; any other value gives 0.
        switch (rotation) {
            case Surface.ROTATION_0: {
                return 0;
            }
            case Surface.ROTATION_90: {
                return 90;
            }
            case Surface.ROTATION_180: {
                return 180;
            }
            case Surface.ROTATION_270: {
                return 270;
            }
        }
        return 0;
    }

    public void setOnEGLContextHandler(
            OnEGLContextListener onEGLContextHandler) {
        mOnEGLContextHandler = onEGLContextHandler;
    }

    public boolean switchCamera() {
        // Toggles between ids 1 and 0, releases the current camera and opens the other with a
        // fresh size search; it returns false without change when only the back camera exists.
        if (onlyBackCamera) return false;
        cameraId = cameraId == 1 ? 0 : 1;
        destroyCamera();
        initCameara();
        return true;
    }

    public void destroy() {
        destroyCamera();
        avcCodec.close();
    }


    // Call-back interface
    public interface OnEGLContextListener {
        public void onEGLContextReady();
    }

    /**
     * Saves the given frame data as an image and passes its path to the callback.
     *
     * @param mUPloadImaPath
     */
    public void getUPloadImaPath(byte[] mData, int mWidth, int mHeight, YzImagePathCallback mUPloadImaPath) {
        VideoDataCutPicUtils.instance().saveBitmapByData(mData, mWidth, mHeight, mUPloadImaPath);
    }

    /**
     * Saves the last preview frame as an image and passes its path to the callback.
     *
     * @param mUPloadImaPath
     */
    public void getUPloadImaPath(YzImagePathCallback mUPloadImaPath) {

        // Uses the last preview buffer with the current width and height; before the first frame,
        // videoData is null.
        getUPloadImaPath(videoData, width, height, mUPloadImaPath);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (previewHeight == 0 || previewWidth == 0) {
            //这里只是为了保护 视频宽高不会生存 不同比例的 图片要完全填充
            previewHeight = height;
            previewWidth = width;
        }

        int videoHeight = previewHeight;  //诺获取失败 就填充属性参数
        int videoWidth = previewWidth;
        int screenWidth = mViewWidth;
        int screenHeight = mViewHeight;

        LogUtils.debug("yaoshi, SimpleSurfaceView -> video:(" + videoHeight + "," + videoWidth + ")  screen:(" + screenWidth + "," + screenHeight + ")");

        //视频宽高比， 屏幕宽高比
        float videoRatio = videoWidth / (float) videoHeight;
        // videoRatio divides width by height, but screenRatio divides height by width, because
        // with display orientation 90 the camera's width lies along the view's height. Example: a
        // 1080x1920 view at full device width with a 1280x720 preview gives both ratios 1.778, so
        // the else branch yields content 1080x1920.
        float screenRatio = screenHeight / (float) screenWidth;

        /**
         * 视频 + 图片：完全填充;
         */
        if (screenWidth < ScreenUtils.getScreenWidth(getContext())) {

            // A view narrower than the device screen fills its width, with height equal to width ×
            // videoRatio; for example, 360 wide at 1.778 gives 640. A view width of 0 also lands
            // here and gives 0x0.
            mContentWidth = screenWidth;
            mContentHeight = Math.round(screenWidth * videoRatio);
            int diffHeight = (mContentHeight - getMeasuredHeight()) / 2;
            /**
             * 视频 ：按比例
             */
        } else if (videoRatio > screenRatio) {

            // When the preview is relatively taller than the view, the width fills and the height
            // may exceed the view.
            mContentWidth = screenWidth;
            mContentHeight = Math.round(screenWidth * videoRatio);
            int diffHeight = (mContentHeight - getMeasuredHeight()) / 2;
            /**
             * 图片：完全填充
             */
        } else {
            // Otherwise the height fills and the width is scaled by videoHeight/videoWidth.
            mContentWidth = Math.round(screenHeight * ((videoHeight / (float) videoWidth)));
            mContentHeight = screenHeight;
            int diffWidth = (mContentWidth - getMeasuredWidth()) / 2;
        }

        LogUtils.debug("yaoshi, SimpleSurfaceView -> content:(" + mContentWidth + "," + mContentHeight + ")");
        LogUtils.debug("yaoshi, SimpleSurfaceView mIsLonger:  (" + l + "," + t + "," + r + "," + b + ")");

        // r and b are ignored; the view spans the computed content size from its left-top corner,
        // which can reach past the bounds its parent assigned.
        super.layout(l, t, l + mContentWidth, t + mContentHeight);

    }

    public void setSurfaceWidthAndHeight(int surfaceViewWidth, int surfaceViewHeight) {
        // These values are read by both onMeasure and layout on their next pass.
        mViewHeight = surfaceViewHeight;
        mViewWidth = surfaceViewWidth;
        LogUtils.debug("yaoshi, SimpleSurfaceView -> setSurfaceWidthAndHeight:(" + mViewWidth + "," + mViewHeight + ")");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden; the view always measures to mViewWidth x
        // mViewHeight, which is 0x0 if never set.
        setMeasuredDimension(mViewWidth, mViewHeight);
        LogUtils.debug("yaoshi, SimpleSurfaceView -> onMeasure:(" + mViewWidth + "," + mViewHeight + ")");
    }
}
