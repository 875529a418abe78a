/*
 * Extends FaceInfo with integer pixel copies of the eye and mouth-center points, the derived
 * center and eye distance, and sticker layers keyed by integer, iterated in insertion order.
 */
package us.renbenix.facedetector.sticker;

import java.util.LinkedHashMap;

import us.renbenix.facedetector.FaceInfo;

public class StickerFaceInfo extends FaceInfo {
	//人脸各点的像素坐标，除以宽、高可以得到其归一化（0~1）坐标
	public int leftEyeXDistanceX;
	public int leftEyeXDistanceY;

	public int rightEyeXDistanceX;
	public int rightEyeXDistanceY;
	public int mouthCenterDistanceX;
	public int mouthCenterDistanceY;

	public float eyeAndMouthCenterX;
	public float eyeAndMouthCenterY;

	public float eyeDistance;
	public LinkedHashMap<Integer, StickerDetail> stickerLayerInfo = new LinkedHashMap<Integer, StickerDetail>();
}
