/*
 * Wraps a PGPrettifySDK instance and defers most setting changes to the next frame. Setters store
 * a value and raise a change flag. frameProcess initialises the engine when told it is the first
 * frame, applies and clears each pending flag, feeds in the camera texture and optional sticker
 * bytes, runs the engine, then applies face shaping. setKey and setCameraInfo must come before the
 * first frame, since initEngine reads both the key and the preview size. pause releases the SDK,
 * and onresume prepares it again.
 */
package com.ixnetor.community.helper.video;

import android.content.Context;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SettingManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.utils.FileReadUtils;

public class SingleCallPGSkinUtilsWithSlimFace {
    // 引擎初始化使用的 key
    private String key;
    // 标记下一帧需要更新滤镜强度
    private boolean mFilterStrengthChange;
    // 标记下一帧需要切换滤镜
    private boolean mFilterChange;

    private Context mContext;

    /**
     * These defaults reach the engine in initEngine if no setter has changed them.
     */
    private float mPinkValue = 0.5f;
    private float mWhitenValue = 0.5f;
    private float mReddenValue = 0.5f;
    private int mSoftenValue = 70;
    // 标记下一帧需要更新美肤强度
    private boolean mSoftenChange;

    private String mFilterName = "";
    private int mFilterStrength = 100;
    private PGSkinPrettifyEngine.PG_SoftenAlgorithm mAlgorithm;
    // 标记下一帧需要切换美肤算法
    private boolean mAlgorithmChange;
    private PGPrettifySDK mPGSkinUtils;


    private CameraInfo mCameraInfo;
    private int bigEyes;
    private int slimFace;
    // 标记下一帧需要更新美肤系数
    private boolean mSkinChange;

    public SingleCallPGSkinUtilsWithSlimFace(final Context context) {
        mContext = context;
        // The seven-argument constructor chains here, so every instance owns its own SDK object.
        mPGSkinUtils = new PGPrettifySDK(context, false);
    }

    public SingleCallPGSkinUtilsWithSlimFace(final Context context, float mPinkValue, float mWhitenValue,
                                             float mReddenValue, int mSoftenValue, final int bigEyes,
                                             final int slimFace) {
        this(context);
        this.mPinkValue = mPinkValue;
        this.mWhitenValue = mWhitenValue;
        this.mReddenValue = mReddenValue;
        this.mSoftenValue = mSoftenValue;
        // With the setting off, both shaping levels are forced to 1 whatever arguments are given.
        // setFaceShapingParam uses the same rule.
        if (SettingManager.getInstance().isBigEyesSlimFace()) {
            this.bigEyes = bigEyes;
            this.slimFace = slimFace;
        } else {
            this.bigEyes = 1;
            this.slimFace = 1;
        }
    }

