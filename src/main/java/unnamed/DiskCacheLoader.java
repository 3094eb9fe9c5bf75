/*
 * Loads a decoded resource from the Glide disk cache: it looks up the file for the key and decodes
 * it at the given width and height, returning null on a cache miss or a failed decode.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DiskCacheLoader {
  public static final String TAG = "CacheLoader";
  public final DiskCache diskCache;

  public DiskCacheLoader(DiskCache diskCache) {
    this.diskCache = diskCache;
  }

  public <Z> Recyclable<Z> load(Key key, ResourceDecoder<File, Z> decoder, int width, int height) {
    final File fromCache = diskCache.get(key);
    if (fromCache == null) {
      return null;
    }
    Recyclable<Z> result = null;
    try {
      result = decoder.decode(fromCache, width, height);
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Exception decoding image from cache", e);
      }
    }
    // An IOException and a null decode both end here, so the entry is deleted and later loads miss
    // instead of failing again.
    if (result == null) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to decode image from cache or not present in cache");
      }
      // Drop the entry that could not be decoded.
      diskCache.delete(key);
    }
    return result;
  }
}
