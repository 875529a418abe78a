/*
 * Holds twelve nose, lip, mouth-corner and chin points for one face, each starting as a PointF at
 * (0, 0) so none is null until reassigned.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;

public class MouthInfo implements Converter<MouthInfo> {
    /**
     * 鼻子上点
     */
    public PointF noseTop = new PointF();
    /**
     * 鼻尖
     */
    public PointF noseTip = new PointF();
    /**
     * 鼻子下点
     */
    public PointF noseBottom = new PointF();
    /**
     * 鼻子左侧
     */
    public PointF noseLeft = new PointF();
    /**
     * 鼻子右侧
     */
    public PointF noseRight = new PointF();
    /**
     * 上嘴唇上点
     */
    public PointF upperLipTop = new PointF();
    /**
     * 上嘴唇下点
     */
    public PointF upperLipBottom = new PointF();
    /**
     * 下嘴唇上点
     */
    public PointF lowerLipTop = new PointF();
    /**
     * 下嘴唇下点
     */
    public PointF lowerLipBottom = new PointF();
    /**
     * 左嘴角
     */
    public PointF mouthLeftCorner = new PointF();
    /**
     * 右嘴角
     */
    public PointF mouthRightCorner = new PointF();
    /**
     * 下巴
     */
    public PointF chin = new PointF();

    @Override
    public String toString() {
        // Joins all twelve points in declaration order after their Chinese labels with no
        // separators, so the result is one unbroken line.
        return "鼻子上点：" + noseTop.toString()
                + "鼻尖：" + noseTip.toString()
                + "鼻子下点：" + noseBottom.toString()
                + "鼻子左侧：" + noseLeft.toString()
                + "鼻子右侧：" + noseRight.toString()
                + "上嘴唇上点："  + upperLipTop.toString()
                + "上嘴唇下点：" + upperLipBottom.toString()
                + "下嘴唇上点：" + lowerLipTop.toString()
                + "下嘴唇下点：" + lowerLipBottom.toString()
                + "左嘴角：" + mouthLeftCorner.toString()
                + "右嘴角：" + mouthRightCorner.toString()
                + "下巴：" + chin.toString();
    }
}
