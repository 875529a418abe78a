/*
 * Holds the landmark points of one eye and its brow, eight PointF fields that each start as a new
 * PointF at (0, 0), so none is null until reassigned. toString joins every point after its Chinese
 * label with no separator between entries, so the whole eye prints as one unbroken string. Nothing
 * here computes or validates the coordinates.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;

public class EyeInfo implements Converter<EyeInfo> {
    /**
     * 内眼角
     */
    public PointF innerCorner = new PointF();
    /**
     * 外眼角
     */
    public PointF outerCorner = new PointF();
    /**
     * 上眼线
     */
    public PointF upperLine = new PointF();
    /**
     * 下眼线
     */
    public PointF lowerLine = new PointF();
    /**
     * 眼瞳,瞳孔
     */
    public PointF pupil = new PointF();
    /**
     * 眉毛内角
     */
    public PointF lashInner = new PointF();
    /**
     * 眉毛中点
     */
    public PointF lashCenter = new PointF();
    /**
     * 眉毛外角
     */
    public PointF lashOuter = new PointF();

    @Override
    public String toString() {
        return "内眼角：" + innerCorner.toString()
                + "外眼角：" + outerCorner.toString()
                + "上眼线：" + upperLine.toString()
                + "下眼线：" + lowerLine.toString()
                + "瞳孔：" + pupil.toString()
                + "眉毛内角：" + lashInner.toString()
                + "眉毛中点：" + lashCenter.toString()
                + "眉毛外角：" + lashOuter.toString();
    }
}
