/*
 * Reads a whole file as UTF-8 text.
 */
package us.renbenix.prettifyengine.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    public static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // One read may return fewer bytes than asked, so this loops; if the file shrinks, only
            // the bytes actually read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } finally {
            in.close();
        }
    }
}
