/*
 * Prepares a local picture before it is sent. It reads the EXIF rotation into the message, resets
 * state to UP_NONE, and writes a small PNG preview into the temp directory as thumbnail_path.
 * process_kefu also writes a copy bounded by 1080 pixels and points object_path at it. Both return
 * false when an IOException is raised, after rotation and state have already been changed.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.io.IOException;

public class PictureUploadPrecess implements PicturePrecess {

	/**
	 * 生成模糊图片到<b>PUB_DIR_MSG_PIC_TEMP</b>, 并设置到thumbnail_path
	 * 
	 * @return true is success
	 */
	public boolean process(SinglePictureMessage message, String filePath) {
		boolean result = false;
		// 获取旋转角度
		message.rotation = ImageUtil.getBitmapRotationByExif(filePath);
		message.state = SinglePictureMessage.UP_NONE;
		try {
			saveBlurBitmap(message, filePath);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean process_kefu(SinglePictureMessage message, String filePath) {
		boolean result = false;
		// 获取旋转角度
		message.rotation = ImageUtil.getBitmapRotationByExif(filePath);
		message.state = SinglePictureMessage.UP_NONE;
		try {
			saveBlurBitmap(message, filePath);
			// Runs only if the preview succeeded, since an exception from saveBlurBitmap skips
			// this step.
			saveScaledBitmap(message, filePath);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 生成模糊图片<b>blur_</b>xx时间戳.png到<b>PUB_DIR_MSG_PIC_TEMP</b>
	 */
	private void saveBlurBitmap(SinglePictureMessage message, String orginFilePath) throws IOException {
        // Example: "/sd/DCIM/a.jpg" at 1700000000000 gives "blur_a1700000000000.png". Without a
        // "." after the last "/", the whole name is used.
        int nameStart = orginFilePath.lastIndexOf("/") + 1;
        int nameEnd = orginFilePath.lastIndexOf(".");
        if (nameEnd < nameStart) {
            nameEnd = orginFilePath.length();
        }
        String blurFileName = "blur_" + orginFilePath.substring(nameStart, nameEnd) + System.currentTimeMillis() + ".png";
		File file = StorageUtils.getPublicFile(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP, blurFileName);
		if (null == file) {
			throw new IOException("读取文件出错");
		}
		String filePath = file.getAbsolutePath();
		// The target path doubles as the BlurImageCache key. On a miss the source is decoded to at
		// most 200 by 200 in ARGB_8888, turned by its EXIF angle, saved as PNG at quality 100 and
		// cached under that path.
		Bitmap bitmap = BlurImageCache.getInstance().get(filePath);
		if (null == bitmap) {
			bitmap = ImageUtil.decodeBitmapFromFile(orginFilePath, 200, 200, Bitmap.Config.ARGB_8888);
			if (bitmap == null) {
				throw new IOException("can not open file: " + orginFilePath);
			}
			bitmap = ImageUtil.rotateBitmapByDegree(bitmap, ImageUtil.getBitmapRotationByExif(orginFilePath));
			ImageUtil.saveBitmap2file(Bitmap.CompressFormat.PNG, bitmap, blurFileName, StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP).getAbsolutePath(),
					100);
			BlurImageCache.getInstance().put(filePath, bitmap);
		}
		// Set on both the cache-hit path and the freshly saved path.
		message.thumbnail_path = filePath;
	}

	/**
	 * 生成缩放后的<b>xx_时间戳.后缀</b>文件到<b>PUB_DIR_MSG_PIC_TEMP</b>，并设置到object_path
	 * @throws IOException 
	 */
	private void saveScaledBitmap(SinglePictureMessage message, String orginFilePath) throws IOException {
		// Decoding is bounded by 1080 by 1080; a null bitmap becomes an IOException.
		Bitmap bitmap = ImageUtil.decodeBitmapFromFile(orginFilePath, 1080, 1080);
		if (bitmap == null) {
			throw new IOException("can not open file: " + orginFilePath);
		}
		String fileName = orginFilePath.substring(orginFilePath.lastIndexOf("/") + 1);
		// The new name is the base name, an underscore, the current milliseconds and the original
		// extension, as StringUtils splits them.
		fileName = StringUtils.getNameWithoutPostfix(fileName) + "_"+ System.currentTimeMillis() + "." + StringUtils.getFilePostfix(fileName);
		File cacheDir = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP);
		if (null == cacheDir) {
			throw new IOException("SD card error");
		}
		
		// If saving fails no exception is raised, object_path keeps the original path, and
		// process_kefu still returns true.
		if (ImageUtil.saveBitmap(cacheDir.getAbsolutePath(), fileName, bitmap, 100)) {
			String scaledOrginFilePath = StorageUtils.getPublicFile(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP,	fileName).getAbsolutePath();
			LogUtils.debug("saveScaledBitmap-->>filePath: " + scaledOrginFilePath);
			message.object_path = scaledOrginFilePath;
		}
	}
	
}
