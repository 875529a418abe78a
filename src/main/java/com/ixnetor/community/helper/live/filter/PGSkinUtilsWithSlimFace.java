/*
 * Wraps a PGPrettifySDK instance that beautifies camera frames with skin colour, skin softening,
 * colour filters and face shaping. The setters only store values and raise change flags.
 * frameProcess sends each flagged value to the engine and clears its flag before running the
 * engine, so new settings reach the engine on the next processed frame. Call setCameraInfo and
 * setKey before the first frameProcess with initEngine true, because initialisation reads the
 * preview size from mCameraInfo and passes the key to the engine. pause releases the engine;
 * onresume prepares it again and re-flags the colour filter settings.
 */
package com.ixnetor.community.helper.live.filter;

import android.content.Context;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SettingManager;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine.PG_Orientation;
import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine.PG_PixelFormat;
import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine.PG_SoftenAlgorithm;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.utils.FileReadUtils;

public class PGSkinUtilsWithSlimFace {
	
	private Context mContext;
	private PGPrettifySDK mPGSkinUtils;
	private CameraInfo mCameraInfo;
	
	private float mPinkValue = 0.5f;
	private float mWhitenValue = 0.5f;
	private float mReddenValue = 0.5f;
	private String key;
	
	/**
	 * Change flags: a setter or onresume sets each one, and frameProcess clears it once the value
	 * has been sent to the engine.
	 */
	private boolean mSkinChange;
	private boolean mFilterChange;
	
	private int mSoftenValue = 70;
	private boolean mSoftenChange;
	
	private String mFilterName = "";
	
	private int mFilterStrength = 100;
	private boolean mFilterStrengthChange;
	
	private PG_SoftenAlgorithm mAlgorithm;
	private boolean mAlgorithmChange;
	/**
	 * Face shaping values; both are forced to 1 when the big-eyes/slim-face setting is off.
	 */
	private int slimFace=0;
	private int bigEyes=0;
	
	public PGSkinUtilsWithSlimFace(Context context){
		mContext = context;
		mPGSkinUtils = new PGPrettifySDK(context, false);
	}
	
	
	public PGSkinUtilsWithSlimFace(Context context,float pinkValue,float whitenValue,float reddenValue,int softenValue,int bigEyes,int slimFace){
		this(context);
		this.mPinkValue=pinkValue;
		this.mWhitenValue=whitenValue;
		this.mReddenValue=reddenValue;	
		this.mSoftenValue=softenValue;
		// With the setting off, the given values are ignored and 1 is stored for both.
		if(SettingManager.getInstance().isBigEyesSlimFace()){
			this.slimFace=slimFace;
			this.bigEyes=bigEyes;
		}else{
			this.slimFace=1;
			this.bigEyes=1;
		}
	}
	
	
	public void setCameraInfo(CameraInfo cameraInfo){
		mPGSkinUtils.setCameraInfo(cameraInfo);
		mCameraInfo = cameraInfo;
	}
	
	/**
	 * Besides storing the camera info, this re-applies the input orientation and size, using the
	 * same rule as initEngine: front camera 90, back camera 270.
	 */
	public void onSwitchCamera(CameraInfo info){
		
		mPGSkinUtils.setCameraInfo(info);
		mCameraInfo = info;
		
		mPGSkinUtils.onCameraOriChanged(info.cameraOri, info.isFront);
		
		if(info.isFront){					
			mPGSkinUtils.SetOrientForAdjustInput(PG_Orientation.PG_OrientationRightRotate90);
		}else{
			mPGSkinUtils.SetOrientForAdjustInput(PG_Orientation.PG_OrientationRightRotate270);								
		}			
		
		mPGSkinUtils.SetSizeForAdjustInput(info.previewWidth, info.previewHeight);
		
	}
	
	
	public void setKey(String key){
		this.key = key;
	}
	
	public void SetSkinColor(float pinkValue, float whitenValue, float reddenValue){
		
		mSkinChange = true;
		
		mPinkValue = pinkValue;
		mWhitenValue = whitenValue;
		mReddenValue = reddenValue;
	}
	
	public void SetSkinSoftenStrength(int strength){
		
		mSoftenChange = true;
		
		mSoftenValue = strength;
		
	}
	
