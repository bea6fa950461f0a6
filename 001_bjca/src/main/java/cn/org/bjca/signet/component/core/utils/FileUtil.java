/*
 * Small file helpers: creating a directory tree, writing a byte array to a path, and closing an
 * input stream without reporting errors.
 */
package cn.org.bjca.signet.component.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static void mkDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void writeByteArrayToFile(byte[] data, String path) throws IOException {
        // The file is opened without append, so an existing file is truncated and replaced; the
        // finally block closes the stream even when write throws.
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * A null stream does nothing, and any IOException from close is swallowed.
     */
    public static void closeQuietly(InputStream is) {
        if (is == null) {
            return;
        }
        try {
            is.close();
        } catch (IOException e) {
        }
    }
}
