/*
 * Builds and creates storage folders for kinds of app data, all under one root fixed when the
 * class loads. getPublicDir maps a PubDirType to a sub-path, makes the folder if needed and puts a
 * .nomedia file in the root. getAbsPath adds a file name to that folder.
 */
package com.ixnetor.community.util;

import android.os.Environment;

import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.AccountInfoUtils;

import java.io.File;
import java.io.IOException;

/**
 * Description: 文件目录管理
 */
@Deprecated
public class FileDirManager {
	
	
	public enum DirType {
		DIR_TYPE_FACE, DIR_TYPE_PHOTO, DIR_TYPE_COLLECTION, DIR_TYPE_COMBINE_FACE_TEMP,
		DIR_TYPE_ZONE_BG, DIR_TYPE_CHAT_SCENE, DIR_TYPE_CHAT_SCENERY;
	}
	
	public enum PubDirType {
		PUB_DIR_TYPE_FACE, PUB_DIR_TYPE_ANIMATION_PRE_PATH, PUB_DIR_TYPE_AD, PUB_DIR_TYPE_LOG,
		PUB_DIR_TYPE_PIC_TEMP, PUB_DIR_MSG_PIC, PUB_DIR_MSG_PIC_TEMP, PUB_DIR_NET_CACHE,
		PUB_DIR_NEW_APK, PUB_DIR_GAME_APK, PUB_UNI_IMAGE_LOADER,PUB_SHAPE_WORD,
		PUB_DIR_TYPE_HOT_DATA, PUB_DIR_MSG_AUDIO_TEMP, PUB_DIR_COCOS2D,
		PUB_DIR_TYPE_PIC_DYNAMIC,
		PUB_DIR_TYPE_VIDEO,
		PUB_DIR_TYPE_VIDEO_NO_MEDIA;
	}
	
	/**
	 * Set once when the class loads, so YzApplication.context must exist before the class is first
	 * touched, and the root never changes afterwards.
	 */
	private static String APPLICATION_ROOT_DIR = getAppFilePath() + "/Ixnetor/";
	
	private static String getAppFilePath() {
		String appFilePath = "";
		// isSDCardAvailable returns false, so the root always comes from the app's private files
		// directory.
		if (isSDCardAvailable()) {
			appFilePath = getSDCardPath();
		} else {
			// getFilesDir()方法用于获取应用私有的files目录
			appFilePath = YzApplication.context.getFilesDir().getAbsolutePath();
		}
		File file = new File(appFilePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return appFilePath;
	}
	
	private static String getSDCardPath() {
		// 取得sdcard文件路径
		File path = Environment.getExternalStorageDirectory();
		return path.getAbsolutePath();
	}
	
	private static boolean isSDCardAvailable() {
		boolean sdCardExist = false;
		return sdCardExist;
	}
	
	/**
	 * Returns an absolute path under APPLICATION_ROOT_DIR and creates the folder, plus a .nomedia
	 * file in the root, if they are missing. For example, PUB_DIR_TYPE_LOG gives ".../Ixnetor/log"
	 * with no trailing slash.
	 */
	public static String getPublicDir(PubDirType type) {
		String dir = null;
		switch (type) {
			case PUB_DIR_TYPE_FACE:
				dir = "/resources/animation/faces/";
				break;
			
			case PUB_DIR_TYPE_ANIMATION_PRE_PATH:
				dir = "/resources/animation/";
				break;
			case PUB_DIR_TYPE_AD:
				dir = "/ad/";
				break;
			case PUB_DIR_TYPE_LOG:
				dir = "/log/";
				break;
			case PUB_DIR_TYPE_PIC_TEMP:
				dir = "/pic_temp/";
				break;
			case PUB_DIR_TYPE_PIC_DYNAMIC:
				dir = "/pic_dynamic/";
				break;
			case PUB_DIR_TYPE_HOT_DATA:
				dir = "/hot_data/";
				break;
			case PUB_DIR_MSG_PIC:
				// These two paths include the current uid, giving each signed-in user a separate
				// picture folder. The uid must therefore be available when they are requested.
				dir = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() + "/";
				break;
			case PUB_DIR_MSG_PIC_TEMP:
				dir = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() +
						"/temp/";
				break;
			case PUB_DIR_MSG_AUDIO_TEMP:
				dir = "/audio/";
				break;
			case PUB_DIR_NET_CACHE:
				dir = "/net/cache/";
				break;
			case PUB_DIR_NEW_APK:
				dir = "/temp_apk/";
				break;
			case PUB_DIR_GAME_APK:
				dir = "/temp_game_apk/";
				break;
			case PUB_UNI_IMAGE_LOADER:
				dir = "/imageloader/cache/";
				break;
			case PUB_SHAPE_WORD:
				dir = "/resources/shapeword/";
				break;
			case PUB_DIR_COCOS2D:
				dir = "/cocos/";
				break;
			case PUB_DIR_TYPE_VIDEO_NO_MEDIA:
				dir = "/video";
				break;
			case PUB_DIR_TYPE_VIDEO:
				// The video folder sits beside Ixnetor, not under it. It returns early, so it skips
				// the .nomedia step and keeps its trailing slash.
				dir = getAppFilePath() + "/yazhaivideo/";
				File fileV = new File(dir);
				if (!FileUtil.isDirExist(fileV)) {
					LogUtils.i("创建目录：" + fileV.getAbsolutePath());
					fileV.mkdirs();
					try {
						fileV.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return dir;
			
		}
		// The root's trailing "/" meets the sub-path's leading "/" as "//". File normalizes that,
		// and getAbsolutePath drops the trailing slash.
		File file = new File(APPLICATION_ROOT_DIR + dir);
		if (!FileUtil.isDirExist(file)) {
			LogUtils.i("创建目录：" + file.getAbsolutePath());
			file.mkdirs();
		}
		// The .nomedia file is the usual Android marker that keeps the media scanner out of a
		// folder tree. It goes in the root rather than the sub-folder and is checked on every
		// call.
		File noMediaFile = new File(APPLICATION_ROOT_DIR + "/.nomedia");
		if (!noMediaFile.exists()) {
			try {
				noMediaFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
	}
	
	/**
	 * Calls getPublicDir, so asking for a file path also creates that file's folder.
	 */
	public static String getAbsPath(PubDirType type, String fileName) {
		String dir = getPublicDir(type);
		// For example, PUB_DIR_TYPE_LOG with "a.txt" gives ".../Ixnetor/log/a.txt".
		dir += File.separator + fileName;
		return dir;
	}
}
