/*
 * Decides whether the camera can be used. It first checks the permission, then opens the default
 * camera, so a granted permission still fails when the camera cannot be opened. A successful check
 * copies the preview size into a static array, and getCameraPreSize returns copies of it. A failed
 * check leaves the previous values.
 */
package com.ixnetor.common.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 摄像头权限检查：有权限且能打开摄像头才算可用，并记下其预览尺寸
 */
public class CheckPhoneCameraAuthirityUtils {

    /** Width and height of the camera's preview, 0 until a check opened it. */
    private static final int[] cameraPreSize = new int[2];

    public static boolean checkCameraPermision(Fragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Camera camera = null;
        try {
            // A camera that is busy or blocked makes open throw a RuntimeException, and the catch
            // below counts that as unavailable.
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            cameraPreSize[0] = size.width;
            cameraPreSize[1] = size.height;
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Released on every path, the successful one too, so the caller can open the camera
            // afterwards.
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * The preview size found by the last successful check, {0, 0} before one.
     */
    public static int[] getCameraPreSize() {
        // A copy, so callers cannot change the stored size.
        return cameraPreSize.clone();
    }
}
