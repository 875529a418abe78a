/*
 * Classifies a mime string by its prefix, ignoring case; isVideo builds on isPictureType.
 */
package com.ixnetor.community.util;

/**
 * 由媒体的 mime 类型（如 "image/jpeg"）判断类型：1 图片，2 视频，3 音频
 */
public class PictureMimeTypeUtils {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * 未知类型按图片处理
     */
    public static int isPictureType(String pictureType) {
        // Null, and any type not starting with video or audio, such as "application/pdf", falls
        // through to TYPE_IMAGE.
        if (pictureType != null) {
            String type = pictureType.toLowerCase();
            if (type.startsWith("video")) {
                return TYPE_VIDEO;
            }
            if (type.startsWith("audio")) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        // Only the whole type matches, so "IMAGE/GIF" is true while "image/gif; x" is false.
        return pictureType != null && pictureType.equalsIgnoreCase("image/gif");
    }

    public static boolean isVideo(String pictureType) {
        return isPictureType(pictureType) == TYPE_VIDEO;
    }
}
