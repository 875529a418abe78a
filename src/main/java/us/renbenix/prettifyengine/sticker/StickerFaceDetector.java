/*
 * Connects the face detector to StickerController. detect() records the frame size and runs
 * detection. The finish callback copies detected faces into the location manager's face slots,
 * recomputes sticker placement and pushes the face list to the controller. With shaping enabled,
 * it also forwards a landmark array for slimming. Each detected face is fed to the action
 * recognizer, which then runs once per callback.
 */
package us.renbenix.prettifyengine.sticker;

import android.content.Context;

import java.util.List;

import us.renbenix.facedetector.FaceInfo;
import us.renbenix.facedetector.refactor.DetectResult;
import us.renbenix.facedetector.refactor.FaceDetector;
import us.renbenix.facedetector.refactor.Frame;
import us.renbenix.facedetector.sticker.StickerFaceInfo;
import us.renbenix.facedetector.sticker.StickerLocationManager;
import us.renbenix.prettifyengine.FaceActionRecognizer;
import us.renbenix.prettifyengine.utils.LogUtils2;

public class StickerFaceDetector implements FaceDetector.IFaceDetectorCallback {
    private StickerController controller;
    private FaceDetector faceDetector;
    /**
     * detect() sets these before detection, so the callback computes placement with the latest
     * frame's size.
     */
    private int previewWidth;

    private int previewHeight;

    /**
     * A zero-filled array that this class only allocates; updateFacePoints receives it when no
     * faces are found.
     */
    private float[] facePoints = new float[212];

    private StickerLocationManager locationManager;

    /**
     * Orientation and facing come from the controller's first-frame config; later rotation changes
     * arrive through setCameraOrientation.
     */
    public StickerFaceDetector(Context context, StickerController controller, StickerController.StickerConfig config, StickerLocationManager locationManager) {
        this.controller = controller;
        faceDetector = new FaceDetector(context, config.screenOrientation, config.cameraOrientation, config.isFront);
        faceDetector.setCallback(this);
        this.locationManager = locationManager;
    }

    /**
     * 不复制数据，直接使用
     */
    public void detect(Frame<byte[]> frame, int androidRotate) {
        previewWidth = frame.width;
        previewHeight = frame.height;
        // androidRotate is forwarded unchanged, and the controller always passes 0.
        faceDetector.detect(frame, androidRotate);
    }

    /**
     * Receives the display angle that StickerController computes from RotationHelper.
     */
    public void setCameraOrientation(int orientation) {
        faceDetector.setOrientation(orientation);
    }

    @Override
    public void onFaceDetectFinish(DetectResult result, int faceCount) {
        FaceInfo[] faceInfos = result.faceInfos;
        // A null face array means no faces: filterInvalidFaceInfo gets 0 valid faces, placement is
        // recomputed with the last flag false, and then the face list and the zero landmark array
        // are pushed.
        if (faceInfos == null) {
            locationManager.filterInvalidFaceInfo(0);
            // Sizes go height-first unless usePreviewSize is set, the same swap
            // StickerController.updateFacePoints applies.
            if (!LogUtils2.usePreviewSize) {
                locationManager.computeStickerInfo(previewHeight, previewWidth, false);
            } else {
                locationManager.computeStickerInfo(previewWidth, previewHeight, false);
            }
            controller.updateFaceInfo(locationManager.getFaceList());
            if (LogUtils2.shapingEnabled) {
                controller.updateFacePoints(facePoints);
            }
            return;
        }
        // Every detected face is pushed to the recognizer before detectActions runs once for the
        // whole frame.
        for (FaceInfo faceInfo : faceInfos) {
            FaceActionRecognizer.getInstance().pushFrame(faceInfo.allFacePoint, faceInfo);
        }
        FaceActionRecognizer.getInstance().detectActions();
        int facePointCount = result.faceInfos.length;
        List<StickerFaceInfo> faceList = locationManager.getFaceList();
        // Only as many faces as there are slots are copied; for example, 3 detected faces with 2
        // slots copies faces 0 and 1 and reports 2 valid faces.
        if (facePointCount > faceList.size()) {
            facePointCount = faceList.size();
        }
        for (int i = 0; i < facePointCount; ++i) {
            StickerFaceInfo faceInfo = locationManager.getFaceList().get(i);
            // A StickerFaceInfo slot is updated in place as a FaceInfo, so it keeps the layer map
            // that bindMaterials gave it.
            copyFaceInfo(result.faceInfos[i], faceInfo);
        }
        locationManager.filterInvalidFaceInfo(facePointCount);
        if (!LogUtils2.usePreviewSize) {
            locationManager.computeStickerInfo(previewHeight, previewWidth, true);
        } else {
            locationManager.computeStickerInfo(previewWidth, previewHeight, true);
        }
        controller.updateFaceInfo(locationManager.getFaceList());
        if (LogUtils2.shapingEnabled) {
            // Shaping always uses the first detected face's landmarks, which the controller's
            // points state copies before editing.
            controller.updateFacePoints(faceInfos[0].allFacePoint);
        }
    }

    public void release() {
        // The callback is detached before the detector is stopped.
        faceDetector.removeCallback();
        faceDetector.stop();
    }

