/*
 * Keeps one StickerFaceInfo per face and turns the faces' normalized landmarks into per-sticker
 * placement values. Callers size the list with initStickerFaceCount and record each detection
 * count with filterInvalidFaceInfo. That call sets the tracked count that computeStickerInfo loops
 * over, so it must come first; otherwise the count stays 0 and no face is computed.
 * computeStickerInfo first rewrites landmark fields into pixels for every stored face. It then
 * derives the eye distance per tracked face, and for each sticker its size, anchored offset,
 * rotated center, normalized position and angle.
 */
package us.renbenix.facedetector.sticker;

import android.graphics.Matrix;

import java.util.ArrayList;

import us.renbenix.facedetector.FaceInfo;
import us.renbenix.prettifyengine.utils.LogUtils2;

public class StickerLocationManager {
	/**
	 * Number of leading faces computeStickerInfo processes; it starts at 0 and is capped to the
	 * list size by filterInvalidFaceInfo.
	 */
	private int mTrackeredFaceCount = 0;;
	/**
	 * initStickerFaceCount can replace this list, so a reference fetched earlier through
	 * getFaceList may no longer be the one in use.
	 */
	public ArrayList<StickerFaceInfo> faceLists;

	public StickerLocationManager() {
		this.faceLists = new ArrayList<StickerFaceInfo>();
	}

	//初始化人脸个数
	public void initStickerFaceCount(int size) {
		// Same size keeps the existing StickerFaceInfo objects and their sticker maps. A different
		// size discards all of them, sticker entries included. A size of 0 leaves an empty list. A
		// negative size reaches new ArrayList(size), which throws IllegalArgumentException.
		if (faceLists.size() != size) {
			// The old list object is emptied before being dropped, so outside references to it see
			// no faces.
			faceLists.clear();
			faceLists = new ArrayList<StickerFaceInfo>(size);
			for (int i = 0; i < size; ++i) {
				faceLists.add(new StickerFaceInfo());
			}
		}
	}
	
	public ArrayList<StickerFaceInfo> getFaceList(){
		return faceLists;
	}

	//多人脸过滤
	public void filterInvalidFaceInfo(int detectCount) {
		// Example: with 3 stored faces, a detection of 5 caps the count to 3. A detection of 1
		// keeps 1 and moves the stickers of faces 1 and 2 to 10.
		mTrackeredFaceCount = detectCount;
        //脸数多于已存档的脸数，以存档为准
		if (mTrackeredFaceCount > faceLists.size()) {
			mTrackeredFaceCount = faceLists.size();
		}

        //脸数小于已存档的脸数，多余存档人脸的贴纸位置置为10
		if (mTrackeredFaceCount < faceLists.size()) {
			for (int i = mTrackeredFaceCount; i < faceLists.size(); ++i) {
				StickerFaceInfo faceInfo = faceLists.get(i);
				for (StickerDetail stickerDetail : faceInfo.stickerLayerInfo.values()) {
					// For centers inside the frame, the normalized values computed below stay
					// within -0.5..0.5, so 10 lies far outside that range.
					stickerDetail.mNormalizationX = 10;
					stickerDetail.mNormalizationY = 10;
				}
			}
		}
	}

