/*
 * Captures one photo with the system camera and returns a file path to the caller. startForResult
 * asks for camera permission and only then launches this screen with the crop flag and minimum
 * width. The screen has no layout, and initView fires the capture intent at once. onActivityResult
 * either hands the photo to CropActivity or shrinks, rotates and re-saves it. returnResult then
 * sends the path back with result code 100 under "RESULT".
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;

public class TakePhotoActivity extends BaseActivity {
	private String picFilePath = "";
	private Uri   photoUri;
	boolean cropToSquare;
	int     minWidth;
	private String picFilePathCrop;

	public static void startForResult(final BaseView view, final int requestCode, final boolean cropToSquare, final int minWidth) {
		PermissionMananger.getInstances().requestCamera((result -> {
			if (result) {
				Intent intent = new Intent(view.getContext(), TakePhotoActivity.class);
				intent.putExtra("crop_to_square", cropToSquare);
				intent.putExtra("min_width", minWidth);
				view.startActivityForResult(intent, requestCode);
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}

		}), view.getBaseActivity());
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		Intent intent = getIntent();
		cropToSquare = intent.getBooleanExtra("crop_to_square", false);
		minWidth = intent.getIntExtra("min_width", 0);
		// Saved state means a capture is already in progress, so the fields are restored and the
		// camera is not opened a second time.
		if (savedInstanceState != null && savedInstanceState.containsKey("pic_file_path")) {
			picFilePath = savedInstanceState.getString("pic_file_path");
			photoUri = savedInstanceState.getParcelable("photo_uri");
			return;
		}
		startTakePhoto();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("pic_file_path", picFilePath);
		outState.putParcelable("photo_uri", photoUri);
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	void startTakePhoto() {
		LogUtils.i("开始拍照");
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Named by the current time in milliseconds; the camera writes into it through the
		// photoUri given as EXTRA_OUTPUT.
		File picFile = StorageUtils.getUserFile(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO, System.currentTimeMillis() + ".jpg");
		picFilePath = picFile.getAbsolutePath();
		photoUri = UriSupportHelper.getUriForFile(YzApplication.context, picFilePath);

		takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		LogUtils.i("photoUri:" + photoUri);
		startActivityForResult(takePhotoIntent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled capture, finishes the screen
		// without setting a result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 3:    //使用相机返回
					File picFileCrop = StorageUtils.getUserFile(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO, System.currentTimeMillis() + "_crop.jpg");

					// On this error the method shows a toast and returns, leaving the screen open.
					if (photoUri == null || picFileCrop == null) {
						ToastUtils.show("照片获取出错，请选用其他方式");
						return;
					}
					picFilePathCrop = picFileCrop.getAbsolutePath();
					dialog = CustomDialogUtils.showCommonLoadingDialog(context, "生成图片");
					dialog.show();
					// minWidth is 0 when the extra is missing; this throws after the loading
					// dialog is already shown, so callers must pass a nonzero width.
					if (minWidth == 0) throw new IllegalArgumentException("minWidth must bigger than 0");
					if (cropToSquare) { //要求图片为正方形，需要裁剪
						photoUri = Uri.parse(photoUri.getPath().replace("file://", ""));
						CropActivity.goToCropAct(photoUri, context, 257);
					} else {
						// Caps the decode size at 800, e.g. a requested 1080 becomes 800 while 640
						// stays; the same value bounds width and height.
						if (minWidth > 800) {
							minWidth = 800;
						}
						Bitmap bitmap = ImageUtil.decodeBitmapFromFile(picFilePath, minWidth, minWidth);
						bitmap = ImageUtil.rotateBitmapByExif(picFilePath, bitmap);
						String fileName = "user_" + System.currentTimeMillis() + ".jpg";
						String filePath = StorageUtils.getUserDir(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO).getAbsolutePath();
						boolean isSuccess = ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, fileName, filePath, 100);
						// The camera's original file is deleted whether or not the re-save
						// succeeded; on failure the screen closes with no result.
						FileUtil.deleteFileIfExists(picFilePath);
						if (!isSuccess) {
							ToastUtils.show("拍照发生错误");
							finish();
							return;
						}
						String returnPath = filePath + "/" + fileName;
						returnResult(returnPath);
					}
					break;
				case 257:    //裁剪图片返回
					picFilePathCrop = data.getStringExtra("crop_image_path");
					returnResult(picFilePathCrop);
					finish();
					break;
				default:
					finish();
					break;
			}
		} else {
			finish();
		}

	}

	/**
	 * Dismisses the loading dialog from the camera branch, held in the inherited dialog field,
	 * before finishing.
	 */
	private void returnResult(String returnPath) {
		Intent intent = new Intent();
		intent.putExtra("RESULT", returnPath);
		setResult(100, intent);
		Dialog dialog = this.dialog;
		if (dialog != null) dialog.dismiss();
		finish();
	}
}
