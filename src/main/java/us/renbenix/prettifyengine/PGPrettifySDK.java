/*
 * Public facade that picks an IPrettifyApi at construction and gates every call on the device's
 * API level. With supportGPUImage true it uses SharedEngineApi, which joins the process-wide
 * engine in PrettifyEngineHolder. Otherwise it builds a LocalEngineApi with its own engine. Below
 * level 18, each method returns false, null or 0, or does nothing, without touching the chosen
 * api.
 */
package us.renbenix.prettifyengine;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.interfaces.IPrettifyApi;

public class PGPrettifySDK {

    public static String TAG = PGPrettifySDK.class.getSimpleName();
    /**
     * Chosen once in the constructor and never replaced.
     */
    private IPrettifyApi mApi;
    // 系统版本低于 18 时所有接口都不执行
    private int mVersion;

    public PGPrettifySDK(Context context, boolean supportGPUImage) {
        // The api is created even when the level is below 18, so a SharedEngineApi still acquires
        // and initialises the shared engine in that case.
        mApi = supportGPUImage ? new SharedEngineApi(context) : new LocalEngineApi(context);
        // Read once; the level cannot change while the app runs, so every gate below compares this
        // stored value.
        mVersion = android.os.Build.VERSION.SDK_INT;
    }

    public boolean InitialiseEngine(String licensePath, boolean gpu, byte[] deviceModel) {
        if (mVersion < 18) {
            return false;
        }
        // Below level 18, false is returned before the license is used, the same value a failed
        // initialisation returns.
        return mApi.InitialiseEngine(licensePath, gpu, deviceModel);
    }

    public void RunEngine() {
        if (mVersion < 18) {
            return;
        }
        mApi.RunEngine();
    }

    public boolean SetInputFrameByTexture(int texture, int width, int height) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetInputFrameByTexture(texture, width, height);
    }

    public boolean SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetOrientForAdjustInput(orientation);
    }

    public boolean SetSizeForAdjustInput(int width, int height) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetSizeForAdjustInput(width, height);
    }

    public boolean SetSkinSoftenStrength(int strength) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetSkinSoftenStrength(strength);
    }

    public boolean SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algo) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetSkinSoftenAlgorithm(algo);
    }

    public boolean SetColorFilterByName(String filterName) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetColorFilterByName(filterName);
    }

    public boolean SetColorFilterStrength(int strength) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetColorFilterStrength(strength);
    }

    public boolean SetSkinColor(float r, float g, float b) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetSkinColor(r, g, b);
    }

    public boolean SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetOutputOrientation(orientation);
    }

    public boolean SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat fmt) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.SetOutputFormat(fmt);
    }

    public boolean GetOutputToScreen(int screenWidth, int screenHeight) {
        if (mVersion < 18) {
            return false;
        }
        return mApi.GetOutputToScreen(screenWidth, screenHeight);
    }

    public ByteBuffer SkinSoftenGetResult() {
        if (mVersion < 18) {
            return null;
        }
        // Null below level 18, so callers must check before reading the buffer.
        return mApi.SkinSoftenGetResult();
    }

    public void renderSticker(byte[] faceData) {
        if (mVersion < 18) {
            return;
        }
        mApi.renderSticker(faceData);
    }

    public int GetOutputTextureID() {
        if (mVersion < 18) {
            return 0;
        }
        // Returns 0 below level 18 in place of a texture id.
        return mApi.GetOutputTextureID();
    }

    public void release() {
        if (mVersion < 18) {
            return;
        }
        // On a SharedEngineApi this drops its reference in PrettifyEngineHolder, and the shared
        // engine stops only when no other reference remains.
        mApi.release();
    }

    public void onCameraOriChanged(int type, boolean oriEnabled){
        if (mVersion < 18) {
            return ;
        }
        mApi.onCameraOriChanged(type, oriEnabled);
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        if (mVersion < 18) {
            return ;
        }
        mApi.setCameraInfo(cameraInfo);
    }

    public void prePare() {
        if (mVersion < 18) {
            return ;
        }
        // Maps to applyStickerConfig on a local engine and to prepare on the shared one.
        mApi.prePare();
    }

    public void Switch2DStickerWH(boolean fitModel) {
        if (mVersion < 18) {
            return ;
        }
        // fitModel is forwarded unchanged to the chosen api.
        mApi.Switch2DStickerWH(fitModel);
    }

    public void SetFaceShapingParam(int type, int value) {
        if (mVersion < 18) {
            return;
        }
        // type and value are not checked here.
        mApi.SetFaceShapingParam(type, value);
    }

    public void setUseBigEyeSlimFace(boolean enable) {
        if (mVersion < 18) {
            return;
        }
        // Like every setter here, this call is silently skipped below level 18.
        mApi.setUseBigEyeSlimFace(enable);
    }

}
