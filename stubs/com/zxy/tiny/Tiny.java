// Stand-in for the Tiny image compressor (com.zxy.tiny.Tiny): the entry point and its file options.
package com.zxy.tiny;

import android.graphics.Bitmap;

import com.zxy.tiny.core.FileCompressEngine;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapSource source(Bitmap bitmap) {
        return new BitmapSource(bitmap);
    }

    public static class BitmapSource {
        private final Bitmap bitmap;

        BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(bitmap);
        }
    }

    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Where the JPEG goes; null writes a file beside the system temp files. */
        public String outfile;
        /** false scales the picture down to at most 1280 px on its longer side. */
        public boolean isKeepSampling;
        public int quality = 76;
    }
}
