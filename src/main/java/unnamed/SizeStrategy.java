/*
 * Pools bitmaps by byte size alone, ignoring dimensions and config. put files a bitmap under a Key
 * for its size in groupedMap and raises that size's count in sortedSizes. get looks for the
 * smallest stored size at or above the request, within eight times it, and reconfigures the found
 * bitmap to the requested shape. Keys are recycled through KeyPool, and every removal lowers the
 * matching count.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import android.annotation.TargetApi;
import android.graphics.Bitmap;

import java.util.TreeMap;

@TargetApi(19)
public class SizeStrategy implements BitmapPool2 {
    /**
     * A 1000-byte request may be served by a stored bitmap of up to 8000 bytes.
     */
    public static final int MAX_SIZE_MULTIPLIER = 8;

    public final KeyPool keyPool = new KeyPool();
    public final GroupedMap<Key, Bitmap> groupedMap = new GroupedMap<>();
    /**
     * Maps each stored size to how many bitmaps of that size are pooled. Counts stay at least 1,
     * because decrementCount drops an entry instead of storing zero.
     */
    public final TreeMap<Integer, Integer> sortedSizes = new SortedSizeMap<>();

    public static String describeSize(int size) {
        return formatSize(size);
    }

    public static String formatSize(int size) {
        return StringFormatter.buildString("[", size, "]");
    }

    private static String describeBitmap(Bitmap bitmap) {
        return formatSize(Util.getBitmapByteSize(bitmap));
    }

    @Override
    public String describe(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = Util.getBitmapByteSize(bitmap);
        Key key = keyPool.get(size);
        groupedMap.put(key, bitmap);
        Integer current = sortedSizes.get(key.size);
        sortedSizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return formatSize(Util.getBitmapByteSize(width, height, config));
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = Util.getBitmapByteSize(width, height, config);
        Key key = keyPool.get(size);
        // With stored sizes 6000 and 40000 and a 4000-byte request, the ceiling is 6000, which is
        // within 32000, so the lookup switches to 6000. With only 40000 stored, the lookup stays
        // at 4000 and misses. The first key goes back to the pool before another is taken.
        Integer possibleSize = sortedSizes.ceilingKey(size);
        if (possibleSize != null && possibleSize != size && possibleSize <= MAX_SIZE_MULTIPLIER * size) {
            keyPool.release(key);
            key = keyPool.get(possibleSize);
        }
        Bitmap result = groupedMap.get(key);
        if (result != null) {
            // reconfigure reuses the larger bitmap's memory for the requested shape; it needs API
            // 19, matching the class annotation.
            result.reconfigure(width, height, config);
            // On a hit, possibleSize is always the served size, because an exact hit makes the
            // ceiling equal the request.
            decrementCount(possibleSize);
        }
        return result;
    }

    public final void decrementCount(Integer size) {
        Integer current = sortedSizes.get(size);
        // Removing the entry at 1 keeps ceilingKey from offering a size with nothing pooled.
        if (current == 1) {
            sortedSizes.remove(size);
        } else {
            sortedSizes.put(size, current - 1);
        }
    }

    @Override
    public Bitmap removeLast() {
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            // The count is found from the removed bitmap's own byte size, which keeps sortedSizes
            // in step with groupedMap.
            int removedSize = Util.getBitmapByteSize(removed);
            decrementCount(removedSize);
        }
        return removed;
    }

    @Override
    public String toString() {
        return "SizeStrategy:\n  " + groupedMap + "\n  SortedSizes" + sortedSizes;
    }

    public static final class Key implements Poolable {
        public final KeyPool pool;
        public int size;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        public static int sizeOf(Key key) {
            return key.size;
        }

        @Override
        public void free() {
            pool.release(this);
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            // Keys compare and hash by size alone, so a fresh key finds the group filed under an
            // earlier key of the same size.
            return o instanceof Key && size == ((Key) o).size;
        }

        @Override
        public int hashCode() {
            return size;
        }

        @Override
        public String toString() {
            return formatSize(size);
        }
    }

    public static class KeyPool extends ObjectPool<Key> {

        @Override
        public Key create() {
            return new Key(this);
        }

        public Key get(int size) {
            // acquire comes from ObjectPool, and create binds each new Key to this pool so free
            // can return it.
            Key result = acquire();
            result.setSize(size);
            return result;
        }
    }
}
