/*
 * Wraps one detector instance: initialize creates it and sets its angle from the sensor and device
 * angles, detect runs it on a frame and turns each face it keeps into a FaceInfo, and release
 * frees it. The landmarks buffer and faceRect are shared across faces and calls, so calls must not
 * overlap; FaceDetector makes them only from its command thread. When the useRawRotation flag is
 * clear, landmarks are mapped with a Matrix; when set, they are rotated by hand in
 * rotateLandmarks.
 */
package us.renbenix.facedetector.refactor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.megvii.facepp.sdk.Facepp;

import us.renbenix.facedetector.FaceInfo;
import us.renbenix.prettifyengine.EngineSettings;
import us.renbenix.prettifyengine.utils.LogUtils2;

/**
 * 描述：引擎操作，为FaceDetector内部使用
 */
public class DetectorEngine {

    /**
     * Holds x,y pairs for 106 points in the order x0, y0, x1, y1…; rotateLandmarks may replace it
     * with a new array and release sets it to null.
     */
    private float[] landmarks = new float[212];

    private RectF faceRect = new RectF();

    /**
     * Set by initialize and read only by setRotation; detectInternal uses the frame's mirrored
     * flag instead.
     */
    private boolean frontCamera = true;

    private Facepp facepp;

    public void initialize(Context context, int sensorAngle, int deviceAngle, boolean frontCamera) {
        FaceDetector.log.add("DM-init-" + facepp);

        //传入摄像机方向属性，正确识别出人脸
        if (facepp == null) {
            // These null checks let initialize run again after release, which nulls all three
            // fields.
            facepp = new Facepp();
        }
        if (landmarks == null) {
            landmarks = new float[212];
        }
        if (faceRect == null) {
            faceRect = new RectF();
        }

        // When the useRawRotation flag is clear the sensor angle is combined with the device
        // angle: front camera at device 90 uses (540 - (sensor + 90)) % 360, so sensor 270 gives
        // 180; front otherwise uses |sensor - device|, so sensor 270, device 0 gives 270; back
        // camera adds 270 at device 270 and 90 otherwise, mod 360.
        int cameraAngle = sensorAngle;
        if (!LogUtils2.useRawRotation) {
            if (frontCamera) {
                if (deviceAngle == 90) {
                    cameraAngle = (540 - (sensorAngle + deviceAngle)) % 360;
                } else {
                    cameraAngle = Math.abs(sensorAngle - deviceAngle);
                }
            } else {
                if (deviceAngle == 270) {
                    cameraAngle = (270 + sensorAngle) % 360;
                } else {
                    cameraAngle = (90 + sensorAngle) % 360;
                }
            }
        }

        // Skipped when EngineSettings.key (the model bytes given to initialiseEngine) is null; setup continues without it.
        byte[] bytes = EngineSettings.key;
        if (bytes != null) {
            facepp.a(context, bytes);
        }

        this.frontCamera = frontCamera;
        // b receives the angle after adjustAngle, the same field setRotation later rewrites.
        Facepp.b faceppConfig = new Facepp.b();
        faceppConfig.d = 3;
        faceppConfig.a = 33;
        faceppConfig.c = 25;
        cameraAngle = adjustAngle(cameraAngle, frontCamera);
        faceppConfig.b = cameraAngle;
        facepp.a(faceppConfig);
    }

    /**
     * Identity when the useRawRotation flag is clear; when set, a front-camera angle becomes 360
     * minus itself (90 gives 270, 0 gives 360), and a back-camera 0 or 180 becomes 360 or 180
     * while 90 and 270 pass through.
     */
    private int adjustAngle(int cameraAngle, boolean frontCamera) {
        if (!LogUtils2.useRawRotation) {
            return cameraAngle;
        }
        if (frontCamera) {
            cameraAngle = 360 - cameraAngle;
        } else {
            if (cameraAngle == 0 || cameraAngle == 180) {
                cameraAngle = 360 - cameraAngle;
            }
        }
        return cameraAngle;
    }

    /**
     * Does nothing before initialize or after release; otherwise only the config's b is rewritten,
     * with the adjusted rotation.
     */
    public void setRotation(int rotation) {
        if (facepp != null) {
            Facepp.b config = facepp.a();
            config.b = adjustAngle(rotation, frontCamera);
            facepp.a(config);
        }
    }


    /**
     * After this detect returns null until initialize runs again and recreates the instance and
     * buffers.
     */
    public void release() {
        FaceDetector.log.add("DM-des-" + facepp);
        if (facepp != null) {
            facepp.b();
            facepp = null;
        }
        landmarks = null;
        faceRect = null;
    }

