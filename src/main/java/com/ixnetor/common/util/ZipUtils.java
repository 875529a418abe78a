/*
 * Extracts every entry of a zip archive into a folder, streaming each file's bytes through one 8
 * KB buffer reused for all entries, and reports success as a boolean instead of throwing.
 */
package com.ixnetor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压
 */
public class ZipUtils {

    /**
     * Extracts the zip file into outDir (made if missing), then deletes the zip file when
     * deleteZip is set and the extraction succeeded. Returns whether it succeeded.
     */
    public static boolean unZip(String zipPath, String outDir, boolean deleteZip) {
        File dir = new File(outDir);
        dir.mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                String dirPath = dir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Both paths are made canonical so '..' parts and links are resolved first; an
                // entry such as '../x.txt' resolves outside outDir and aborts the whole extraction
                // with false.
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside output directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Entries may list a file before its folder entry, so the parent folders are made
                // here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out, buffer);
                }
            }
        } catch (IOException e) {
            // Any I/O failure, including an entry outside outDir, returns false and leaves files
            // already written in place; the zip is then not deleted.
            LogUtils.e("ZipUtils cannot unzip " + zipPath, e);
            return false;
        }
        if (deleteZip) {
            new File(zipPath).delete();
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
