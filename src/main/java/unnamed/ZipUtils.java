/*
 * Extracts a zip archive entry by entry into a destination folder, making folders as needed and
 * copying each file's bytes through one 8 KB buffer.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files.
 */
public final class ZipUtils {

    /** Unpacks every file of the zip under the folder; entries that would leave it are refused. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        // The canonical form resolves any ".." and symbolic links, so the containment check below
        // compares real paths.
        File dest = new File(destDir).getCanonicalFile();
        dest.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(dest, entry.getName()).getCanonicalFile();
                // Requiring the folder path plus a separator refuses "../x" and also a sibling
                // such as "destX/a", which a bare prefix test would accept; the first refused
                // entry stops the whole unzip.
                if (!target.getPath().startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry may come before its folder
                // entry, or have none.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
