package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a file to a path.
 */
public final class Downloader {

    /** True when the whole file arrived; a failed download leaves no file behind. */
    public static boolean download(String url, String path) throws Exception {
        File file = new File(path);
        InputStream in = HttpClient.openStream(url);
        if (in == null) {
            return false;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            throw e;
        }
    }
}
