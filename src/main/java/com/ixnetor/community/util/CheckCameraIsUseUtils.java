package com.ixnetor.community.util;

import android.hardware.Camera;

/***
 *用于打开摄像头测试当前摄像头是否可以使用
 * */
public class CheckCameraIsUseUtils {
	/**
	 * 检测当前摄像头设备是否可用
	 */
	public static boolean isCameraCanUse() {
		boolean canUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open();
			// open() gives null when there is no back-facing camera; a front one may still serve.
			if (mCamera == null && Camera.getNumberOfCameras() > 0) {
				mCamera = Camera.open(0);
			}
			canUse = mCamera != null;
		} catch (Exception e) {
			canUse = false;
		}
		// Releasing at once leaves the camera free for whoever opens it next.
		if (canUse) {
			if (mCamera != null) {
				/*
				* 释放摄像头资源
				* */
				mCamera.release();
				mCamera = null;
			}
		}
		return canUse;
	}
}
