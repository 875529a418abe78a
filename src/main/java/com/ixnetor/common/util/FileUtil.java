package com.ixnetor.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ixnetor.common.helper.UriSupportHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Progress and outcome of downloadFile; the calls come on the downloading thread.
     */
    public interface FileDownloadListener {
        void onProgressUpdate(long total, long current);

        void success();

        void onFail();
    }

    /**
     * Downloads url into file on the calling thread (so not on the main one): the bytes go to a
     * temporary file next to it, which takes the file's name once complete.
     */
    public static void downloadFile(File file, String url, FileDownloadListener listener) {
        File temp = new File(file.getAbsolutePath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    listener.onProgressUpdate(total, current);
                }
            }
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
        } catch (IOException e) {
            LogUtils.e("FileUtil download failed: " + url, e);
            temp.delete();
            listener.onFail();
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.success();
    }

    /**
     * Writes the bitmap to path as a JPEG.
     */
    public static void saveFile(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }

    /**
     * Renames dir/oldName to dir/newName and returns the new path, or the old path when the
     * rename failed.
     */
    public static String renameFile(String dir, String oldName, String newName) {
        File oldFile = new File(dir, oldName);
        File newFile = new File(dir, newName);
        if (oldName.equals(newName) || oldFile.renameTo(newFile)) {
            return newFile.getAbsolutePath();
        }
        return oldFile.getAbsolutePath();
    }

    /**
     * Deletes the file at path; true when a file was there and is gone.
     */
    public static boolean deleteFileIfExists(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * Deletes the files inside the directory, and the directories inside it with their files.
     */
    public static void deleteFilesByDirectory(File directory) {
        File[] children = directory == null ? null : directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFilesByDirectory(child);
            }
            child.delete();
        }
    }

    /**
     * How many files are directly in the directory (0 when it does not exist).
     */
    public static int getFileNumber(String dir) {
        File[] children = dir == null ? null : new File(dir).listFiles();
        if (children == null) {
            return 0;
        }
        int count = 0;
        for (File child : children) {
            if (child.isFile()) {
                count++;
            }
        }
        return count;
    }

    public static boolean isDirExist(File dir) {
        return dir != null && dir.exists() && dir.isDirectory();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Opens the file with the app that handles its type (the installer for an .apk).
     */
    public static void openFile(File file, Context context) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = UriSupportHelper.getUriForFile(context, file.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