    /**
     * Returns null when not initialized or released, and also when no face was kept, so callers
     * get null rather than an empty array.
     */
    public FaceInfo[] detect(Frame<byte[]> frame) {
        if (facepp == null) {
            return null;
        }
        return detectInternal(frame);
    }

    private FaceInfo[] detectInternal(Frame<byte[]> frame) {
        byte[] dataArray = frame.data;
        int width = frame.width;
        int height = frame.height;
        // The frame's format is read as the rotation (0, 90, 180 or 270) and mirrored as the
        // front-camera flag, which shadows the field of the same name.
        int rotation = frame.format;
        boolean frontCamera = frame.mirrored;

        Matrix rotMatrix;
        if (facepp == null) {
            return null;
        }
        Facepp.a[] faces = facepp.a(dataArray, width, height, 2);
        // A null or empty result returns null before any buffer is touched; its length is the face
        // count.
        if (faces == null) {
            return null;
        }
        int status = faces.length;
        if (status <= 0) {
            return null;
        }

        // Sized for every returned face; res counts the kept ones, which are packed at the front.
        FaceInfo[] faceInfos = new FaceInfo[status];
        int res = 0;

        for (int i = 0; i < faces.length; i++) {
            Facepp.a face = faces[i];
            // Faces whose c is below 0.5 are skipped; because the test is negated, a NaN c is
            // kept.
            if (!(face.c < 0.5)) {
                facepp.a(face, 106);

                PointF[] points106 = face.h;
                // Slot j takes point j / 2, x for even j and y for odd j, so j = 5 is the y of
                // point 2 and h must hold at least 106 points.
                for (int j = 0; j < landmarks.length; j++) {
                    PointF pt = points106[j / 2];
                    if (j % 2 == 0) {
                        landmarks[j] = pt.x;
                    } else {
                        landmarks[j] = pt.y;
                    }
                }

                // Roll is computed from the unmapped landmarks, before either branch below changes
                // them.
                float roll = computeRollAngle(landmarks, frontCamera, rotation);


                Rect r = face.g;
                faceRect.set(r.left, r.top, r.right, r.bottom);

                // The matrix branch maps both landmarks and faceRect and passes height before
                // width; the raw branch rotates only the landmarks, leaves faceRect in image
                // coordinates, and passes width before height.
                if (!LogUtils2.useRawRotation) {
                    rotMatrix = buildMatrix(frontCamera, rotation, width, height);
                    rotMatrix.mapPoints(landmarks);
                    rotMatrix.mapRect(faceRect);
                    faceInfos[res] = FaceInfoBuilder.buildFaceInfo(roll, faceRect, landmarks, height, width);
                } else {
                    rotateLandmarks(frontCamera, rotation, width, height);
                    faceInfos[res] = FaceInfoBuilder.buildFaceInfo(roll, faceRect, landmarks, width, height);
                }

                res++;
            }
        }

        if (res == 0) {
            return null;
        } else if (res != status) {
            FaceInfo[] goodFaceInfos = new FaceInfo[res];
            System.arraycopy(faceInfos, 0, goodFaceInfos, 0, res);
            return goodFaceInfos;
        }

        return faceInfos;
    }

    /**
     * Returns only rotMatrixInv, the inverse of a per-case rotMatrix followed by a 90 degree
     * rotation and an x mirror; for rotation 90 with the front camera rotMatrix is the identity,
     * so (x, y) rotates to (-y, x) and mirrors to (y, x). For rotation 0 with the back camera, or
     * an angle outside the four cases, the identity is returned.
     */
    private Matrix buildMatrix(boolean frontCamera, int rotation, int width, int height) {
        Matrix rotMatrix = new Matrix();
        Matrix rotMatrixInv = new Matrix();

        switch (rotation) {
            case 0:
                // Front at 0: rotMatrix sends (x, y) to (height - y, x); inverting, rotating and
                // mirroring yields (height - x, y).
                if (frontCamera) {
                    rotMatrix.postRotate(90);
                    rotMatrix.postTranslate(height, 0);

                    rotMatrix.invert(rotMatrixInv);
                    rotMatrixInv.postRotate(90);
                    rotMatrixInv.postScale(-1, 1);
                }
                break;
            case 90:
                if (!frontCamera) {
                    rotMatrix.postScale(-1, 1);
                    rotMatrix.postTranslate(width, 0);
                }
                rotMatrix.invert(rotMatrixInv);
                rotMatrixInv.postRotate(90);
                rotMatrixInv.postScale(-1, 1);
                break;
            case 180:
                if (frontCamera) {
                    rotMatrix.postRotate(-90);
                    rotMatrix.postTranslate(0, width);
                } else {
                    rotMatrix.postRotate(90);
                    rotMatrix.postScale(1, -1);
                    rotMatrix.postTranslate(height, width);
                }
                rotMatrix.invert(rotMatrixInv);
                rotMatrixInv.postRotate(90);
                rotMatrixInv.postScale(-1, 1);
                break;
            case 270:
                if (frontCamera) {
                    rotMatrix.postScale(-1, -1);
                    rotMatrix.postTranslate(width, height);
                } else {
                    rotMatrix.postScale(1, -1);
                    rotMatrix.postTranslate(0, height);
                }
                rotMatrix.invert(rotMatrixInv);
                rotMatrixInv.postRotate(90);
                rotMatrixInv.postScale(-1, 1);
                break;
        }
        return rotMatrixInv;
    }

