/*
 * Implements IPrettifyApi by forwarding every call to a LocalPrettifyEngine owned by this instance
 * alone, unlike SharedEngineApi, whose engine is held through PrettifyEngineHolder. The engine is
 * built and given the Context in the constructor, so it exists before InitialiseEngine or any
 * setter is reached. Return values and failures come straight from the engine, and this class adds
 * no checks of its own.
 */
package us.renbenix.prettifyengine;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.assist.LocalPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.interfaces.IPrettifyApi;

public class LocalEngineApi implements IPrettifyApi {

    /**
     * Created once per instance and never reassigned, so release affects only this wrapper's
     * engine.
     */
    private LocalPrettifyEngine localEngine;
    public LocalEngineApi(Context context) {
        localEngine = new LocalPrettifyEngine();
        // init takes the Context here, and the license-based InitialiseEngine step is a separate,
        // later call on the same engine.
        localEngine.init(context);
    }

    @Override
    public boolean InitialiseEngine(String licensePath, boolean gpu, byte[] deviceModel) {
        // The license path, GPU flag and device model bytes pass through unchanged.
        return localEngine.initialiseEngine(licensePath, gpu, deviceModel);
    }

    @Override
    public void RunEngine() {
        localEngine.runEngine();
    }

    @Override
    public boolean SetInputFrameByTexture(int texture, int width, int height) {
        // Passes the texture id and size through and returns the engine's boolean result.
        return localEngine.setInputFrameByTexture(texture, width, height);
    }

    @Override
    public boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) {
        return localEngine.setOrientForAdjustInput(orientation);
    }

    @Override
    public boolean SetSizeForAdjustInput(int width, int height) {
        return localEngine.setSizeForAdjustInput(width, height);
    }

    @Override
    public boolean SetSkinSoftenStrength(int strength) {
        return localEngine.setSkinSoftenStrength(strength);
    }

    @Override
    public boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algo) {
        return localEngine.setSkinSoftenAlgorithm(algo);
    }

    @Override
    public boolean SetColorFilterByName(String filterName) {
        return localEngine.setColorFilterByName(filterName);
    }

    @Override
    public boolean SetColorFilterStrength(int strength) {
        return localEngine.setColorFilterStrength(strength);
    }

    @Override
    public boolean SetSkinColor(float r, float g, float b) {
        return localEngine.setSkinColor(r, g, b);
    }

    @Override
    public boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        return localEngine.setOutputOrientation(orientation);
    }

    @Override
    public boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat fmt) {
        return localEngine.setOutputFormat(fmt);
    }

    @Override
    public boolean GetOutputToScreen(int screenWidth, int screenHeight) {
        return localEngine.getOutputToScreen(screenWidth, screenHeight);
    }

    @Override
    public ByteBuffer SkinSoftenGetResult() {
        return localEngine.skinSoftenGetResult();
    }

    @Override
    public int GetOutputTextureID() {
        return localEngine.getOutputTextureId();
    }

    @Override
    public void renderSticker(byte[] faceData) {
        // faceData goes to the engine as given, with no length or null check here.
        localEngine.renderSticker(faceData);
    }

    @Override
    public void release() {
        // Releases this instance's engine directly, with no reference counting.
        localEngine.release();
    }

    @Override
    public void onCameraOriChanged(int type, boolean oriEnabled) {
        localEngine.onCameraOriChanged(type, oriEnabled);
    }

    @Override
    public void setCameraInfo(CameraInfo cameraInfo) {
        localEngine.setCameraInfo(cameraInfo);
    }

    @Override
    public void prePare() {
        // prePare maps to applyStickerConfig here, while SharedEngineApi maps it to the shared
        // engine's prepare.
        localEngine.applyStickerConfig();
    }

    @Override
    public void Switch2DStickerWH(boolean fitModel) {
        localEngine.switch2DStickerWH(fitModel);
    }

    @Override
    public void SetFaceShapingParam(int type, int value) {
        // type and value reach the engine without validation.
        localEngine.setFaceShapingParam(type, value);
    }

    @Override
    public void setUseBigEyeSlimFace(boolean enable) {
        localEngine.setUseBigEyeSlimFace(enable);
    }
}
