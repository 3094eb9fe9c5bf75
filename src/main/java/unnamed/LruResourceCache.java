/*
 * Size-bounded map that evicts least recently used entries and reports each eviction through
 * onItemEvicted. Sizes come from getSize, which is one per item unless overridden. put, remove and
 * trimming keep currentSize equal to the sum of the sizes of the stored items.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class that manages and caches resources of a given size and evicts the least recently used entry, if necessary.
 *
 */
public class LruResourceCache<T, Y> {
  /**
   * Access-ordered, so the iterator's first entry is the least recently used one; get and put both
   * count as access, and trimToSize evicts from the front.
   */
  public final LinkedHashMap<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
  public final int initialMaxSize;

  public int currentSize = 0;
  public int maxSize;


  public LruResourceCache(int size) {
    this.initialMaxSize = size;
    maxSize = size;
  }


  public void setSizeMultiplier(float multiplier) {
    if (multiplier < 0) {
      throw new IllegalArgumentException("Multiplier must be >= 0");
    }
    // An initial size of 100 with multiplier 0.5 gives 50, and entries are evicted at once until
    // currentSize fits.
    maxSize = Math.round(initialMaxSize * multiplier);
    trimToMaxSize();
  }


  public int getMaxSize() {
    return maxSize;
  }


  public int getCurrentSize() {
    return currentSize;
  }


  /**
   * Must give the same value for an item every time, because currentSize adds it on put and
   * subtracts it again on removal.
   */
  public int getSize(Y item) {
    return 1;
  }


  public void onItemEvicted(T key, Y item) {
    // optional override
  }


  public void clearMemory() {
    trimToSize(0);
  }


  public boolean contains(T key) {
    return map.containsKey(key);
  }


  public Y get(T key) {
    return map.get(key);
  }


  public Y put(T key, Y item) {
    final int itemSize = getSize(item);
    // An item whose size is at least maxSize is never stored; it is reported as evicted at once,
    // null is returned, and any existing entry under the key stays. With the default size of 1, a
    // maxSize of 1 rejects every item.
    if (itemSize >= maxSize) {
      onItemEvicted(key, item);
      return null;
    }

    final Y result = map.put(key, item);
    if (item != null) {
      currentSize += getSize(item);
    }
    if (result != null) {
      currentSize -= getSize(result);
    }

    trimToMaxSize();
    return result;
  }


  public Y remove(T key) {
    Y value = map.remove(key);
    if (value != null) {
      currentSize -= getSize(value);
    }
    return value;
  }

  public final void trimToMaxSize() {
    trimToSize(maxSize);
  }

  public void trimToSize(int size) {
    Map.Entry<T, Y> last;

    while (currentSize > size) {
      last = map.entrySet().iterator().next();
      final Y toRemove = last.getValue();
      currentSize -= getSize(toRemove);
      final T key = last.getKey();
      map.remove(key);
      onItemEvicted(key, toRemove);
    }
  }
}
