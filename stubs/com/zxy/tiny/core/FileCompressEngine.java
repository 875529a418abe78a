// Stand-in for the Tiny image compressor's com.zxy.tiny.core.FileCompressEngine: writes the bitmap as a JPEG
// with android.graphics, scaled down unless the sampling is kept.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCompressEngine {
    private static final int MAX_SIDE = 1280;

    private final Bitmap bitmap;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    /**
     * Runs the whole job and calls back on the caller's thread before returning; Tiny compresses
     * on a worker thread and calls back on the main thread.
     */
    public void compress(FileCallback callback) {
        if (bitmap == null) {
            callback.callback(false, null);
            return;
        }
        String outfile = options.outfile;
        FileOutputStream out = null;
        try {
            File file = outfile != null ? new File(outfile) : File.createTempFile("tiny", ".jpg");
            outfile = file.getAbsolutePath();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Bitmap result = bitmap;
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (!options.isKeepSampling && longer > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longer;
                result = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            if (options.config != null && result.getConfig() != options.config) {
                result = result.copy(options.config, false);
            }
            out = new FileOutputStream(file);
            boolean ok = result.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            callback.callback(ok, outfile);
        } catch (IOException | RuntimeException e) {
            callback.callback(false, outfile);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
