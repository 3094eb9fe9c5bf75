/*
 * Static I/O helpers: charset constants, closing without checked failures, emptying a directory
 * depth-first, and reading a Reader fully into a String.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class IoUtils {

    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * A null argument does nothing. Checked exceptions from close are swallowed, while runtime
     * exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Recursively delete everything in {@code dir}.
     */
    public static void deleteRecursively(File dir) throws  IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            throw new IOException(Messages.concat("not a readable directory: ",  dir));
        } else {
            File[] entries = files;
            int count = files.length;

            for(int i = 0; i < count; ++i) {
                File file = entries[i];
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory. The first failed delete stops the walk and leaves the remaining
                // entries in place, and dir itself is never removed.
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }

                if (!file.delete()) {
                    throw new IOException(Messages.concat("failed to delete file: ", file));
                }
            }
        }
    }

    /**
     * Copies the input in 1024-char chunks until read returns -1. The finally block closes the
     * reader even when reading fails, so the caller must not reuse it.
     */
    public static String readAll(Reader in) throws IOException {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[1024];
            int n = 0;
            while ((n = in.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            return writer.toString();
        } finally {
            in.close();
        }
    }
}
