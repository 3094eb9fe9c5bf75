/*
 * Keeps string-keyed values in an access-ordered LinkedHashMap whose removeEldestEntry hook evicts
 * the least recently read or written entry once size passes maxSize. Each value is stored with the
 * time it was put, and get treats an entry older than ttlMs as absent and deletes it. Expired
 * entries that are never read stay in the map and still count toward size. Every public method
 * synchronizes on the cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A string-keyed cache holding at most maxSize entries, least recently used dropped first; an
 * entry older than ttlMs reads as absent and is removed.
 */
public class TimedLruCache<V> {

    private static final class Entry<V> {
        final V value;
        final long storedAt;

        Entry(V value, long storedAt) {
            this.value = value;
            this.storedAt = storedAt;
        }
    }

    private final long ttlMs;
    private volatile int maxSize;
    private final LinkedHashMap<String, Entry<V>> map;

    public TimedLruCache(int maxSize, long ttlMs) {
        this.ttlMs = ttlMs;
        this.maxSize = maxSize;
        // The true third argument orders the map by access, so get and put move a key to the tail
        // and the head is always the least recently used.
        this.map = new LinkedHashMap<String, Entry<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Entry<V>> eldest) {
                return size() > TimedLruCache.this.maxSize;
            }
        };
    }

    public synchronized V get(String key) {
        if (key == null) {
            return null;
        }
        Entry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        // The test is strictly greater. With ttlMs 1000 and storedAt 5000, a read at 6000 still
        // returns the value, and a read at 6001 removes it.
        if (System.currentTimeMillis() - entry.storedAt > ttlMs) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(String key, V value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, new Entry<>(value, System.currentTimeMillis()));
        }
    }

    public synchronized void clear() {
        map.clear();
    }

    /** Shrinking drops the least recently used entries at once. */
    public synchronized void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        java.util.Iterator<String> it = map.keySet().iterator();
        // removeEldestEntry drops at most one entry per put, so a shrink must trim the map here,
        // walking from the least recently used head.
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    public synchronized int size() {
        return map.size();
    }
}
