/*
 * Declares the engine operations its callers use, and holds no behaviour of its own. Frames come
 * in as a texture ID plus size, or as raw bytes through renderSticker. Results go out as a texture
 * ID, to the screen, or as a ByteBuffer. Most setters return a boolean, while the lifecycle and
 * sticker calls return nothing.
 */
package us.renbenix.prettifyengine.interfaces;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

public interface IPrettifyApi {

    int GetOutputTextureID();

    void Switch2DStickerWH(boolean isRotated);

    boolean SetSkinSoftenStrength(int softenStrength);

    boolean SetSkinColor(float dstR, float dstG, float dstB);

    boolean SetColorFilterStrength(int strength);

    boolean GetOutputToScreen(int screenWidth, int screenHeight);

    boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation outputOrientation);

    boolean SetColorFilterByName(String prefix);

    boolean SetSizeForAdjustInput(int width, int height);

    boolean SetInputFrameByTexture(int texID, int width, int height);

    boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat outputFormat);

    ByteBuffer SkinSoftenGetResult();

    boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algo);

    boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation inputOri);

    void setUseBigEyeSlimFace(boolean enable);

    void SetFaceShapingParam(int type, int value);


    void prePare();

    void onCameraOriChanged(int screenOrientation, boolean isMirror);

    void release();

    /**
     * The vertical-mirror flag is given once here, while onCameraOriChanged carries its own
     * separate mirror flag with each orientation change.
     */
    boolean InitialiseEngine(String assertMgr, boolean verticalMirror, byte[] skModel);

    void RunEngine();

    void renderSticker(byte[] data);

    void setCameraInfo(CameraInfo cameraInfo);
}