	public void GetOutputToScreen(int screenWidth, int screenHeight)  {
		
		mPGSkinUtils.GetOutputToScreen(screenWidth, screenHeight);
	}
	
	
	public void setFaceShapingParam(int slimFace, int bigEyes){
		if(SettingManager.getInstance().isBigEyesSlimFace()){
			this.slimFace=slimFace;
			this.bigEyes=bigEyes;
		}else{
			this.slimFace=1;
			this.bigEyes=1;
		}
		// Unlike the other setters, this sends the values to the engine at once, as well as
		// storing them for frameProcess.
		mPGSkinUtils.SetFaceShapingParam(this.bigEyes,this.slimFace);
	}

	
	/**
	 * Configures the engine in a fixed sequence after InitialiseEngine, which loads a face model
	 * from a raw resource. The input size comes from mCameraInfo, so the engine needs camera info
	 * set beforehand. Initial skin colour and soften strength come from the stored fields, so
	 * values set earlier are applied here without any change flag.
	 */
	private void initEngine(boolean is1080P, boolean isFront){
		LogUtils.debug("引擎初始化："+mPGSkinUtils.InitialiseEngine(key, is1080P, 
				FileReadUtils.getFileContent(mContext, R.raw.megvii_facepp_model)));
		mPGSkinUtils.SetSizeForAdjustInput(mCameraInfo.previewWidth, mCameraInfo.previewHeight);
		if(isFront){
			LogUtils.i("校正：90");
			mPGSkinUtils.SetOrientForAdjustInput(PG_Orientation.PG_OrientationRightRotate90);
		}else
		{
			LogUtils.i("校正：270");
			mPGSkinUtils.SetOrientForAdjustInput(PG_Orientation.PG_OrientationRightRotate270);
		}
		mPGSkinUtils.SetOutputFormat(PG_PixelFormat.PG_Pixel_NV21);
		mPGSkinUtils.SetOutputOrientation(PG_Orientation.PG_OrientationRightRotate270);
		mPGSkinUtils.SetSkinColor(mPinkValue,mWhitenValue,mReddenValue);
		mPGSkinUtils.Switch2DStickerWH(true);
		mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
		mPGSkinUtils.SetSkinSoftenAlgorithm(PG_SoftenAlgorithm.PG_SoftenAlgorithmContrast);
	}
	
	
	public void frameProcess(byte[] sticker, int texture, boolean initEngine, boolean is1080P, boolean isFront){
		
		if(initEngine){
			initEngine(is1080P, isFront);
		}
		
		if(mFilterChange){
			mPGSkinUtils.SetColorFilterByName(mFilterName);
			mFilterChange = false;
		}
		
		if(mFilterStrengthChange){
			mPGSkinUtils.SetColorFilterStrength(mFilterStrength);
			mFilterStrengthChange = false;
		}
		
		if(mSoftenChange){
			mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
			mSoftenChange = false;
		}
		
		if(mSkinChange){
			mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
			mSkinChange = false;
		}
		
		if(mAlgorithmChange){
			mPGSkinUtils.SetSkinSoftenAlgorithm(mAlgorithm);
			mAlgorithmChange = false;
		}
		
		// A texture id of 0 or less skips the input step, so the engine runs without a new input
		// texture from this call.
		if(texture>0){
			
			mPGSkinUtils.SetInputFrameByTexture(texture, mCameraInfo.previewWidth, mCameraInfo.previewHeight);
			
		}
		
		if(sticker!=null){
			
			mPGSkinUtils.renderSticker(sticker);
			
		}
		
		mPGSkinUtils.RunEngine();

		// Face shaping is re-sent on every call, after the engine run.
		mPGSkinUtils.setUseBigEyeSlimFace(true);
		mPGSkinUtils.SetFaceShapingParam(bigEyes,slimFace);
	}
	
	
	public byte[] getSkinSoftenByte(){
		ByteBuffer byteBuffer = mPGSkinUtils.SkinSoftenGetResult();
		if(byteBuffer==null){
			return null;
		}
		// clear() resets position to 0 and limit to capacity, so the whole buffer is copied
		// whatever earlier reads did; for example, a capacity of 1000 gives a 1000-byte array.
		byteBuffer.clear();
		byte[] bytes = new byte[byteBuffer.capacity()];
		byteBuffer.get(bytes, 0, bytes.length);
		return bytes;
	}
	
	public int getSkinSoftenTextureId(){
		return mPGSkinUtils.GetOutputTextureID();
	}
	
	
	public void pause(){
		LogUtils.debug("释放引擎");
		mPGSkinUtils.release();
	}
	
	public void onresume(){
		LogUtils.debug("恢复引擎");
		mPGSkinUtils.prePare();
		// Re-flagged so the filter name and strength are pushed again on the first frame after the
		// engine is prepared.
		mFilterChange = true;
		mFilterStrengthChange = true;
	}
	
}
