/*
 * Drives the identity-card photo step of live verification. It starts the upload through the model
 * and relays each outcome to the view, deletes temporary photo files, and turns camera or album
 * picks into compressed image paths via ImageUtil.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract$Presenter;

import java.io.File;
import java.io.FileNotFoundException;

public class ApproveUploadPhotoPresenter extends ApproveUploadPhotoContract$Presenter {

	public void requestUploadApprovePhoto(String[] uris, String idcard_name, String idcard_number, String liverpath) {
		// The observable is composed with RxSchedulers.io_main() before subscribing; progress
		// ticks are ignored, and only success, error and completion reach the view.
		model.requestUpLoadRealNameApprovePhoto(uris, idcard_name, idcard_number, liverpath).compose(RxSchedulers.io_main())
				.subscribeProgress(new RxProgressSubscriber<BaseBean>() {
					@Override public void onProgress(long cur, long total) {}

					@Override public void onSuccess(BaseBean data) {
						view.uploadPhotoSuccess(data);
					}

					@Override public void onError(Throwable e) {
						view.uploadPhotoError(e);
					}

					@Override public void onCompleted() {
						view.uploadPhotoCompleted();
					}
				});
	}

	public void deleteTempPhotoFile(String[] paths) {
		// Null, empty and blank entries are skipped, as are files that no longer exist, so calling
		// this twice with the same paths deletes nothing the second time.
		if (paths == null || paths.length == 0) return;
		for (int i = 0,size = paths.length;i < size;i++){
			String path = paths[i];
			if (StringUtils.isNotEmpty(path)) {
				File photoFile = new File(path);
				if (photoFile.exists()) {
					photoFile.delete();
					LogUtils.i("删除身份证临时图片文件：" + photoFile.getAbsolutePath());
				}
			}
		}
	}

	public String fromCamera(File photoFile) {
		// Returns an empty path when the camera file is missing, and also when compression throws
		// FileNotFoundException.
		if (!photoFile.exists()) return "";
		String newPhotoFileName = "";
		try {
			newPhotoFileName = ImageUtil.compressPicture(photoFile,20);
			// The raw camera file is deleted only after compression has returned, so a failed
			// compression keeps it.
			if (photoFile.exists()){
				photoFile.delete();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return newPhotoFileName;
	}

	public String fromPhotoAlbum(Intent data, Context context) {
		Uri selectedImage = data.getData();
		String fileName = ImageUtil.getImagePathFromSystemPhotoUri(context, selectedImage);
		try {
			// If compression throws FileNotFoundException, the uncompressed album path resolved
			// above is returned instead.
			fileName = ImageUtil.compressPicture(new File(fileName), 20);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return fileName;
	}

}
