package com.ixnetor.common.util;

/**
 * 本地资源的 URL 形式，供图片加载使用
 */
public class AndroidUrlUtils {

    /**
     * The URL of a file under the app's assets, e.g. "gf_fireworks.gif".
     */
    public static String getAssetFileUrl(String assetPath) {
        return "file:///android_asset/" + assetPath;
    }

    /**
     * The URL of a file at an absolute path.
     */
    public static String getFileUrl(String path) {
        return "file://" + path;
    }
}
