/*
 * Implements IPrettifyApi on the single engine kept by PrettifyEngineHolder, counting itself as an
 * SDK-side holder. The constructor acquires a reference and then runs init with its Context, and
 * release or releaseEngine drops that reference. Each method fetches the engine from the holder
 * anew and forwards the call. As a result, every SharedEngineApi instance drives the same engine.
 */
package us.renbenix.prettifyengine;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.interfaces.IPrettifyApi;

public class SharedEngineApi implements IPrettifyApi {

    public SharedEngineApi(Context context) {
        // acquire must come first: it creates the engine when none is active, and before the first
        // acquire getEngine returns null.
        PrettifyEngineHolder.acquire(true);
        // init runs on every construction, even when another holder already created and
        // initialised the engine.
        PrettifyEngineHolder.getEngine().init(context);
    }

    /**
     * Drops the SDK-side reference. The engine's resources are released and its thread stops only
     * if no other holder still uses it.
     */
    public void releaseEngine() {
        // Each call lowers the SDK-side count by one, so calling it twice for one instance counts
        // as two releases.
        PrettifyEngineHolder.release(true);
    }

    @Override
    public void prePare() {
        // Maps to prepare on the shared engine, whereas LocalEngineApi maps prePare to
        // applyStickerConfig.
        PrettifyEngineHolder.getEngine().prepare();
    }

    @Override
    public void setCameraInfo(CameraInfo cameraInfo) {
        PrettifyEngineHolder.getEngine().setCameraInfo(cameraInfo);
    }

    @Override
    public void onCameraOriChanged(int type, boolean oriEnabled) {
        PrettifyEngineHolder.getEngine().onCameraOriChanged(type, oriEnabled);
    }

    @Override
    public boolean InitialiseEngine(String licensePath, boolean gpu, byte[] deviceModel) {
        // The shared engine is initialised with this caller's license path, GPU flag and device
        // model, which affects every holder.
        return PrettifyEngineHolder.getEngine().initialiseEngine(licensePath, gpu, deviceModel);
    }

    @Override
    public boolean SetSizeForAdjustInput(int width, int height) {
        return PrettifyEngineHolder.getEngine().setSizeForAdjustInput(width, height);
    }

    @Override
    public boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format) {
        return PrettifyEngineHolder.getEngine().setOutputFormat(format);
    }

    @Override
    public boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm) {
        return PrettifyEngineHolder.getEngine().setSkinSoftenAlgorithm(algorithm);
    }

    @Override
    public boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) {
        return PrettifyEngineHolder.getEngine().setOrientForAdjustInput(orientation);
    }

    @Override
    public boolean SetInputFrameByTexture(int texture, int width, int height) {
        return PrettifyEngineHolder.getEngine().setInputFrameByTexture(texture, width, height);
    }

    @Override
    public void RunEngine() {
        // Runs with whatever input and settings any holder last gave the shared engine.
        PrettifyEngineHolder.getEngine().runEngine();
    }

    @Override
    public boolean GetOutputToScreen(int screenWidth, int screenHeight) {
        return PrettifyEngineHolder.getEngine().getOutputToScreen(screenWidth, screenHeight);
    }

    @Override
    public boolean SetColorFilterStrength(int strength) {
        return PrettifyEngineHolder.getEngine().setColorFilterStrength(strength);
    }

    @Override
    public boolean SetSkinColor(float r, float g, float b) {
        return PrettifyEngineHolder.getEngine().setSkinColor(r, g, b);
    }

    @Override
    public boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        return PrettifyEngineHolder.getEngine().setOutputOrientation(orientation);
    }

    @Override
    public boolean SetSkinSoftenStrength(int strength) {
        // Strength is forwarded unchecked and applies to the engine that every holder shares.
        return PrettifyEngineHolder.getEngine().setSkinSoftenStrength(strength);
    }

    @Override
    public void release() {
        // Dropping the reference releases the engine's resources only when it was the last one,
        // so a holder that still uses the engine keeps them.
        releaseEngine();
    }

    @Override
    public ByteBuffer SkinSoftenGetResult() {
        return PrettifyEngineHolder.getEngine().skinSoftenGetResult();
    }

    @Override
    public int GetOutputTextureID() {
        return PrettifyEngineHolder.getEngine().getOutputTextureId();
    }

    @Override
    public boolean SetColorFilterByName(String filterName) {
        return PrettifyEngineHolder.getEngine().setColorFilterByName(filterName);
    }

    @Override
    public void renderSticker(byte[] faceData) {
        PrettifyEngineHolder.getEngine().renderSticker(faceData);
    }

    @Override
    public void Switch2DStickerWH(boolean fitModel) {
        PrettifyEngineHolder.getEngine().switch2DStickerWH(fitModel);
    }

    @Override
    public void SetFaceShapingParam(int type, int value) {
        // type and value pass through without checks.
        PrettifyEngineHolder.getEngine().setFaceShapingParam(type, value);
    }

    @Override
    public void setUseBigEyeSlimFace(boolean enable) {
        // After the last holder releases, getEngine keeps returning the released engine until a
        // later acquire replaces it, so calls like this one still reach that object.
        PrettifyEngineHolder.getEngine().setUseBigEyeSlimFace(enable);
    }
}
