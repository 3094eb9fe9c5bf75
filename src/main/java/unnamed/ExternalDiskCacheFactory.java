package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A disk cache factory that will cache to the primary external cache directory and that uses a default disk size and a cache name of
 * "image_manager_disk_cache".
 */
public final class ExternalDiskCacheFactory extends DiskCacheFactory {
  /**
   * @param context A context.
   */
  public ExternalDiskCacheFactory(Context context) {
    this(context, "image_manager_disk_cache", 262144000);
  }

  /**
   * @param context A context.
   * @param diskCacheSize A disk size in bytes.
   */
  public ExternalDiskCacheFactory(Context context, int diskCacheSize) {
    this(context, "image_manager_disk_cache", diskCacheSize);
  }

  /**
   * @param context A context.
   * @param diskCacheName A name for the subfolder in which to create the cache.
   * @param diskCacheSize A disk size in bytes.
   */
  public ExternalDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
    super(
        new DirectoryProvider() {
          @Override
          public File getDirectory() {
            File cacheDirectory = context.getExternalCacheDir();
            if (cacheDirectory == null) {
              return null;
            }
            if (diskCacheName != null) {
              return new File(cacheDirectory, diskCacheName);
            }

            return cacheDirectory;
          }
        },
        diskCacheSize);
  }
}
