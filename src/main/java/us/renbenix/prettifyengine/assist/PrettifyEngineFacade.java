/*
 * Wraps a skin-prettify engine, a sticker controller and a GL context manager behind instance
 * methods. All of their state is held in static fields, so every instance of this class shares one
 * engine, one set of stickers and one camera setting. init must run first: it creates the engine
 * and sticker controller and stores the context. Engine-backed calls go through ensureEngine and
 * throw once release has cleared the engine. Sticker loading decrypts an index file, registers the
 * face actions the stickers name, and routes detected actions back to the sticker controller. GL
 * methods quietly do nothing until ensureGLContext has created the manager.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.support.runtime.ContextInitializer;
import com.support.runtime.WorkerTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

import us.renbenix.pgskinprettifyengine.PGGLContextManager;
import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.AuthenticateInfoHolder;
import us.renbenix.prettifyengine.EngineSettings;
import us.renbenix.prettifyengine.FaceActionRecognizer;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.entity.SkNative;
import us.renbenix.prettifyengine.sticker.StickerController;
import us.renbenix.prettifyengine.utils.FileUtils;
import us.renbenix.prettifyengine.utils.LogUtils2;

public class PrettifyEngineFacade {

    /**
     * Set by init and cleared by release. Because the field is static, it is shared by every
     * instance.
     */
    private static PGSkinPrettifyEngine engine;


    /**
     * Replaces the static engine, sticker controller and context each time it is called. The
     * sticker controller is built around this engine instance.
     */
    public void init(Context context) {
        engine = new PGSkinPrettifyEngine();
        stickerController = new StickerController(context, engine);
        PrettifyEngineFacade.context = context;
        ContextInitializer.init(context);
    }

    /**
     * 配置贴纸
     */
    public void applyStickerConfig() {
        // This does nothing beyond the engine check unless loadStickers has stored a sticker set.
        // It re-applies that set, registers its actions again and installs a listener that
        // forwards detected face actions to the sticker controller.
        ensureEngine();
        if (skNative != null) {
            stickerController.applySticker(skNative);
            if (skNative.itemList != null) {
                registerStickerActions(skNative.itemList);
                FaceActionRecognizer.getInstance().setListener(new FaceActionRecognizer.FaceActionRecognizerListener() {
                    @Override
                    public void onFaceActionDetected(String action) {
                        stickerController.updateFaceAction(action);
                    }
                });
            }
        }
    }

    /**
     * Required by processCameraFrame and onCameraOriChanged. setCameraInfo2 fills it in.
     */
    private static CameraInfo cameraInfo;

    public void setCameraInfo2(CameraInfo cameraInfo) {
        // The assignment goes through this but writes the static field, so the camera info set
        // here is shared by every instance.
        this.cameraInfo = cameraInfo;
    }

    public void onCameraOriChanged(int newOri, Boolean isFront) {
        // screenOri is overwritten only when the controller adjusts the orientation. For example,
        // newOri 90 adjusted to 270 sets screenOri to 270, while an unchanged 90 leaves cameraInfo
        // untouched. When a change happens, cameraInfo must already be set or this throws
        // NullPointerException.
        int value = stickerController.adjustOrientation(newOri, isFront);
        if (value != newOri) {
            cameraInfo.screenOri = value;
        }
    }

    public void applyCameraOri(int newOri, Boolean isFront) {
        // Passes the orientation to the sticker controller without touching the stored camera
        // info.
        stickerController.setOrientation(newOri, isFront);
    }

    private static StickerController stickerController;
    private static SkNative skNative;

    public void loadStickers(String skPath) {
        try {
            // The sticker set's config is read from index.json inside skPath and decrypted before
            // it is parsed.
            String jsonContent = AuthenticateInfoHolder.decrypt(FileUtils.readFile(new File(skPath + "/index.json")));
            // An empty result is logged and the method returns, leaving any previously loaded
            // sticker set in place.
            if (TextUtils.isEmpty(jsonContent)) {
                Log.e(PGPrettifySDK.TAG, "sticker config file err!");
                return;
            }
            // skNative is replaced before it is applied, so an exception thrown by applySticker
            // still leaves the new set stored.
            skNative = SkNative.build(jsonContent, skPath);
            stickerController.applySticker(skNative);
            if (skNative.itemList != null) {
                registerStickerActions(skNative.itemList);
                FaceActionRecognizer.getInstance().setListener(new FaceActionRecognizer.FaceActionRecognizerListener() {
                    @Override
                    public void onFaceActionDetected(String action) {
                        stickerController.updateFaceAction(action);
                    }
                });
            }
        } catch (Exception e) {
            // Every failure is printed and swallowed, so the caller cannot tell whether loading
            // succeeded.
            e.printStackTrace();
        }
    }

    public void clearStickers() {
        // The controller is given null before the field is cleared. After that, applyStickerConfig
        // and initialiseEngine find no sticker set and skip it.
        stickerController.applySticker(null);
        skNative = null;
    }

    private static Context context;

    public boolean initialiseEngine(String authcode, boolean processSrc) {
        // Delegates with a null key, which is then stored in EngineSettings.
        return initialiseEngine(authcode, processSrc, null);
    }

    public boolean initialiseEngine(String authcode, boolean processSrc, byte[] key) {
        ensureEngine();
        // The key is stored in EngineSettings before the auth code is parsed.
        EngineSettings.key = key;
        AuthenticateInfoHolder.parseAuthInfo(authcode);
        String engineKey = AuthenticateInfoHolder.getKey();

        // When parsing yields no key, the method returns false and the engine is never
        // initialised.
        if (TextUtils.isEmpty(engineKey)) {
            Log.e(PGPrettifySDK.TAG, "InitialiseEngine() params key is wrong");
            return false;
        }
        // Actions named by the loaded sticker set are registered with the recognizer before the
        // engine starts.
        if (skNative != null && skNative.itemList != null) registerStickerActions(skNative.itemList);
        // Uses the static context saved by init, so init must have run before this.
        return engine.InitialiseEngine(context, engineKey, processSrc);
    }

    /**
     * Created lazily by ensureGLContext and cleared by releaseGLContext. While it is null, every
     * GL method below does nothing or returns null or 0.
     */
    private static PGGLContextManager glContextManager;

    public boolean setSizeForAdjustInput(int width, int height) {
        ensureEngine();
        return engine.SetSizeForAdjustInput(width, height);
    }

    public boolean setOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat pixelFormat) {
        ensureEngine();
        return engine.SetOutputFormat(pixelFormat);
    }

    public boolean setDisplayMirroredEnable(boolean isDisplayMirrored) {
        ensureEngine();
        return engine.SetDisplayMirroredEnable(isDisplayMirrored);
    }

    public boolean setWatermarkByPath(String watermarkFilePath, PGSkinPrettifyEngine.PG_BlendMode blendMode) {
        ensureEngine();
        return engine.SetWatermarkByPath(watermarkFilePath, blendMode);
    }

    public boolean setParamForAdjustWatermark(float x, float y, float width, float height, float angle, float alpha) {
        ensureEngine();
        return engine.SetParamForAdjustWatermark(x, y, width, height, angle, alpha);
    }

    public boolean setWatermarkStrength(int strength) {
        ensureEngine();
        return engine.SetWatermarkStrength(strength);
    }

    public boolean setSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm softenAlgorithm) {
        ensureEngine();
        return engine.SetSkinSoftenAlgorithm(softenAlgorithm);
    }

    public boolean setOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientForAdjustInput) {
        ensureEngine();
        return engine.SetOrientForAdjustInput(orientForAdjustInput);
    }

    public boolean setInputFrameByNV21(byte[] frameData, int width, int height) {
        ensureEngine();
        return engine.SetInputFrameByNV21(frameData, width, height);
    }

    public boolean setInputFrameByYV12(byte[] frameData, int width, int height) {
        ensureEngine();
        return engine.SetInputFrameByYV12(frameData, width, height);
    }

    public boolean setInputFrameByI420(byte[] frameData, int width, int height) {
        ensureEngine();
        return engine.SetInputFrameByI420(frameData, width, height);
    }

    public boolean setInputFrameByTexture(int texid, int bytesPerRow, int width, int height) {
        ensureEngine();
        return engine.SetInputFrameByTexture(texid, bytesPerRow, width, height);
    }

    public boolean setInputFrameByTexture(int texid, int width, int height) {
        ensureEngine();
        return engine.SetInputFrameByTexture(texid, width, height);
    }

    public void runEngine() {
        ensureEngine();
        engine.RunEngine();
    }

    public boolean getOutputToScreen(int originX, int originY) {
        ensureEngine();
        return engine.GetOutputToScreen(originX, originY);
    }

    public boolean setColorFilterStrength(int percent) {
        ensureEngine();
        return engine.SetColorFilterStrength(percent);
    }

    public boolean setSkinColor(float r, float g, float b) {
        ensureEngine();
        return engine.SetSkinColor(r, g, b);
    }

    public boolean setOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        ensureEngine();
        return engine.SetOutputOrientation(orientation);
    }

    public boolean setSkinSoftenStrength(int strength) {
        ensureEngine();
        return engine.SetSkinSoftenStrength(strength);
    }

    public boolean setMatrixForAdjustDisplay(float[] floats) {
        ensureEngine();
        return engine.SetMatrixForAdjustDisplay(floats);
    }

    /**
     * Unlike the other engine calls, this skips ensureEngine, so calling it twice does not throw
     * on the engine part. Once the engine is null, every ensureEngine-guarded method throws. The
     * sticker controller is released but not cleared.
     */
    public void release() {
        if (null != engine) {
            engine.DestroyEngine();
            engine = null;
        }
        stickerController.release();
        // The worker thread is interrupted and forgotten only when it is not already flagged as
        // interrupted.
        if (null != renderThread && !renderThread.isInterrupted()) {
            renderThread.interrupt();
            renderThread = null;
        }
    }

    public ByteBuffer skinSoftenGetResult() {
        ensureEngine();
        return engine.SkinSoftenGetResult();
    }

    public ByteBuffer skinSoftenGetResultByEGLImage() {
        ensureEngine();
        return engine.SkinSoftenGetResultByEGLImage();
    }

    public int getActualOutputWidth() {
        ensureEngine();
        return engine.GetActualOutputWidth();
    }

    public int getActualOutputHeight() {
        ensureEngine();
        return engine.GetActualOutputHeight();
    }

    public int getOutputTextureId() {
        ensureEngine();
        return engine.GetOutputTextureID();
    }

    public boolean setColorFilterByName(String name) {
        ensureEngine();
        return engine.SetColorFilterByName(name);
    }

    /**
     * Throws when init has never run or release has already cleared the engine.
     */
    public void ensureEngine() {
        if (engine == null)
            throw new IllegalStateException("PGSkinPrettifyEngine release already or do not call prePare()");
    }

    /**
     * This checks only the camera info, not the engine. Frames go to the sticker controller
     * together with the current camera info.
     */
    public void processCameraFrame(final byte[] frame) {
        if (cameraInfo == null) {
            throw new IllegalStateException("need call setCameraInfo() first");
        }
        stickerController.onPreviewFrame(frame, cameraInfo);
    }


    /**
     * Entries that are null, have no control, or have an empty action are skipped. A null list
     * throws NullPointerException, which is why callers check itemList first.
     */
    public void registerStickerActions(List<SkNative.MaterialInfo> list) {
        for (SkNative.MaterialInfo material : list) {
            if (material != null && material.control != null && !TextUtils.isEmpty(material.control.action)) {
                FaceActionRecognizer.getInstance().addAction(material.control.action);
            }
        }
    }


    public boolean setInputImageByJpegPath(String path, int orgWidth) {
        ensureEngine();
        return engine.SetInputImageByJpegPath(path, orgWidth);
    }

    public boolean setInputImageByPngPath(String pngPath) {
        ensureEngine();
        return engine.SetInputImageByPngPath(pngPath);
    }

    public boolean setInputImageByBitmap(Bitmap bitmap) {
        ensureEngine();
        return engine.SetInputImageByBitmap(bitmap);
    }

    public boolean setInputImageByJpegBuffer(byte[] buffer, int orgWidth) {
        ensureEngine();
        return engine.SetInputImageByJpegBuffer(buffer, orgWidth);
    }

    public boolean getOutputToJpegPath(String path, int quality) {
        ensureEngine();
        return engine.GetOutputToJpegPath(path, quality);
    }

    public boolean getOutputToPngPath(String path, boolean isGrayImage) {
        ensureEngine();
        return engine.GetOutputToPngPath(path, isGrayImage);
    }


    public boolean getOutputToBitmap(Bitmap bitmap) {
        ensureEngine();
        return engine.GetOutputToBitmap(bitmap);
    }

    public void setLogEnabled(boolean enabled) {
        // Writes a static flag, so it works without an engine and affects all logging through
        // LogUtils2.
        LogUtils2.logEnabled=enabled;
    }


    public boolean setWatermarkByBitmap(Bitmap watermarkBitmap, PGSkinPrettifyEngine.PG_BlendMode blendMode) {
        ensureEngine();
        return engine.SetWatermarkByBitmap(watermarkBitmap, blendMode);
    }

    public boolean setAdjustContrastStrength(int strength) {
        ensureEngine();
        return engine.SetAdjustContrastStrength(strength);
    }

    public boolean setFacialPointsForShaping(PointF faceSize, ArrayList<PointF> leftEyePts, ArrayList<PointF> rightEyePts,
                                             ArrayList<PointF> mouthPts) {
        ensureEngine();
        return engine.SetFacialPointsForShaping(faceSize, leftEyePts, rightEyePts, mouthPts);
    }

    public void setFaceShapingParam(int type, int value) {
        ensureEngine();
        engine.SetFaceShapingParam(type, value);
    }

    /**
     * Only the most recent worker started by startWorker is tracked, and release interrupts only
     * that one.
     */
    private static Thread renderThread;

    /**
     * Each call starts a new thread and overwrites the stored reference without interrupting the
     * previous thread.
     */
    public void startWorker(final int which) {
        renderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new WorkerTask(which).execute();
            }
        });
        renderThread.start();
    }

    public void setTraceEnabled(boolean enabled) {
        LogUtils2.traceEnabled = enabled;
    }

    public void switch2DStickerWH(boolean switch2DStickerWH) {
        ensureEngine();
        engine.Switch2DStickerWH(switch2DStickerWH);
    }

    public void ensureGLContext() {
        // Creates the manager once, initialised with format 0. Later calls do nothing, so
        // initGLContext is the way to apply another format to an existing manager.
        if (glContextManager == null) {
            glContextManager = new PGGLContextManager();
            glContextManager.initGLContext(0);
        }
    }

    public EGLContext getEGLContext() {
        // Returns null until ensureGLContext has created the manager.
        if (glContextManager == null)
            return null;
        return glContextManager.getEGLContext();
    }

    public void initGLContext(int format) {
        if (glContextManager == null)
            return;
        glContextManager.initGLContext(format);
    }

    /**
     * Clearing the field lets a later ensureGLContext build a fresh manager.
     */
    public void releaseGLContext() {
        if (glContextManager == null)
            return;
        glContextManager.releaseContext();
        glContextManager = null;
    }

    /**
     * This and the remaining surface and context calls silently do nothing while no manager
     * exists.
     */
    public void addSurface(SurfaceHolder surfaceHolder) {
        if (glContextManager == null)
            return;
        glContextManager.addSurface(surfaceHolder);
    }

    public void presentSurface() {
        if (glContextManager == null)
            return;
        glContextManager.presentSurface();
    }

    public void addCodecSurface(Surface codecSurface) {
        if (glContextManager == null)
            return;
        glContextManager.addCodecSurface(codecSurface);
    }

    public void activateCodecGLContext() {
        if (glContextManager == null)
            return;
        glContextManager.activateCodecGLContext();
    }

    public void presentCodecSurface() {
        if (glContextManager == null)
            return;
        glContextManager.presentCodecSurface();
    }

    public void releaseSurface() {
        if (glContextManager == null)
            return;
        glContextManager.releaseSurface();
    }

    public void activateOurGLContext() {
        if (glContextManager == null)
            return;
        glContextManager.activateOurGLContext();
    }

    public void deactivateOurGLContext() {
        if (glContextManager == null)
            return;
        glContextManager.deactivateOurGLContext();
    }

    public int createGLExtTexture() {
        // Returns 0 when there is no manager, rather than a real texture name.
        if (glContextManager == null)
            return 0;
        return glContextManager.createGLExtTexture();
    }

    public void deleteGLExtTexture(int texture) {
        if (glContextManager == null)
            return;
        glContextManager.deleteGLExtTexture(texture);
    }
}
