/*
 * Shows an image in a square crop view and, when the crop button is pressed, saves the cropped
 * bitmap as a timestamped JPEG under the current user's photo folder. The image comes from the
 * crop_image_path extra when present, otherwise from the intent's data URI. On completion the
 * saved file's path is returned under crop_image_path with RESULT_OK. If neither compression nor a
 * plain save leaves a file, the result is RESULT_CANCELED.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.picture.TinyCompressUtils;
import com.ixnetor.community.helper.picture.YzTinyCallback;
import com.ixnetor.community.util.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 裁切界面
 */
public class CropActivity extends Activity {
	private ImageCropView imageCropView;
	
	/**
	 * Passes both a URI and a file path; onCreate uses the path first.
	 */
	public static void goToCropAct(Uri data,String path, Fragment fragment, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), CropActivity.class);
		intent.setData(data);
		intent.putExtra("crop_image_path",path);
		fragment.startActivityForResult(intent, requestCode);
	}
	/**
	 * Passes only the URI, so onCreate reads the image through the content resolver.
	 */
	public static void goToCropAct(Uri data, Activity activity, int requestCode) {
		Intent intent = new Intent(activity, CropActivity.class);
		intent.setData(data);
		activity.startActivityForResult(intent, requestCode);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		imageCropView = (ImageCropView) findViewById(R.id.image);
		
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// getStringExtra gives null when the extra is missing, and that null is what selects the
		// URI branch below.
		String path = "";
		if (intent != null) {
			path = intent.getStringExtra("crop_image_path");
			
		}
		if (path != null) {
			imageCropView.setImageFilePath(path);
		} else if (uri != null) {
			try {
				// The stream is closed in finally even if decoding throws. An IO error is printed
				// and leaves the view without an image.
				InputStream is = getContentResolver().openInputStream(uri);
				try {
					imageCropView.setImageBitmap(BitmapFactory.decodeStream(is));
				} finally {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A 1:1 ratio keeps the crop frame square.
		imageCropView.setAspectRatio(1, 1);
		findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.crop_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A press while the view is still scaling is ignored; the user has to press again.
				if (!imageCropView.isChangingScale()) {
					Bitmap cropped = imageCropView.getCroppedImage();
					compressBitmapToFile(cropped);
				}
			}
		});
	}
	
	private void compressBitmapToFile(final Bitmap bitmap) {
		
		// Output goes to an image_crop_sample folder inside the user's photo directory, which is
		// created if it does not exist.
		final String filePath = StorageUtils.getUserDir(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO).getAbsolutePath() + "/image_crop_sample";
		File newFile = new File(filePath);
		if (!newFile.exists()) {
			newFile.mkdir();
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String datetime = sdf.format(Calendar.getInstance().getTime());
		// The file name is IMG_ followed by the current time to the second, in the pattern
		// yyyyMMddHHmmss, plus .jpg.
		final String name = "/IMG_" + datetime + ".jpg";
		
		final String fileName = filePath + name;
		TinyCompressUtils.compressBitmapToFile(bitmap, fileName, new YzTinyCallback() {
			@Override
			public void finish(boolean isSuccess) {
				// On failure the uncompressed JPEG is written to the same path first; if that
				// write fails too, the result is cancelled.
				if (isSuccess) {
					LogUtils.debug("CropActivity", "compress finish");
				} else {
					LogUtils.e("Tiny compress fail!");
					saveNoCompressPhoto(bitmap, fileName);
					if (!new File(fileName).exists()) {
						setResult(Activity.RESULT_CANCELED);
						CropActivity.this.finish();
						return;
					}
				}
				// Reached after a successful compression, or after the fallback save has left a
				// file at fileName.
				Intent intent = new Intent();
				intent.putExtra("crop_image_path", fileName);
				setResult(Activity.RESULT_OK, intent);
				CropActivity.this.finish();
			}
		});
	}
	
	private void saveNoCompressPhoto(Bitmap bitmap, String path) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Full JPEG quality, written whole to path. On an IO error the error is printed and the file removed.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		//存在本地
		try {
			FileOutputStream fos = new FileOutputStream(path);
			try {
				fos.write(baos.toByteArray());
				fos.flush();
			} finally {
				fos.close();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			new File(path).delete();
		}
	}
	
}
