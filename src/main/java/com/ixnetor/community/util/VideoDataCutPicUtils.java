/*
 * Turns NV21 camera frames into rotated JPEG files on a background pool and reports each file path
 * through a callback. saveBitmapByData queues a task on a pool of ten threads. The task encodes
 * the frame to JPEG, decodes it into a Bitmap, rotates it and passes it to compressBitmapToFile.
 * That method builds a file name under the "image_crop_sample" folder and asks TinyCompressUtils
 * to write the file. If that fails, saveNoCompressPhoto writes the bitmap at full quality to the
 * same path, and the callback gets the path in both cases.
 */
package com.ixnetor.community.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.helper.picture.TinyCompressUtils;
import com.ixnetor.community.helper.picture.YzImagePathCallback;
import com.ixnetor.community.helper.picture.YzTinyCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoDataCutPicUtils {

	/**
	 * Shared object, made lazily by instance() and cleared again by destory().
	 */
	private static VideoDataCutPicUtils instance;
	/**
	 * Static, so it counts across every object of this class, giving 1, 2, 3 and so on for the
	 * name suffix.
	 */
	private static final AtomicInteger fileSeq = new AtomicInteger();
	/** 定义固定长度的线程 */
	ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);

	private VideoDataCutPicUtils() {
	}

	/**
	 * Synchronized, so threads that call this together at the start still get one object.
	 */
	public static synchronized VideoDataCutPicUtils instance() {
		if (instance == null) {
			if (instance == null) {
				instance = new VideoDataCutPicUtils();
			}
		}
		return instance;
	}

	/**
	 * 保存摄像头经过的数据为文件
	 * 
	 * @param data
	 * @param w
	 * @param h
	 * @param imagePathCallback
	 */
	public void saveBitmapByData(final byte[] data, final int w, final int h, final YzImagePathCallback imagePathCallback) {

		// The task reads data later on a pool thread, so the caller must leave the array unchanged
		// until the task has run.
		fixedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// Null strides let YuvImage work out row sizes from w. An NV21 buffer holds
				// w*h*3/2 bytes, for example 460800 for 640x480.
				YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();

				// The rectangle covers the whole frame. JPEG quality is 80.
				image.compressToJpeg(new Rect(0, 0, w, h), 80, stream);

				Bitmap bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());


				Matrix matrix = new Matrix();
				// A 270 degree rotation swaps the sides, so a 640x480 frame becomes a 480x640
				// bitmap.
				matrix.postRotate(270);

				bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

				compressBitmapToFile(bmp, imagePathCallback);
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}

	private void compressBitmapToFile(final Bitmap bmp, final YzImagePathCallback imagePathCallback) {

		// mkdir creates only the last folder, so the external storage root must already exist.
		String DIR = Environment.getExternalStorageDirectory().getPath() + "/image_crop_sample";
		final File dir = new File(DIR);
		if (!dir.exists())
			dir.mkdir();

		// Names have one-second resolution, so a running sequence number keeps frames saved in
		// the same second apart.
		final String filename = DIR + "/IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + "_" + fileSeq.incrementAndGet() + ".jpg";

		// The callback may run on another thread. On failure it writes an uncompressed copy before
		// it reports the path.
		TinyCompressUtils.compressBitmapToFile(bmp, filename, new YzTinyCallback() {

			@Override
			public void finish(boolean successed) {
				if (successed) {
					LogUtils.debug("jdoe ---->compress finish");
				} else {
					LogUtils.e("Tiny compress fail!");
					saveNoCompressPhoto(bmp, filename);
				}
				// The path is reported even if the fallback write also failed, so the file may be
				// missing.
				imagePathCallback.getImagePath(filename);
			}
		});

	}

	/**
	 * 保存没有压缩的照片
	 * 
	 * @param mBitmap
	 * @param picPath
	 */
	private void saveNoCompressPhoto(Bitmap mBitmap, String picPath) {
		// The whole JPEG is encoded in memory at quality 100 before anything is written. I/O
		// errors are only printed, and finally closes the stream.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(picPath);
			fileOutputStream.write(baos.toByteArray());
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void destory() {
		// Acts only while instance is set. After it runs, instance() builds a new object with a
		// fresh pool.
		if (instance != null) {
			instance = null;
			fixedThreadPool.shutdown();
		}

	}
}
