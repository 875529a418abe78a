/*
 * Turns a flat array of landmark coordinates and a face rectangle into a FaceInfo whose positions
 * are divided by the frame width and height. getPointX and getPointY find one point's x or y in
 * the array. buildFaceInfo uses them to copy selected points of the first face into named FaceInfo
 * fields. It also stores the raw array and the rotation angle on the result.
 */
package us.renbenix.facedetector.refactor;

import android.graphics.RectF;

import us.renbenix.facedetector.EyeInfo;
import us.renbenix.facedetector.FaceInfo;
import us.renbenix.facedetector.MouthInfo;

public class FaceInfoBuilder {

    //每张人脸占212个值（106个点，x、y交替存放）
    public static float getPointX(int index, int pointIndex, float[] facePointsArray) {
        return facePointsArray[index * 212 + pointIndex * 2];
    }

    public static float getPointY(int index, int pointIndex, float[] facePointsArray) {
        return facePointsArray[index * 212 + pointIndex * 2 + 1];
    }

    /**
     * Reads only face index 0, however many faces the array holds. Dividing float pixels by width
     * or height gives 0..1 for points inside the frame. A zero width or height gives Infinity or
     * NaN rather than an exception. The array is stored by reference, so later writes to it show
     * through allFacePoint.
     */
    public static FaceInfo buildFaceInfo(float degrees,RectF rectf,float[] allFacePoints,int width,int height) {
        FaceInfo faceInfo = new FaceInfo();
        faceInfo.allFacePoint = allFacePoints;
        faceInfo.leftEye = new EyeInfo();
        faceInfo.rightEye = new EyeInfo();

        faceInfo.mouth = new MouthInfo();
        faceInfo.faceLeft =  rectf.left/width;
        faceInfo.faceTop =  rectf.top/height;
        faceInfo.faceRight = rectf.right/width;
        faceInfo.faceBottom = rectf.bottom/height;

        faceInfo.faceLeftX = getPointX(0,26,allFacePoints) /width;
        faceInfo.faceLeftY = getPointY(0,26,allFacePoints) /height;
        faceInfo.faceRightX = getPointX(0,6,allFacePoints)/width;
        faceInfo.faceRightY = getPointY(0,6,allFacePoints)/height;

        faceInfo.leftEyeX = getPointX(0,77,allFacePoints)/width;
        faceInfo.leftEyeY = getPointY(0,77,allFacePoints)/height;
        faceInfo.leftTopEyeLidx = getPointX(0,75,allFacePoints)/width;
        faceInfo.leftTopEyeLidy = getPointY(0,75,allFacePoints)/height;

        faceInfo.rightTopEyeLidx = getPointX(0,72,allFacePoints)/width;
        faceInfo.rightTopEyeLidy = getPointY(0,72,allFacePoints)/height;
      
        faceInfo.rightEyeX = getPointX(0,74,allFacePoints)/width;
        faceInfo.rightEyeY = getPointY(0,74,allFacePoints)/height;

        faceInfo.mouthLeftX = getPointX(0,90,allFacePoints)/width;
        faceInfo.mouthLeftY = getPointY(0,90,allFacePoints)/height;
        faceInfo.mouthRightX = getPointX(0,84,allFacePoints)/width;
        faceInfo.mouthRightY = getPointY(0,84,allFacePoints)/height;

        // X averages two values that are already normalized. Y averages the raw y of points 98 and
        // 102 and then divides by height. Example: y values 400 and 440 with height 800 give
        // 420/800 = 0.525.
        faceInfo.mouthCenterX = (faceInfo.mouthLeftX + faceInfo.mouthRightX)/2;
        faceInfo.mouthCenterY = (getPointY(0,98,allFacePoints) + getPointY(0,102,allFacePoints)) /2/height;

        faceInfo.noseX = getPointX(0,46,allFacePoints) /width;
        faceInfo.noseY = getPointY(0,46,allFacePoints) /height;

        faceInfo.upperLipTopX = getPointX(0,87,allFacePoints)/width;
        faceInfo.upperLipTopY = getPointY(0,87,allFacePoints)/height;
        faceInfo.upperLipBottomX = getPointX(0,98,allFacePoints)/width;
        faceInfo.upperLipBottomY = getPointY(0,98,allFacePoints)/height;

        faceInfo.lowerLipTopX = getPointX(0,102,allFacePoints)/width;
        faceInfo.lowerLipTopY = getPointY(0,102,allFacePoints)/height;
        faceInfo.lowerLipBottomX = getPointX(0,93,allFacePoints)/width;
        faceInfo.lowerLipBottomY = getPointY(0,93,allFacePoints)/height;

        faceInfo.contourChinX = getPointX(0,16,allFacePoints)/width;
        faceInfo.contourChinY = getPointY(0,16,allFacePoints)/height;

        faceInfo.nasionX = getPointX(0,43,allFacePoints)/width;
        faceInfo.nasionY = getPointY(0,43,allFacePoints)/height;

        // Adds a fixed 0.10 in normalized units, which is 10% of the frame height. Example:
        // faceTop 0.2 gives headTop 0.3.
        faceInfo.headTop = faceInfo.faceTop + 0.10f;
        // Stored unchanged; StickerLocationManager later uses it as the rotation angle in degrees.
        faceInfo.faceDegree = degrees;
        return faceInfo;
    }
}
