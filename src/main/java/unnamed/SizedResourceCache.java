/*
 * Glide memory cache kept as an LRU map from key to resource. Each entry is weighed by the
 * resource's own size, and each evicted resource is reported to the registered listener.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;
import android.annotation.SuppressLint;

public class SizedResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {
    public MemoryCache.ResourceRemovedListener listener;

    public SizedResourceCache(int size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSize(Resource<?> item) {
        return item.getSize();
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> item) {
        if (this.listener != null) {
            this.listener.onResourceRemoved(item);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // 60 = TRIM_MEMORY_MODERATE, 40 = TRIM_MEMORY_BACKGROUND
        if (level >= 60) {
            // Moderate pressure or higher empties the cache. Background-level pressure halves it,
            // so a current size of 1000 is trimmed to 500. Lower levels change nothing.
            clearMemory();
        } else if (level >= 40) {
            trimToSize(getCurrentSize() / 2);
        }
    }
}
