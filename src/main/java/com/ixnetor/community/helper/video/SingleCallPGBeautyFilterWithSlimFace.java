/*
 * Adapts a per-frame skin-beauty helper to IBeautyFilter and adds slim-face and big-eyes shaping.
 * The constructor creates the helper. setBeautyConfig passes it the engine key, and setCameraInfo
 * fills a CameraInfo object reused across calls. The first onProcessData call makes the helper
 * initialise its engine before it renders. releaseFilterOrPause pauses the helper and sets
 * isRelease, which makes the frame paths return early. resumeFilter rebuilds the helper from the
 * stored config. Processed output is read back through getBeautyFrame or getBeautyTexId.
 */
package com.ixnetor.community.helper.video;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;

import us.renbenix.prettifyengine.entity.CameraInfo;

public class SingleCallPGBeautyFilterWithSlimFace implements IBeautyFilter<PGFilterKey, PgFilterConfigWithBigEyesSlimFace> {

    /**
     * Latest config; resumeFilter reads its values to rebuild the helper.
     */
    private PgFilterConfigWithBigEyesSlimFace pgFilterConfig;
    private PGFilterKey filterKey;
    /**
     * True until the first onProcessData. That call passes it on as the helper's first-frame flag,
     * so the engine is initialised there.
     */
    private boolean isFirstFrame = true;
    /**
     * Created on the first setCameraInfo call and then updated in place. The same object is handed
     * to the helper each time.
     */
    private CameraInfo cameraInfo;

    private SingleCallPGSkinUtilsWithSlimFace skinUtils;
    /**
     * Set by releaseFilterOrPause and cleared by resumeFilter. It blocks onProcessData, the
     * four-argument processFrame and getBeautyFrame.
     */
    private boolean isRelease;

    public SingleCallPGBeautyFilterWithSlimFace(PgFilterConfigWithBigEyesSlimFace pgFilterConfig) {
        this.pgFilterConfig = pgFilterConfig;
        skinUtils = new SingleCallPGSkinUtilsWithSlimFace(YzApplication.context);
        log("PGBeautyFilter");
    }

    @Override
    public void setBeautyConfig(PGFilterKey beautyConfig) {
        filterKey = beautyConfig;
        // The key must be set before the first frame, because the helper's engine initialisation
        // reads it.
        skinUtils.setKey(filterKey.getBeautyFilterKey());
        log("setBeautyConfig");
    }

    @Override
    public boolean isRelease() {
        return isRelease;
    }

    private void log(String message) {
        LogUtils.i("PGBeautyFilter:" + message);
    }

    @Override
    public void setResolution(int previewWidth, int previewHeight) {

    }

    @Override
    public void setCameraInfo(int previewWidth, int previewHeight, int screenOri, int cameraOri, boolean isFront) {
        // The first call builds the object with all five values. Later calls update width,
        // orientations and facing, but previewHeight keeps its first value.
        if (cameraInfo == null) {
            cameraInfo = new CameraInfo(previewWidth, previewHeight, screenOri, cameraOri, isFront);
        }
        cameraInfo.previewWidth = previewWidth;
        cameraInfo.cameraOri = cameraOri;
        cameraInfo.screenOri = screenOri;
        cameraInfo.isFront = isFront;
        skinUtils.setCameraInfo(cameraInfo);
    }

    @Override
    public void getOutputToScreen(int preViewWidth, int previewHeight) {
        skinUtils.GetOutputToScreen(preViewWidth, previewHeight);
    }

    @Override
    public void onProcessData(byte[] sticker2DData, int cameraTexture, int cameraFace) {
        if (isRelease) {
            return;
        }
        skinUtils.setCamereFace(cameraFace);
        // isFirstFrame goes into the isFaceMode slot, which the helper reads as its first-frame
        // flag. Auto face detection is off and facing is true.
        processFrame(sticker2DData, cameraTexture, isFirstFrame, false, true);
        isFirstFrame = false;
    }

    @Override
    public void switchCamera(boolean isFront) {
        cameraInfo.isFront = isFront;
        // Front camera gets orientation 270 and back camera 90, before the helper reapplies input
        // orientation and size.
        cameraInfo.cameraOri = isFront ? 270 : 90;
        skinUtils.onSwitchCamera(cameraInfo);
    }

    @Override
    public void processFrame(boolean isFaceMode, byte[] cameraData, int cameraTexture, boolean isFacing) {
        if (!isRelease) {
            // isFaceMode is forwarded as the helper's first-frame flag, and auto face detection
            // stays off.
            skinUtils.frameProcess(cameraData, cameraTexture, isFaceMode, false, isFacing);
        }
    }

    public void processFrame(byte[] sticker2DData, int cameraTexture, boolean isFaceMode, boolean isAutoDetectFace
            , boolean isFacing) {
        // This overload skips the isRelease check.
        skinUtils.frameProcess(sticker2DData, cameraTexture, isFaceMode, isAutoDetectFace, isFacing);
    }

    @Override
    public boolean canUseFilter() {
        // Usable only once a key is set and it is flagged as a beauty filter.
        return filterKey != null && filterKey.isBeautyFilter();
    }

    @Override
    public void setFilterConfig(PgFilterConfigWithBigEyesSlimFace config) {
        pgFilterConfig = config;
        // Colour values are divided by 100, so pink 50 becomes 0.5f. Softness and the shaping
        // levels pass through unscaled.
        float pink = pgFilterConfig.pink / 100f;
        float red = pgFilterConfig.red / 100f;
        float white = pgFilterConfig.white / 100f;
        int softLength = pgFilterConfig.softLength;
        skinUtils.SetSkinColor(pink, white, red);
        skinUtils.SetSkinSoftenStrength(softLength);

        int faceShapingLevel = pgFilterConfig.slimFace;
        int eyeShapingLevel = pgFilterConfig.bigEyes;
        // The argument order slimFace then bigEyes matches the helper's parameters.
        skinUtils.setFaceShapingParam(faceShapingLevel, eyeShapingLevel);
    }

    @Override
    public void releaseFilterOrPause(boolean releaseEngine) {
        LogUtils.debug("PGSkinUtilsWithSlimFace releaseFilterOrPause:" + releaseEngine);
        // pause releases the engine. With releaseEngine true, the helper reference is also
        // dropped, and resumeFilter creates a new one.
        if (skinUtils != null) {
            skinUtils.pause();
        }
        isRelease = true;
        if (releaseEngine) {
            skinUtils = null;
        }
    }

    @Override
    public void resumeFilter() {
        LogUtils.debug("PGSkinUtilsWithSlimFace resumeFilter");
        // The new helper receives the settings through its constructor, so they are applied when
        // its engine initialises rather than through change flags.
        skinUtils = new SingleCallPGSkinUtilsWithSlimFace(YzApplication.context, pgFilterConfig.pink / 100f,
                                                          pgFilterConfig.white / 100f, pgFilterConfig.red / 100f,
                                                          pgFilterConfig.softLength,
                                                          pgFilterConfig.bigEyes, pgFilterConfig.slimFace);
        // Prepares the SDK again and marks the filter name and strength for reapplication on the
        // next frame.
        skinUtils.onresume();
        isRelease = false;
    }

    @Override
    public byte[] getBeautyFrame() {
        if (!isRelease) {
            return skinUtils.getSkinSoftenByte();
        }
        // While released, no frame bytes are returned.
        return null;
    }

    @Override
    public int getBeautyTexId() {
        return skinUtils.getSkinSoftenTextureId();
    }

    @Override
    public int getFilterType() {
        return 3;
    }


}
