// Stand-in for SiliCompressor (com.iceteck.silicompressorr): a video compressor. It has no video encoder
// here, so compressVideo copies the video into the destination directory and answers the new file's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        dir.mkdirs();
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // The copy keeps the source's extension and falls back to .mp4 only when there is none,
        // whereas the library writes its compressed output as MP4.
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + (dot >= 0 ? name.substring(dot) : ".mp4"));
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoFilePath, e.getMessage());
        }
        return target.getAbsolutePath();
    }
}
