package com.ixnetor.common.util;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机预览尺寸选择
 */
public class CameraPreviewSizeUtils {

    private static final double ASPECT_TOLERANCE = 0.1;
    private static final CameraPreviewSizeUtils instance = new CameraPreviewSizeUtils();

    public static CameraPreviewSizeUtils getInstance() {
        return instance;
    }

    /**
     * The supported preview size with the aspect ratio of width x height (either way round, the
     * camera's sizes being landscape) whose short side is nearest to the short side asked for, or
     * null when no size has that ratio.
     */
    public Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        double targetRatio = (double) Math.max(width, height) / Math.min(width, height);
        int targetShort = Math.min(width, height);
        Camera.Size optimal = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            int diff = Math.abs(Math.min(size.width, size.height) - targetShort);
            if (diff < minDiff) {
                optimal = size;
                minDiff = diff;
            }
        }
        return optimal;
    }
}
