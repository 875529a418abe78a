/*
 * Maps directory enums to relative paths and resolves files and folders through DirManager.
 * isExternalStorageAvaiable always returns false, so getAppFile and getAppDir always use internal
 * app storage. getExternalFile and getCacheFile go straight to DirManager without that check.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.DirManager;

import java.io.File;

public class StorageUtils {

    /**
     * Shared directories; their paths have no leading separator and are passed directly as the dir
     * argument.
     */
    public enum PubDirType {
        PUB_DIR_TYPE_AD("ad"),
        PUB_DIR_TYPE_LOG("log"),
        PUB_DIR_TYPE_TEMP("temp_other"),
        PUB_DIR_NEW_APK("temp_apk"),
        PUB_DIR_GAME_APK("temp_game_apk"),
        PUB_UNI_IMAGE_LOADER("imageloader/cache/"),
        PUB_DIR_TYPE_HOT_DATA("hot_data"),
        PUB_DIR_TYPE_GIFT("webp_gift"),
        PUB_DIR_TYPE_PIC_DYNAMIC("pic_dynamic"),
        PUB_DIR_MSG_PIC("msgPic"),
        PUB_DIR_MSG_PIC_TEMP("tmpMsgPic"),
        PUB_DIR_HOT_FIX_PATCH("hot_fix_patch");

        private String path;

        PubDirType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Per-user subdirectories; their paths start with a slash so they can be appended after a user
     * id.
     */
    public enum DirType {
        DIR_TYPE_PHOTO("/photo/"),
        PUB_DIR_MSG_PIC("/msgPic"),
        PUB_DIR_MSG_PIC_TEMP("/msgPicTemp");


        private String path;

        DirType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public static File getCacheFile(String fileName) {
        return DirManager.getCacheFile("", fileName);
    }

    public static File getExternalFile(DirType dt, String fileName) {
        return DirManager.getExternalFilesFile(dt.getPath(), fileName);
    }

    /**
     * For user "42" and DIR_TYPE_PHOTO the dir is "/42/photo/"; a null type leaves just "/42".
     */
    public static File getUserFile(String userId, DirType dt, String fileName) {
        String subDir = dt != null ? dt.getPath() : "";
        return getAppFile(File.separator + userId + subDir, fileName);
    }

    public static File getUserDir(String userId, DirType dt) {
        String subDir = dt != null ? dt.getPath() : "";
        // Joins with a separator even though the subpath starts with one: "42" and DIR_TYPE_PHOTO
        // give "42//photo/".
        return getAppDir(userId + File.separator + subDir);
    }

    public static File getPublicFile(PubDirType pdt, String fileName) {
        return getAppFile(pdt != null ? pdt.getPath() : "", fileName);
    }

    public static File getPublicDir(PubDirType pdt) {
        return getAppDir(pdt != null ? pdt.getPath() : "");
    }

    private static File getAppFile(String dir, String fileName) {
        File file;
        if (isExternalStorageAvaiable()) {
            file = DirManager.getExternalFilesFile(dir, fileName);
        } else {
            file = DirManager.getFilesFile(dir, fileName);
        }
        return file;
    }

    private static File getAppDir(String dir) {
        File dirFile;
        if (isExternalStorageAvaiable()) {
            dirFile = DirManager.getExternalFilesDir(dir);
        } else {
            dirFile = DirManager.getFilesDir(dir);
        }
        return dirFile;
    }

    /**
     * Fixed at false, which routes every getAppFile and getAppDir call to internal storage.
     */
    public static boolean isExternalStorageAvaiable() {
        return false;
    }
}
