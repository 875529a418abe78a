/*
 * Computes MD5 digests of text and of file contents and writes them as lowercase hex. Each call
 * gets its own MessageDigest from newDigest, so no state is shared between calls. toHex turns the
 * 16 digest bytes into 32 hex digits.
 */
package com.ixnetor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，小写十六进制
 */
public class MD5Utils {

    /**
     * The MD5 of the text (UTF-8) as 32 hex digits.
     */
    public static String getMD5Str32byte(String text) {
        MessageDigest digest = newDigest();
        // A null text throws NullPointerException.
        return toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * The middle 16 of the 32 hex digits.
     */
    public static String getMD5Str16byte(String text) {
        // Characters 8 to 23 of the 32, which are digest bytes 4 to 11.
        return getMD5Str32byte(text).substring(8, 24);
    }

    /**
     * The MD5 of the file's bytes as 32 hex digits, or null when it cannot be read.
     */
    public static String getFileMD5String(File file) {
        MessageDigest digest = newDigest();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read go into the digest, so a short last chunk adds no
                // stale buffer data.
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            LogUtils.e("MD5Utils cannot read " + file, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first; & 0xf drops the sign of negative bytes, so -1 (0xff) becomes ff,
            // and forDigit gives lowercase letters.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
