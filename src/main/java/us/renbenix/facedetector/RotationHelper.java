/*
 * Tracks a camera orientation and a screen angle snapped to a multiple of 90, and combines them
 * into the rotation needed to show camera output upright. setSnappedAngle rounds the raw angle
 * through snapToRightAngle before storing it, and computeDisplayAngle reads both stored values, so
 * both setters should be called before it.
 */
package us.renbenix.facedetector;

import us.renbenix.prettifyengine.utils.LogUtils2;

public class RotationHelper {
    /**
     * 相机旋转角度
     */
    private int deviceOrientation;
    /**
     * 屏幕旋转角度(Surface用)
     */
    private int snappedAngle = 0;

    public int getSnappedAngle() {
        return snappedAngle;
    }

    public void setSnappedAngle(int orientation) {
        snappedAngle = snapToRightAngle(orientation);
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    /**
     * 计算从摄像头输出角度到画面正确角度的旋转度
     */
    public int computeDisplayAngle(boolean isFront) {
        // With the useRawRotation flag set the snapped angle is returned unchanged; otherwise this
        // is the same arithmetic as DetectorEngine.initialize, with deviceOrientation in place of
        // sensorAngle and snappedAngle in place of deviceAngle, e.g. front camera,
        // deviceOrientation 90, snappedAngle 180 gives (540 - 270) % 360 = 270.
        int displayRotation;
        if (LogUtils2.useRawRotation) {
            displayRotation = snappedAngle;
        } else if (isFront) {
            if (deviceOrientation == 90) {
                displayRotation = (540 - (deviceOrientation + snappedAngle)) % 360;
            } else {
                displayRotation = Math.abs(deviceOrientation - snappedAngle);
            }
        } else {
            if (deviceOrientation == 270) {
                displayRotation = (270 + snappedAngle) % 360;
            } else {
                displayRotation = (90 + snappedAngle) % 360;
            }
        }

        return displayRotation;
    }

    /**
     * 角度对齐到90度
     */
    public int snapToRightAngle(int orientation) {
        // Boundaries sit at 45, 135, 225 and 315: 44 gives 0, 45 gives 90, 314 gives 270, 315 and
        // 360 give 0; input below 0 or above 360 matches no branch and keeps 0.
        int out = 0;
        if ((orientation >= 315 && orientation <= 360) || (orientation >= 0 && orientation < 45)) {
            out = 0;
        } else if (orientation >= 45 && orientation < 135) {
            out = 90;
        } else if (orientation >= 135 && orientation < 225) {
            out = 180;
        } else if (orientation >= 225 && orientation < 315) {
            out = 270;
        }
        return out;
    }
}
