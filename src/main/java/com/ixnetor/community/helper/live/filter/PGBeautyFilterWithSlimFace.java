/*
 * Adapts PGSkinUtilsWithSlimFace to IBeautyFilter for filter type 3, applying skin colour,
 * softening, slim face and big eyes from a PgFilterConfigWithBigEyesSlimFace to camera frames. The
 * constructor creates the skin utilities, setBeautyConfig supplies the key, and setCameraInfo must
 * run before switchCamera, which reuses cameraInfo. releaseFilterOrPause pauses and sets
 * isRelease, and on exit also drops the utilities. resumeFilter builds new utilities from the
 * stored config and clears the flag. processFrame and getBeautyFrame do nothing or return null
 * while isRelease is set.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;

import us.renbenix.prettifyengine.entity.CameraInfo;

public class PGBeautyFilterWithSlimFace implements
		IBeautyFilter<PGFilterKey, PgFilterConfigWithBigEyesSlimFace> {
	private PgFilterConfigWithBigEyesSlimFace pgFilterConfig;
	private PGFilterKey      filterKey;
	private CameraInfo       cameraInfo;
	private PGSkinUtilsWithSlimFace skinUtils;

	public PGBeautyFilterWithSlimFace(PgFilterConfigWithBigEyesSlimFace pgFilterConfig) {
		this.pgFilterConfig = pgFilterConfig;
		skinUtils = new PGSkinUtilsWithSlimFace(YzApplication.context);
		log("PGBeautyFilter");
	}

	@Override
	public void setBeautyConfig(PGFilterKey beautyConfig) {
		this.filterKey = beautyConfig;
		// beautyConfig must be non-null, since its key is read at once.
		skinUtils.setKey(filterKey.getBeautyFilterKey());
		log("setBeautyConfig");
	}

	@Override
	public boolean isRelease() {
		return isRelease;
	}

	private boolean isRelease;

	private void log(String msg) {
		LogUtils.i("PGBeautyFilter:" + msg);
	}

	@Override
	public void setCameraInfo(int previewWidth, int previewHeight, int screenOri, int cameraOri, boolean isFront) {
		// CameraInfo is created once and then updated in place.
		if (cameraInfo == null) {
			cameraInfo = new CameraInfo(previewWidth, previewHeight, screenOri, cameraOri, isFront);
		}
		cameraInfo.previewWidth = previewWidth;
		cameraInfo.previewHeight = previewHeight;
		cameraInfo.cameraOri = cameraOri;
		cameraInfo.screenOri = screenOri;
		cameraInfo.isFront = isFront;
		skinUtils.setCameraInfo(cameraInfo);
	}

	@Override
	public void getOutputToScreen(int width, int height) {
		skinUtils.GetOutputToScreen(width, height);
	}

	@Override
	public void switchCamera(boolean isFrontCamera) {
		// Requires a prior setCameraInfo call; orientation is fixed at 270 for the front camera
		// and 90 for the back.
		cameraInfo.isFront = isFrontCamera;
		cameraInfo.cameraOri = isFrontCamera ? 270 : 90;
		skinUtils.onSwitchCamera(cameraInfo);
	}

	@Override
	public void processFrame(boolean isOpenFlash, byte[] buff, int rotation, boolean isFrontCamera) {
		if (isRelease)
			return;
		skinUtils.frameProcess(buff, rotation, isOpenFlash, false, isFrontCamera);
	}

	@Override
	public boolean canUseFilter() {
		// Stays false until setBeautyConfig has supplied a key.
		return filterKey != null && filterKey.isBeautyFilter();
	}

	@Override
	public void setFilterConfig(PgFilterConfigWithBigEyesSlimFace beautyFilterConfig) {
		this.pgFilterConfig = beautyFilterConfig;
		// Colour values are on a 0–100 scale and are passed as fractions, so white 60 becomes 0.6;
		// softLength, slimFace and bigEyes are passed unscaled.
		skinUtils.SetSkinColor(pgFilterConfig.pink / 100F,
				pgFilterConfig.white / 100F,
				pgFilterConfig.red / 100F);
		skinUtils.SetSkinSoftenStrength( pgFilterConfig.softLength);
		skinUtils.setFaceShapingParam(pgFilterConfig.slimFace, pgFilterConfig.bigEyes);
	}

	@Override
	public void releaseFilterOrPause(boolean isExit) {
		LogUtils.debug("PGSkinUtilsWithSlimFace releaseFilterOrPause:" + isExit);
		if (skinUtils != null) {
			skinUtils.pause();
		}
		isRelease = true;
		if (isExit) {
			// After an exit, resumeFilter must run before methods that use skinUtils without a
			// null check, such as setFilterConfig or switchCamera.
			skinUtils = null;
		}
	}

	@Override
	public void resumeFilter() {
		LogUtils.debug("PGSkinUtilsWithSlimFace resumeFilter");
		// The new instance is built from the stored pgFilterConfig, so settings applied through
		// setFilterConfig survive a pause and resume.
		skinUtils = new PGSkinUtilsWithSlimFace(YzApplication.context,
				pgFilterConfig.pink/100F,
				pgFilterConfig.white/100F,
				pgFilterConfig.red/100F,
				pgFilterConfig.softLength,
				pgFilterConfig.bigEyes,
				pgFilterConfig.slimFace);
		skinUtils.onresume();
		isRelease = false;
	}

	@Override
	public byte[] getBeautyFrame() {
		if (isRelease)
			return null;
		return skinUtils.getSkinSoftenByte();
	}

	@Override
	public int getBeautyTexId() {
		// Returns 0 (no texture) after an exit, until resumeFilter.
		if (skinUtils == null)
			return 0;
		return skinUtils.getSkinSoftenTextureId();
	}

	@Override
	public int getFilterType() {
		// Fixed at 3, matching the type that FilterManager maps to
		// PgFilterConfigWithBigEyesSlimFace.
		return 3;
	}

	/**
	 * Frames go through processFrame here, so this method and setResolution do nothing.
	 */
	@Override
	public void onProcessData(byte[] bytes, int width, int height) {

	}

	@Override
	public void setResolution(int cameraWidth, int cameraHeight) {

	}
}
