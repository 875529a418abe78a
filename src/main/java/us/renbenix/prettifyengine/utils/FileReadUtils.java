/*
 * Loads a whole raw resource into memory, returning null instead of throwing on any failure.
 */
package us.renbenix.prettifyengine.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileReadUtils {

    /**
     * 读取raw资源的全部内容，失败返回null
     */
    public static byte[] getFileContent(Context context, int rawId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read gives -1 at the end of the stream and, with a 4096-byte buffer, never gives 0,
            // so the loop stops only there or on an exception.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream closes on both the success and failure paths; a failure to close is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