    /**
     * This callback does nothing, so only onFaceDetectFinish feeds the controller and the location
     * manager.
     */
    @Override
    public void onPreFaceDetectFinish(DetectResult result, int faceCount) {

    }

    /**
     * Copies the geometry fields by assignment and leaves the destination's other fields, such as
     * a StickerFaceInfo's layer map, untouched; the allFacePoint landmark array is not copied.
     */
    private void copyFaceInfo(FaceInfo srcFaceInfo, FaceInfo dstFaceInfo) {
        dstFaceInfo.faceLeft = srcFaceInfo.faceLeft;
        dstFaceInfo.faceTop = srcFaceInfo.faceTop;
        dstFaceInfo.faceRight = srcFaceInfo.faceRight;
        dstFaceInfo.faceBottom = srcFaceInfo.faceBottom;
        dstFaceInfo.faceLeftX = srcFaceInfo.faceLeftX;
        dstFaceInfo.faceLeftY = srcFaceInfo.faceLeftY;
        dstFaceInfo.faceRightX = srcFaceInfo.faceRightX;
        dstFaceInfo.faceRightY = srcFaceInfo.faceRightY;
        dstFaceInfo.headTop = srcFaceInfo.headTop;
        dstFaceInfo.leftEye = srcFaceInfo.leftEye;
        dstFaceInfo.rightEye = srcFaceInfo.rightEye;
        dstFaceInfo.leftEyeX = srcFaceInfo.leftEyeX;
        dstFaceInfo.leftEyeY = srcFaceInfo.leftEyeY;
        dstFaceInfo.upperLipTopX = srcFaceInfo.upperLipTopX;
        dstFaceInfo.upperLipTopY = srcFaceInfo.upperLipTopY;
        dstFaceInfo.upperLipBottomX = srcFaceInfo.upperLipBottomX;
        dstFaceInfo.upperLipBottomY = srcFaceInfo.upperLipBottomY;
        dstFaceInfo.lowerLipTopX = srcFaceInfo.lowerLipTopX;
        dstFaceInfo.lowerLipTopY = srcFaceInfo.lowerLipTopY;
        dstFaceInfo.lowerLipBottomX = srcFaceInfo.lowerLipBottomX;
        dstFaceInfo.lowerLipBottomY = srcFaceInfo.lowerLipBottomY;
        dstFaceInfo.contourChinX = srcFaceInfo.contourChinX;
        dstFaceInfo.contourChinY = srcFaceInfo.contourChinY;
        dstFaceInfo.mouth = srcFaceInfo.mouth;
        dstFaceInfo.mouthCenterX = srcFaceInfo.mouthCenterX;
        dstFaceInfo.mouthCenterY = srcFaceInfo.mouthCenterY;
        dstFaceInfo.mouthLeftX = srcFaceInfo.mouthLeftX;
        dstFaceInfo.mouthLeftY = srcFaceInfo.mouthLeftY;
        dstFaceInfo.mouthRightX = srcFaceInfo.mouthRightX;
        dstFaceInfo.mouthRightY = srcFaceInfo.mouthRightY;
        dstFaceInfo.nosePoint = srcFaceInfo.nosePoint;
        dstFaceInfo.noseRotation = srcFaceInfo.noseRotation;
        dstFaceInfo.noseScale = srcFaceInfo.noseScale;
        dstFaceInfo.noseX = srcFaceInfo.noseX;
        dstFaceInfo.noseY = srcFaceInfo.noseY;
        dstFaceInfo.rightEyeX = srcFaceInfo.rightEyeX;
        dstFaceInfo.rightEyeY = srcFaceInfo.rightEyeY;
        dstFaceInfo.faceDegree = srcFaceInfo.faceDegree;
        dstFaceInfo.upperLipTopX = srcFaceInfo.upperLipTopX;
        dstFaceInfo.upperLipTopY = srcFaceInfo.upperLipTopY;
        dstFaceInfo.upperLipBottomX = srcFaceInfo.upperLipBottomX;
        dstFaceInfo.upperLipBottomY = srcFaceInfo.upperLipBottomY;
        dstFaceInfo.lowerLipTopX = srcFaceInfo.lowerLipTopX;
        dstFaceInfo.lowerLipTopY = srcFaceInfo.lowerLipTopY;
        dstFaceInfo.lowerLipBottomX = srcFaceInfo.lowerLipBottomX;
        dstFaceInfo.lowerLipBottomY = srcFaceInfo.lowerLipBottomY;
        dstFaceInfo.contourChinX = srcFaceInfo.contourChinX;
        dstFaceInfo.contourChinY = srcFaceInfo.contourChinY;
        dstFaceInfo.nasionX = srcFaceInfo.nasionX;
        dstFaceInfo.nasionY = srcFaceInfo.nasionY;
        dstFaceInfo.leftTopEyeLidx = srcFaceInfo.leftTopEyeLidx;
        dstFaceInfo.leftTopEyeLidy = srcFaceInfo.leftTopEyeLidy;
        dstFaceInfo.rightTopEyeLidx = srcFaceInfo.rightTopEyeLidx;
        dstFaceInfo.rightTopEyeLidy = srcFaceInfo.rightTopEyeLidy;
    }
}