    /**
     * Only a reference is kept. initEngine and frameProcess read the preview size from it.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        mPGSkinUtils.setCameraInfo(cameraInfo);
        this.mCameraInfo = cameraInfo;
    }

    public void onSwitchCamera(CameraInfo cameraInfo) {
        mPGSkinUtils.setCameraInfo(cameraInfo);
        this.mCameraInfo = cameraInfo;
        // Unlike setCameraInfo, a switch reapplies orientation and input size at once: front uses
        // Rotate90, back uses Rotate270.
        mPGSkinUtils.onCameraOriChanged(cameraInfo.cameraOri, cameraInfo.isFront);
        if (cameraInfo.isFront) {
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate90);
        } else {
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
        }
        mPGSkinUtils.SetSizeForAdjustInput(cameraInfo.previewWidth, cameraInfo.previewHeight);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void SetSkinColor(float mPinkValue, float mWhitenValue, float mReddenValue) {
        // The values are only stored here. The SDK receives them on the next frameProcess.
        mSkinChange = true;
        this.mPinkValue = mPinkValue;
        this.mWhitenValue = mWhitenValue;
        this.mReddenValue = mReddenValue;
    }

    //设置美肤的强度
    public void SetSkinSoftenStrength(int iValue) {
        mSoftenChange = true;
        mSoftenValue = iValue;
    }

    //调节输出给前端的尺寸
    public void GetOutputToScreen(int iWidth, int iHeight) {
        mPGSkinUtils.GetOutputToScreen(iWidth, iHeight);
    }

    public void setFaceShapingParam(final int slimFace, final int bigEyes) {
        if (SettingManager.getInstance().isBigEyesSlimFace()) {
            this.slimFace = slimFace;
            this.bigEyes = bigEyes;
        } else {
            this.slimFace = 1;
            this.bigEyes = 1;
        }
        // Applied to the SDK at once, and applied again from these fields after every RunEngine.
        // Note that the SDK call takes bigEyes first.
        mPGSkinUtils.SetFaceShapingParam(this.bigEyes, this.slimFace);
    }

    /**
     * Logs the result of InitialiseEngine, called with the key and the bundled face model
     * resource. It then sets input size and orientation, NV21 output rotated 270, skin colour,
     * adaptive sticker size, softness and the contrast algorithm.
     */
    private void initEngine(final boolean isAutoDetectFace, final boolean isFacing) {
        LogUtils.debug("引擎初始化：" + mPGSkinUtils.InitialiseEngine(key, isAutoDetectFace ,FileReadUtils
                .getFileContent(mContext, R.raw.megvii_facepp_model)));
        /**
         * 设置输入（相机采样数据）帧大小
         */
        mPGSkinUtils.SetSizeForAdjustInput(mCameraInfo.previewWidth, mCameraInfo.previewHeight);
        /**
         * 设置输入帧方向
         */
        if (isFacing) {
            LogUtils.i("校正：90");
            // isFacing true selects Rotate90, false selects Rotate270.
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate90);
        } else {
            LogUtils.i("校正：270");
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
        }
        /**
         * 设置输出数据格式为 NV21
         */
        mPGSkinUtils.SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat.PG_Pixel_NV21);
        /**
         * 设置输出帧方向
         */
        mPGSkinUtils.SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
        /**
         * 设置美颜的程度：粉嫩、美白、红润
         */
        mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
        /**
         * 切换2D贴纸的渲染尺寸为自适应当前美肤窗口
         */
        mPGSkinUtils.Switch2DStickerWH(true);
        /**
         * 设置美肤强度
         */
        mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
        /**
         * 设置美肤算法
         */
        mPGSkinUtils.SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm.PG_SoftenAlgorithmContrast);
    }

    //美肤
    public void frameProcess(byte[] byWaterMark2D, int iTexture, boolean isFirstFrame, boolean isAutoDetectFace, boolean isFacing) {
        /**
         * 引擎初始化/暂停释放后重新初始化
         */
        if (isFirstFrame) {
            //初始化引擎
            initEngine(isAutoDetectFace, isFacing);
        }
        /**
         * 切换滤镜
         */
        if (mFilterChange) {
            mPGSkinUtils.SetColorFilterByName(mFilterName);
            // Each flag is cleared after use, so a pending change reaches the SDK once.
            mFilterChange = false;
        }
        /**
         * 设置滤镜强度
         */
        if (mFilterStrengthChange) {
            mPGSkinUtils.SetColorFilterStrength(mFilterStrength);
            mFilterStrengthChange = false;
        }
        /**
         * 调整美肤强度
         */
        if (mSoftenChange) {
            mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
            mSoftenChange = false;
        }
        /**
         * 调整美肤系数
         */
        if (mSkinChange) {
            mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
            mSkinChange = false;
        }
        /**
         * 切换美肤算法
         */
        if (mAlgorithmChange) {
            mPGSkinUtils.SetSkinSoftenAlgorithm(mAlgorithm);
            mAlgorithmChange = false;
        }
        /**
         * 从纹理方式输入相机数据
         */
        if (iTexture > 0) {
            // A texture id of 0 or below skips texture input. The size comes from mCameraInfo, so
            // setCameraInfo must have run first.
            mPGSkinUtils.SetInputFrameByTexture(iTexture, mCameraInfo.previewWidth, mCameraInfo.previewHeight);
        }
        /**
         * 渲染贴纸到输入数据中
         */
        if (byWaterMark2D != null) {
            // With null sticker bytes, no sticker is rendered for this frame.
            mPGSkinUtils.renderSticker(byWaterMark2D);
        }
        /**
         * 开始处理当前帧
         */
        mPGSkinUtils.RunEngine();
        // Face shaping is switched on and its levels are set from the stored fields after each
        // RunEngine call.
        mPGSkinUtils.setUseBigEyeSlimFace(true);
        mPGSkinUtils.SetFaceShapingParam(bigEyes, slimFace);
    }

    /**
     * Does nothing; the face value is discarded.
     */
    public void setCamereFace(int face) {
    }

    //获取美肤后的图像数据
    public byte[] getSkinSoftenByte() {
        ByteBuffer buffer = mPGSkinUtils.SkinSoftenGetResult();
        // If the SDK has no result, null is returned.
        if (null == buffer) return null;
        ((Buffer) buffer).clear();
        // After clear, position is 0 and limit equals capacity, so the whole buffer is copied. A
        // capacity of N gives N bytes whatever the earlier position was.
        byte[] byWaterMark2D = new byte[buffer.capacity()];
        buffer.get(byWaterMark2D, 0, byWaterMark2D.length);
        return byWaterMark2D;
    }

    //获取美肤后的图像纹理ID
    public int getSkinSoftenTextureId() {
        return mPGSkinUtils.GetOutputTextureID();
    }

    //暂停并释放引擎
    public void pause() {
        LogUtils.debug("释放引擎");
        // Releases the SDK; nothing resets the change flags here.
        mPGSkinUtils.release();

    }

    //引擎的恢复使用
    public void onresume() {
        LogUtils.debug("恢复引擎");
        mPGSkinUtils.prePare();
        // On the next frame the filter name and strength are sent again, since the prepared SDK is
        // treated as not yet holding them.
        mFilterChange = true;
        mFilterStrengthChange = true;
    }
}
