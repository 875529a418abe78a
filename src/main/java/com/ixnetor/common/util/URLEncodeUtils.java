package com.ixnetor.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

/**
 * URL 编码文本的判断与解码（UTF-8）
 */
public class URLEncodeUtils {

    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * True when the text holds a %XX escape.
     */
    public static boolean isURLEncoded(String text) {
        return text != null && ENCODED.matcher(text).find();
    }

    /**
     * The decoded text; text that does not decode comes back as it is.
     */
    public static String decodeURL(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
