/*
 * Reads only the image header, without allocating pixels, to tell whether a path names an existing
 * file that the platform can decode.
 */
package com.ixnetor.community.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * 检查图片是否可用：文件存在且能读出宽高
 */
public class CheckImageSIze {

    public static boolean isPicSizeOk(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a decodable image leaves both sizes non-positive.
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
