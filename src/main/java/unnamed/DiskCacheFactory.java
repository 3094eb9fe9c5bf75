/*
 * Supplies Glide with a disk LRU cache whose directory comes from a DirectoryProvider and is
 * resolved only when build runs; the two string constructors wrap either a fixed path or a parent
 * plus folder name in such a provider.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import java.io.File;

public class DiskCacheFactory implements DiskCache.Factory {
    /**
     * Maximum cache size handed to DiskLruCacheWrapper.get, in bytes.
     */
    public final int maxSize;
    public final DirectoryProvider directoryProvider;

    public DiskCacheFactory(final String diskCacheFolder, int diskCacheSize) {
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                return new File(diskCacheFolder);
            }
        }, diskCacheSize);
    }

    public DiskCacheFactory(final String diskCacheFolderParent,
                            final String diskCacheFolderName, int diskCacheSize) {
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                return new File(diskCacheFolderParent, diskCacheFolderName);
            }
        }, diskCacheSize);
    }

    public DiskCacheFactory(DirectoryProvider directoryProvider, int diskCacheSize) {
        this.maxSize = diskCacheSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public DiskCache build() {
        File cacheDir = directoryProvider.getDirectory();
        if (cacheDir == null) {
            return null;
        }

        // mkdirs returns false when the folder already exists, so an existing directory is also
        // accepted; null is returned when the path cannot be used as a directory.
        if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
            return DiskLruCacheWrapper.get(cacheDir, maxSize);
        }
        return null;
    }

    public interface DirectoryProvider {
        /**
         * Returns the {@link File} for the cache directory.
         */
        File getDirectory();
    }
}
