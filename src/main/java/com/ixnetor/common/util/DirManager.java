/*
 * Resolves File paths under the app's internal cache and files directories, its external cache and
 * files directories, and the root of external storage, all reached through
 * BaseApplication.context. The directory getters append a subdirectory name and create it if
 * absent. The file getters join a filename onto those directories without creating anything. An
 * empty name returns the base directory itself. Any exception while joining, such as a null base
 * directory, yields null.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;

/**
 * 文件管理 目前只考虑拼接
 */
public class DirManager {

    public static File getCacheFile(String dir, String filename) {
        return concatFile(getCacheDir(dir), filename);
    }

    public static File getFilesFile(String dir, String filename) {
        return concatFile(getFilesDir(dir), filename);
    }

    public static File getExternalCacheFile(String dir, String filename) {
        return concatFile(getExternalCacheDir(dir), filename);
    }

    public static File getExternalFilesFile(String dir, String filename) {
        return concatFile(getExternalFilesDir(dir), filename);
    }

    public static File getPublicExternalFilesFile(String dir, String filename) {
        return concatFile(getPublicExternalFilesDir(dir), filename);
    }

    public static File getCacheDir(String dir) {
        return concatFileToBeDir(BaseApplication.context.getCacheDir(), dir);
    }

    public static File getFilesDir(String dir) {
        return concatFileToBeDir(BaseApplication.context.getFilesDir(), dir);
    }

    /**
     * Delegates to Context.getDir in MODE_PRIVATE, with no concatenation step.
     */
    public static File getDir(String name) {
        return BaseApplication.context.getDir(name, Context.MODE_PRIVATE);
    }

    public static File getExternalCacheDir(String dir) {
        return concatFileToBeDir(BaseApplication.context.getExternalCacheDir(),
                dir);
    }

    /**
     * The name goes straight to Context.getExternalFilesDir as its type argument instead of
     * through concatFileToBeDir.
     */
    public static File getExternalFilesDir(String dir) {
        return BaseApplication.context.getExternalFilesDir(dir);
    }

    public static File getPublicExternalFilesDir(String dir) {
        return concatFileToBeDir(Environment.getExternalStorageDirectory(), dir);
    }

    /**
     * mkdirs also creates missing parents. A null base File makes getAbsolutePath throw, so the
     * method returns null.
     */
    private static File concatFileToBeDir(File file, String dir) {
        try {
            if (TextUtils.isEmpty(dir)) {
                return file;
            }
            File result = new File(file.getAbsolutePath() + File.separator + dir);
            if (!result.exists()) {
                result.mkdirs();
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only builds the path. Unlike concatFileToBeDir, it never creates the file or its
     * directories.
     */
    private static File concatFile(File file, String name) {
        try {
            if (TextUtils.isEmpty(name)) {
                return file;
            }
            return new File(file.getAbsolutePath() + File.separator + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
