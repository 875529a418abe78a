/*
 * Plain holder of one face's measurements: scalar coordinates for eyes, eyelids, nose, mouth,
 * lips, face edges and bounds, plus nested EyeInfo and MouthInfo objects and nose scale and
 * rotation values. Every field is public except mIsCheckSuccess, and nothing here computes or
 * checks them.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;

/**
 * 人脸属性实体
 */
public class FaceInfo {
    public float[] allFacePoint;
    public float leftTopEyeLidx, leftTopEyeLidy;
    public float rightTopEyeLidx, rightTopEyeLidy;//左、右眼的上眼睑坐标
    //眼睛
    public float leftEyeX, leftEyeY;
    public float rightEyeX, rightEyeY;
    //鼻子
    public float noseX, noseY;
    public float nasionX, nasionY;//印堂
    //嘴巴
    public float mouthLeftX, mouthLeftY;
    public float mouthRightX, mouthRightY;
    public float mouthCenterX, mouthCenterY;

    //脸
    public float faceLeftX, faceLeftY;
    public float faceRightX, faceRightY;
    public float contourChinX, contourChinY;

    public float headTop;                //人脸顶部
    public float faceLeft, faceTop, faceRight, faceBottom;
    /**
     * 上嘴唇顶部关键点位置
     */
    public float upperLipTopX, upperLipTopY;
    /**
     * 上嘴唇底部关键点位置
     */
    public float upperLipBottomX, upperLipBottomY;
    /**
     * 下嘴唇顶部关键点位置
     */
    public float lowerLipTopX, lowerLipTopY;
    /**
     * 下嘴唇底部关键点位置
     */
    public float lowerLipBottomX, lowerLipBottomY;
    /**
     * 人脸角度
     */
    public float faceDegree;
    /**
     * 人脸是否通过检测
     */
    private boolean mIsCheckSuccess;

    /**
     * 人眼
     */
    public EyeInfo leftEye;
    public EyeInfo rightEye;

    /**
     * 嘴巴包含鼻子
     */
    public MouthInfo mouth;


    /**
     * Like leftEye, rightEye and mouth, this starts null, unlike the points inside EyeInfo and
     * MouthInfo, so readers must check it before use.
     */
    public PointF nosePoint;
    /**
     * 鼻子缩放大小
     */
    public float noseScale;
    /**
     * 鼻子旋转信息
     */
    public float noseRotation;

    @Override
    public String toString() {
        // Covers only part of the fields: allFacePoint, the eyelid, nasion, face edge and chin
        // points, the lip points and faceDegree are left out; null nested objects print as null.
        return "FaceInfoRate{" +
                "headTop=" + headTop +
                ", faceLeft=" + faceLeft +
                ", faceTop=" + faceTop +
                ", faceRight=" + faceRight +
                ", faceBottom=" + faceBottom +
                ", leftEyeX=" + leftEyeX +
                ", leftEyeY=" + leftEyeY +
                ", rightEyeX=" + rightEyeX +
                ", rightEyeY=" + rightEyeY +
                ", noseX=" + noseX +
                ", noseY=" + noseY +
                ", mouthLeftX=" + mouthLeftX +
                ", mouthLeftY=" + mouthLeftY +
                ", mouthRightX=" + mouthRightX +
                ", mouthRightY=" + mouthRightY +
                ", mouthCenterX=" + mouthCenterX +
                ", mouthCenterY=" + mouthCenterY +
                ", mIsCheckSuccess=" + mIsCheckSuccess +
                ", leftEye=" + leftEye +
                ", rightEye=" + rightEye +
                ", mouth=" + mouth +
                ", noseScale=" + noseScale +
                ", noseRotation=" + noseRotation +
                ", nosePoint=" + nosePoint +
                '}';
    }

}
