package com.ixnetor.community.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * The app's protocol encoding: Base64 over a shuffled table instead of the standard alphabet.
 * The app encodes some request fields with it (cert, the order string of a payment) and the
 * server sends its replies in it; ObfuseBase64 and doDecode turn those back into text.
 * Characters outside the table (padding, line breaks) are skipped when decoding.
 */
public class ObfuseTableBase64 {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char PAD = '=';
    private static final char[] TABLE =
            "QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm0123456789+/".toCharArray();
    private static final int[] INDEX = new int[128];

    static {
        for (int i = 0; i < INDEX.length; i++) {
            INDEX[i] = -1;
        }
        for (int i = 0; i < TABLE.length; i++) {
            INDEX[TABLE[i]] = i;
        }
    }

    public static char[] encode(byte[] data) {
        char[] out = new char[(data.length + 2) / 3 * 4];
        int o = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out[o++] = TABLE[b0 >> 2];
            out[o++] = TABLE[((b0 & 0x03) << 4) | (b1 >> 4)];
            out[o++] = i + 1 < data.length ? TABLE[((b1 & 0x0f) << 2) | (b2 >> 6)] : PAD;
            out[o++] = i + 2 < data.length ? TABLE[b2 & 0x3f] : PAD;
        }
        return out;
    }

    public static String encode(String text) {
        return new String(encode(text.getBytes(UTF_8)));
    }

    public static byte[] decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = c < 128 ? INDEX[c] : -1;
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 6) | value;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }

    public static String doDecode(String text) {
        if (text == null) {
            return null;
        }
        return new String(decode(text), UTF_8);
    }

    /**
     * 解码服务器返回的数据
     */
    public static String ObfuseBase64(String body) {
        return doDecode(body);
    }
}
