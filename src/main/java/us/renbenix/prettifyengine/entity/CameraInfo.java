/*
 * A plain mutable holder of one camera preview's size, orientations and facing.
 */
package us.renbenix.prettifyengine.entity;

/**
 * 相机预览信息
 */
public class CameraInfo {
    public int previewWidth;
    public int previewHeight;
    public int screenOri;
    public int cameraOri;
    public boolean isFront;

    /**
     * The four ints come first, so swapping two of them still compiles.
     */
    public CameraInfo(int previewWidth, int previewHeight, int screenOri, int cameraOri, boolean isFront) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.screenOri = screenOri;
        this.cameraOri = cameraOri;
        this.isFront = isFront;
    }
}
