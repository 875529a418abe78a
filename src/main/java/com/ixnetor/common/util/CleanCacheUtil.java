/*
 * Reports and empties the app's caches: the internal cache directory, plus the external one when
 * there is one, both taken from BaseApplication.context. getAllCashSize adds up the length of
 * every file below them and formats the total in units of 1024. deleteCache empties each directory
 * but keeps the directories themselves.
 */
package com.ixnetor.common.util;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
public class CleanCacheUtil {

    /**
     * The size of the caches, e.g. "3.25MB", or null when they are empty.
     */
    public static String getAllCashSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getFolderSize(dir);
        }
        // An empty cache gives null instead of "0B".
        return size == 0 ? null : formatSize(size);
    }

    public static void deleteCache() {
        for (File dir : getCacheDirs()) {
            deleteContents(dir);
        }
    }

    private static File[] getCacheDirs() {
        Context context = BaseApplication.context;
        File external = context.getExternalCacheDir();
        // The external cache is null when external storage is unavailable, and then only the
        // internal one is listed.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when a directory cannot be read, and such a directory counts as
        // empty.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first, because File.delete does not remove a directory that
                // still has entries.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // Example: 3,407,872 bytes is 3328 KB, which is 3.25 MB, printed "3.25MB".
        double kb = size / 1024d;
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