	/**
	 * width and height are the frame size in pixels. The landmark fields must hold fresh
	 * normalized values before each call, because transformCoordinate overwrites several of them
	 * in place.
	 */
	public void computeStickerInfo(int width, int height, boolean hasType) {
		transformCoordinate(width, height);
		for (int hr = 0; hr < mTrackeredFaceCount; ++hr) {
			StickerFaceInfo faceInfo = faceLists.get(hr);
			//计算左右眼坐标中心点和嘴巴坐标的中心点（双眼中点为整数除法）
			float lrDistanceX = (faceInfo.leftEyeXDistanceX + faceInfo.rightEyeXDistanceX) / 2;
			float lrDistanceY = (faceInfo.leftEyeXDistanceY + faceInfo.rightEyeXDistanceY) / 2;
			// The sums are floats, so halves are kept.
			faceInfo.eyeAndMouthCenterX = (lrDistanceX + faceInfo.mouthCenterDistanceX) / 2;
			faceInfo.eyeAndMouthCenterY = (lrDistanceY + faceInfo.mouthCenterDistanceY) / 2;
			//计算两眼之间的距离
			float distanceX = faceInfo.leftEyeXDistanceX - faceInfo.rightEyeXDistanceX;
			float distanceY = faceInfo.leftEyeXDistanceY - faceInfo.rightEyeXDistanceY;
			faceInfo.eyeDistance = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
			for (StickerDetail sticker : faceInfo.stickerLayerInfo.values()) {
				// With hasType false, only the position is changed. Size, offset, scale and angle
				// keep their previous values.
				if (!hasType) {
					sticker.mNormalizationX = 10;
					sticker.mNormalizationY = 10;
					continue;
				}

				//根据相对宽高计算显示宽高：两眼之间距离 / 100 * 相对宽高
				sticker.stickerTextScreenWidth = faceInfo.eyeDistance / 100f * sticker.stickerTextRelaWidth;
				sticker.stickerTextScreenHeight = faceInfo.eyeDistance / 100f * sticker.stickerTextRelaHeight;

				//根据贴纸类型计算贴纸绝对的偏移值
				if (sticker.type.equals("LE")) { //左眼贴纸
					sticker.stickerTextureAbsVx = faceInfo.leftEyeXDistanceX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.leftEyeXDistanceY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("RE")) { //右眼贴纸
					sticker.stickerTextureAbsVx = faceInfo.rightEyeXDistanceX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.rightEyeXDistanceY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("N")) { //鼻子贴纸
					sticker.stickerTextureAbsVx = faceInfo.noseX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.noseY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("TM")) { //TOP_MOUTH贴纸
					sticker.stickerTextureAbsVx = faceInfo.mouth.upperLipTop.x + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.mouth.upperLipTop.y - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("BM")) { //BOTTOM_MOUTH贴纸
					sticker.stickerTextureAbsVx = faceInfo.mouth.lowerLipBottom.x + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.mouth.lowerLipBottom.y - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("J")) { //JAW贴纸
					sticker.stickerTextureAbsVx = faceInfo.mouth.chin.x + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.mouth.chin.y - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("LF")) { //LF贴纸
					sticker.stickerTextureAbsVx = faceInfo.faceLeftX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.faceLeftY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("RF")) { //RF贴纸
					sticker.stickerTextureAbsVx = faceInfo.faceRightX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.faceRightY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("LTEL")) { //LTEL贴纸
					sticker.stickerTextureAbsVx = faceInfo.leftTopEyeLidx + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.leftTopEyeLidy - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("RTEL")) { //RTEL贴纸
					sticker.stickerTextureAbsVx = faceInfo.rightTopEyeLidx + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.rightTopEyeLidy - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else if (sticker.type.equals("OH")) { //ONASION贴纸
					sticker.stickerTextureAbsVx = faceInfo.nasionX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.nasionY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				} else {
					sticker.stickerTextureAbsVx = faceInfo.eyeAndMouthCenterX + faceInfo.eyeDistance / 100f * sticker.stickerTextureVx;
					sticker.stickerTextureAbsVy = faceInfo.eyeAndMouthCenterY - faceInfo.eyeDistance / 100f * sticker.stickerTextureVy;
				}
				//贴纸图的放大缩小系数 = 最终贴纸图的宽高/原始贴纸图的宽高 - 0.1
				sticker.mStickerTexScaleX = sticker.stickerTextScreenWidth / sticker.stickerTextAbsWidth - 0.1f;
				sticker.mStickerTexScaleY = sticker.stickerTextScreenHeight / sticker.stickerTextAbsHeight - 0.1f;
				//计算贴纸图的中间位置大小
				sticker.mStickerTexCenterX = sticker.stickerTextureAbsVx + sticker.stickerTextScreenWidth / 2;
				sticker.mStickerTexCenterY = sticker.stickerTextureAbsVy + sticker.stickerTextScreenHeight / 2;
				float[] centerPoint = new float[2];
				centerPoint[0] = sticker.mStickerTexCenterX;
				centerPoint[1] = sticker.mStickerTexCenterY;
				Matrix tempMatrix = new Matrix();
				tempMatrix.reset();
				//根据贴纸不同按照正确的中心点旋转中心点坐标
				if (sticker.type.equals("LE")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.leftEyeXDistanceX, faceInfo.leftEyeXDistanceY);
				} else if (sticker.type.equals("RE")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.rightEyeXDistanceX, faceInfo.rightEyeXDistanceY);
				} else if (sticker.type.equals("N")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.noseX, faceInfo.noseY);
				} else if (sticker.type.equals("TM")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.mouth.upperLipTop.x, faceInfo.mouth.upperLipTop.y);
				} else if (sticker.type.equals("BM")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.mouth.lowerLipBottom.x, faceInfo.mouth.lowerLipBottom.y);
				} else if (sticker.type.equals("J")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.mouth.chin.x, faceInfo.mouth.chin.y);
				} else if (sticker.type.equals("LF")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.faceLeftX, faceInfo.faceLeftY);
				} else if (sticker.type.equals("RF")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.faceRightX, faceInfo.faceRightY);
				} else if (sticker.type.equals("LTEL")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.leftTopEyeLidx, faceInfo.leftTopEyeLidy);
				} else if (sticker.type.equals("RTEL")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.rightTopEyeLidx, faceInfo.rightTopEyeLidy);
				} else if (sticker.type.equals("OH")) {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.nasionX, faceInfo.nasionY);
				} else {
					tempMatrix.postRotate(faceInfo.faceDegree, faceInfo.eyeAndMouthCenterX, faceInfo.eyeAndMouthCenterY);
				}
				//旋转贴纸图的中心点坐标
				tempMatrix.mapPoints(centerPoint);
				sticker.mStickerTexCenterX = centerPoint[0];
				sticker.mStickerTexCenterY = centerPoint[1];

				// Both axes are divided by the longer edge. Example: width 720, height 1280,
				// center x 297.6 gives (297.6 - 360)/1280 = -0.04875. width / 2 is integer
				// division, so an odd width of 721 uses 360.
				int largeEdgeSize = width > height ? width : height;
				sticker.mNormalizationX = (sticker.mStickerTexCenterX - width / 2) / largeEdgeSize;
				// The static LogUtils2.isFlipped flag picks the Y sign and the angle form.
				// Unflipped example: center y 331 and height 1280 give -(331 - 640)/1280 ≈ 0.2414.
				// faceDegree 370 is reduced once to 10 and gives 350; 90 gives 270.
				if (LogUtils2.isFlipped) {
					sticker.mNormalizationY = (sticker.mStickerTexCenterY - height / 2) / largeEdgeSize;
					sticker.mFaceDegree = faceInfo.faceDegree - 180f;
				} else {
					sticker.mNormalizationY = -(sticker.mStickerTexCenterY - height / 2) / largeEdgeSize;
					float degree = faceInfo.faceDegree > 360f ? (faceInfo.faceDegree - 360f) : faceInfo.faceDegree;
					sticker.mFaceDegree = 360f - degree;
				}
			}
		}
	}

    //将人脸的归一化坐标值利用宽高还原成像素坐标
	private void transformCoordinate(int width, int height) {
		// Runs over every stored face, not only tracked ones; each (int) cast truncates toward
		// zero. Eye and mouth centers go to separate int fields, so the normalized leftEyeX and
		// its peers are kept. Nose, face-edge, nasion and eyelid fields are overwritten with
		// pixels, so a second call without fresh data multiplies them again.
		for (StickerFaceInfo faceInfo : faceLists) {
			faceInfo.leftEyeXDistanceX = (int) (faceInfo.leftEyeX * width);
			faceInfo.leftEyeXDistanceY = (int) (faceInfo.leftEyeY * height);
			faceInfo.rightEyeXDistanceX = (int) (faceInfo.rightEyeX * width);
			faceInfo.rightEyeXDistanceY = (int) (faceInfo.rightEyeY * height);
			faceInfo.mouthCenterDistanceX = (int) (faceInfo.mouthCenterX * width);
			faceInfo.mouthCenterDistanceY = (int) (faceInfo.mouthCenterY * height);

			faceInfo.noseX = (int) (faceInfo.noseX * width);
			faceInfo.noseY = (int) (faceInfo.noseY * height);

			faceInfo.faceLeftX = (int) (faceInfo.faceLeftX * width);
			faceInfo.faceLeftY = (int) (faceInfo.faceLeftY * height);

			faceInfo.faceRightX = (int) (faceInfo.faceRightX * width);
			faceInfo.faceRightY = (int) (faceInfo.faceRightY * height);

			faceInfo.nasionX = (int) (faceInfo.nasionX * width);
			faceInfo.nasionY = (int) (faceInfo.nasionY * height);

			faceInfo.leftTopEyeLidx = (int) (faceInfo.leftTopEyeLidx * width);
			faceInfo.leftTopEyeLidy = (int) (faceInfo.leftTopEyeLidy * height);

			faceInfo.rightTopEyeLidx = (int) (faceInfo.rightTopEyeLidx * width);
			faceInfo.rightTopEyeLidy = (int) (faceInfo.rightTopEyeLidy * height);

			// When mouth is null, the mouth anchor points are left untouched.
			if(faceInfo.mouth != null){
				faceInfo.mouth.upperLipTop.x =  (int) (faceInfo.upperLipTopX * width);
				faceInfo.mouth.upperLipTop.y =  (int) (faceInfo.upperLipTopY * height);

				faceInfo.mouth.lowerLipBottom.x =  (int) (faceInfo.lowerLipBottomX * width);
				faceInfo.mouth.lowerLipBottom.y =  (int) (faceInfo.lowerLipBottomY * height);

				faceInfo.mouth.chin.x =  (int) (faceInfo.contourChinX * width);
				faceInfo.mouth.chin.y =  (int) (faceInfo.contourChinY * height);
			}

		}

	}

	/**
	 * Appends one dash-prefixed segment per face in list order with no separator line; an empty
	 * list yields an empty string. After transformCoordinate has run, noseX and noseY print as
	 * pixels.
	 */
	@Override
	public String toString() {
		String content = "";
		for (FaceInfo faceInfo : faceLists) {
			content += "----------------------------------faceLeft:" + faceInfo.faceLeft + ",faceRight:" + faceInfo.faceRight + ",faceTop:" + faceInfo.faceTop
			        + ",faceBottom:" + faceInfo.faceBottom + ",leftEyeX:" + faceInfo.leftEyeX + ",leftEyeY:" + faceInfo.leftEyeY + ",rightEyeX:"
			        + faceInfo.rightEyeX + ",rightEyeY:" + faceInfo.rightEyeY + ",noseX:" + faceInfo.noseX + ",noseY:" + faceInfo.noseY + ",headTop:"
			        + faceInfo.headTop + "mouthLeftX:" + faceInfo.mouthLeftX + "mouthLeftY:" + faceInfo.mouthLeftY + "mouthRightX:" + faceInfo.mouthRightX + "mouthRightY:" + faceInfo.mouthRightY;
		}
		return content;
	}
}
