/*
 * Compresses a bitmap into a file with the Tiny library and reports success or failure to a
 * YzTinyCallback.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;
import android.util.Log;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileCompressEngine;

public class TinyCompressUtils {
    /**
     * 用com.zxy.tiny把图片压缩到文件
     *
     * @param outfile   压缩的文件保存路径
     * @param compressCallback  压缩结果回调函数
     */
    public static void compressBitmapToFile(Bitmap bitmap, String outfile, final YzTinyCallback compressCallback) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        // 压缩后图片的保存路径
        options.outfile =  outfile;
        options.isKeepSampling = true;    //whether use the sampling

        FileCompressEngine core = Tiny.getInstance().source(bitmap).asFile();
        core.withOptions(options);
        core.compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                Log.i("TinyCompress", "compress path -> " + outfile);
                if (!isSuccess) {
                    Log.e("TinyCompress", "compress fail !");
                }
                // finish is called on both outcomes after the output path is logged, so
                // compressCallback must not be null. A failure is only logged here and is not
                // retried.
                compressCallback.finish(isSuccess);
            }
        });
    }

}