    /**
     * Rewrites the landmarks field: 0 or an unlisted angle keeps it, the others replace it with a
     * new array. 90 sends (x, y) to (width - y, x) front and (y, height - x) back; 180 to (width -
     * x, height - y); 270 to (y, height - x) front and (width - y, x) back, e.g. front, width 640,
     * (100, 200) at 90 becomes (440, 100).
     */
    private void rotateLandmarks(boolean frontCamera, int rotation, int width, int height) {
        switch (rotation) {
            case 0:
                return;
            case 90: {
                float[] points = new float[landmarks.length];
                for (int i = 0; i < landmarks.length; i++) {
                    if (i % 2 == 0) {
                        points[i] = frontCamera ? width - landmarks[i + 1] : landmarks[i + 1];
                    } else {
                        points[i] = frontCamera ? landmarks[i - 1] : height - landmarks[i - 1];
                    }
                }
                landmarks = points;
                break;
            }
            case 180: {
                float[] points = new float[landmarks.length];
                for (int i = 0; i < landmarks.length; i++) {
                    if (i % 2 == 0) {
                        points[i] = width - landmarks[i];
                    } else {
                        points[i] = height - landmarks[i];
                    }
                }
                landmarks = points;
                break;
            }
            case 270: {
                float[] points = new float[landmarks.length];
                for (int i = 0; i < landmarks.length; i++) {
                    if (i % 2 == 0) {
                        points[i] = frontCamera ? landmarks[i + 1] : width - landmarks[i + 1];
                    } else {
                        points[i] = frontCamera ? height - landmarks[i - 1] : landmarks[i - 1];
                    }
                }
                landmarks = points;
                break;
            }
        }
    }

    /**
     * Uses points 77 and 74 (slots 154-155 and 148-149); with the useRawRotation flag clear the
     * slope angle, between -90 and 90, gives |360 - (angle + rotation)| front and |360 - (rotation
     * - angle)| back, so angle 10, rotation 90 gives 260 and 280; a zero x difference leaves 0
     * with no rotation term.
     */
    private float computeRollAngle(float[] landmarks, boolean frontCamera, int rotation) {

        //根据106个点中的两个点计算角度
        float left_x = landmarks[77 * 2] * 1.0f;
        float left_y = landmarks[77 * 2 + 1] * 1.0f;
        float right_x = landmarks[74 * 2] * 1.0f;
        float right_y = landmarks[74 * 2 + 1] * 1.0f;

        float angle = 0.0f;
        if (!LogUtils2.useRawRotation) {
            float deltax = right_x - left_x;
            if (0 != deltax) {
                angle = (float) Math.toDegrees(Math.atan((right_y - left_y) / deltax));

                if (frontCamera) {
                    angle = Math.abs(360 - (angle + rotation));
                } else {
                    angle = Math.abs(360 - (rotation - angle));
                }
            }
        } else {
            // The raw branch takes the slope the other way, which gives the same atan value;
            // front, or rotation 0 or 180, returns angle + rotation unwrapped, others add 180 mod
            // 360, so angle 10, rotation 90, back gives 280.
            float deltax = left_x - right_x;
            if (0 != deltax) {
                angle = (float) Math.toDegrees(Math.atan((left_y - right_y) / deltax));
            }

            if (frontCamera || rotation == 0 || rotation == 180) {
                return angle + rotation;
            } else {
                return (angle + rotation + 180) % 360;
            }
        }
        return angle;
    }

}
