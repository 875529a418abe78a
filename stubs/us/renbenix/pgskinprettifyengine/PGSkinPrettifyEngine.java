// Stand-in for the vendor beauty engine (us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine, native renderer).
// The renderer is not rebuilt: frames pass through unchanged; the last input and settings are kept.
package us.renbenix.pgskinprettifyengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public class PGSkinPrettifyEngine {

    public enum PG_Orientation {
        PG_OrientationNormal, PG_OrientationRightRotate90, PG_OrientationRightRotate180, PG_OrientationRightRotate270,
        PG_OrientationFlippedMirrored, PG_OrientationFlipped, PG_OrientationMirrored, PG_OrientationRightRotate90Mirrored,
        PG_OrientationRightRotate270Mirrored
    }

    public enum PG_PixelFormat {PG_Pixel_RGBA, PG_Pixel_BGRA, PG_Pixel_YUV420, PG_Pixel_NV21}

    public enum PG_SoftenAlgorithm {PG_SoftenAlgorithmSkinColor, PG_SoftenAlgorithmContrast}

    public enum PG_BlendMode {PG_BlendNormal, PG_BlendMultiply, PG_BlendScreen}

    private boolean initialised;
    private int width, height, textureId;
    private byte[] frame;
    private Bitmap image;

    /**
     * Any non-null, non-empty key turns this stub on without checking it, and nearly every setter
     * below only returns this flag.
     */
    public boolean InitialiseEngine(Context context, String key, boolean processSrc) {
        initialised = key != null && key.length() > 0;
        return initialised;
    }

    public void DestroyEngine() {
        initialised = false;
        frame = null;
        image = null;
    }

    public void RunEngine() {
    }

    public boolean SetSizeForAdjustInput(int width, int height) {
        this.width = width;
        this.height = height;
        return initialised;
    }

    public boolean SetOutputFormat(PG_PixelFormat format) {
        return initialised;
    }

    public boolean SetDisplayMirroredEnable(boolean mirrored) {
        return initialised;
    }

    public boolean SetWatermarkByPath(String path, PG_BlendMode mode) {
        return initialised;
    }

    public boolean SetWatermarkByBitmap(Bitmap bitmap, PG_BlendMode mode) {
        return initialised;
    }

    public boolean SetParamForAdjustWatermark(float x, float y, float w, float h, float angle, float alpha) {
        return initialised;
    }

    public boolean SetWatermarkStrength(int strength) {
        return initialised;
    }

    public boolean SetSkinSoftenAlgorithm(PG_SoftenAlgorithm algorithm) {
        return initialised;
    }

    public boolean SetOrientForAdjustInput(PG_Orientation orientation) {
        return initialised;
    }

    private boolean setFrame(byte[] data, int w, int h) {
        frame = data;
        width = w;
        height = h;
        return initialised;
    }

    public boolean SetInputFrameByNV21(byte[] data, int w, int h) {
        return setFrame(data, w, h);
    }

    public boolean SetInputFrameByYV12(byte[] data, int w, int h) {
        return setFrame(data, w, h);
    }

    public boolean SetInputFrameByI420(byte[] data, int w, int h) {
        return setFrame(data, w, h);
    }

    public boolean SetInputFrameByTexture(int texId, int w, int h) {
        textureId = texId;
        width = w;
        height = h;
        return initialised;
    }

    public boolean SetInputFrameByTexture(int texId, int bytesPerRow, int w, int h) {
        return SetInputFrameByTexture(texId, w, h);
    }

    public boolean GetOutputToScreen(int x, int y) {
        return initialised;
    }

    public boolean SetColorFilterStrength(int percent) {
        return initialised;
    }

    public boolean SetColorFilterByName(String name) {
        return initialised;
    }

    public boolean SetSkinColor(float r, float g, float b) {
        return initialised;
    }

    public boolean SetOutputOrientation(PG_Orientation orientation) {
        return initialised;
    }

    public boolean SetSkinSoftenStrength(int strength) {
        return initialised;
    }

    public boolean SetMatrixForAdjustDisplay(float[] matrix) {
        return initialised;
    }

    /**
     * The stored input array is wrapped as it is, so the result is the last frame given to
     * SetInputFrameByNV21, YV12 or I420, unchanged and sharing its memory; it is null before any
     * such frame and after DestroyEngine.
     */
    public ByteBuffer SkinSoftenGetResult() {
        return frame == null ? null : ByteBuffer.wrap(frame);
    }

    public ByteBuffer SkinSoftenGetResultByEGLImage() {
        return SkinSoftenGetResult();
    }

    public int GetActualOutputWidth() {
        return width;
    }

    public int GetActualOutputHeight() {
        return height;
    }

    /**
     * This is the texture id last given to SetInputFrameByTexture, not a new output texture; it is
     * 0 before any texture is set.
     */
    public int GetOutputTextureID() {
        return textureId;
    }

    public boolean SetInputImageByJpegPath(String path, int orgWidth) {
        return SetInputImageByBitmap(android.graphics.BitmapFactory.decodeFile(path));
    }

    public boolean SetInputImageByPngPath(String path) {
        return SetInputImageByBitmap(android.graphics.BitmapFactory.decodeFile(path));
    }

    public boolean SetInputImageByBitmap(Bitmap bitmap) {
        image = bitmap;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        return initialised && bitmap != null;
    }

    public boolean SetInputImageByJpegBuffer(byte[] buffer, int orgWidth) {
        return SetInputImageByBitmap(android.graphics.BitmapFactory.decodeByteArray(buffer, 0, buffer.length));
    }

    public boolean GetOutputToJpegPath(String path, int quality) {
        return writeImage(path, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * isGrayImage is ignored here: the kept bitmap is written as an ordinary PNG.
     */
    public boolean GetOutputToPngPath(String path, boolean isGrayImage) {
        return writeImage(path, Bitmap.CompressFormat.PNG, 100);
    }

    private boolean writeImage(String path, Bitmap.CompressFormat format, int quality) {
        if (!initialised || image == null) return false;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return image.compress(format, quality, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public boolean GetOutputToBitmap(Bitmap bitmap) {
        if (!initialised || image == null || bitmap == null) return false;
        // The unprocessed input is drawn at the origin, so any part larger than the caller's
        // bitmap is clipped.
        new android.graphics.Canvas(bitmap).drawBitmap(image, 0, 0, null);
        return true;
    }

    public boolean SetAdjustContrastStrength(int strength) {
        return initialised;
    }

    public boolean SetFacialPointsForShaping(PointF faceSize, ArrayList<PointF> leftEye, ArrayList<PointF> rightEye, ArrayList<PointF> mouth) {
        return initialised;
    }

    public void SetFaceShapingParam(int type, int value) {
    }

    public void Switch2DStickerWH(boolean switchWH) {
    }

    public void Set2DStickerConfig(Map<String, String>[] configs) {
    }

    public void Set2DStickerTransition(float x, float y, float z, float scaleX, float scaleY, float degree, int layer, int index, boolean action) {
    }
}
