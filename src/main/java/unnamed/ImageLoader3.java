package unnamed;

import android.media.ViviTV.MainApp;

import java.io.File;

/**
 * The pictures the app has loaded from the server and keeps on disk: Picasso's cache directory
 * under the app's cache.
 */
public class ImageLoader3 {

    public static final String CACHE_DIR_NAME = "picasso-cache";

    public String getCacheDirPath() {
        return new File(MainApp.getAppContext().getCacheDir(), CACHE_DIR_NAME).getAbsolutePath();
    }

    /** How many files the cache holds now. */
    public int getCachedFileCount() {
        File[] files = new File(getCacheDirPath()).listFiles();
        int count = 0;
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    count++;
                }
            }
        }
        return count;
    }
}
