package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The map under the key and entry views (MapKeySetView, MapEntrySet), in insertion order. Once
 * readOnly is set, removing through it or its views throws.
 */
public class BackingMap<K, V> extends LinkedHashMap<K, V> {
    public boolean readOnly;

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        checkIsMutable();
        super.clear();
    }

    /**
     * @return The place the key had in iteration order, or -1 when the map did not hold it.
     */
    public int removeKey(K key) {
        checkIsMutable();
        int index = 0;
        for (K existing : keySet()) {
            if (Objects.equals(existing, key)) {
                remove(existing);
                return index;
            }
            index++;
        }
        return -1;
    }

    public boolean containsEntry(Map.Entry<? extends K, ? extends V> entry) {
        return containsKey(entry.getKey()) && Objects.equals(get(entry.getKey()), entry.getValue());
    }

    public boolean containsAllEntries(Collection<?> entries) {
        for (Object entry : entries) {
            if (!(entry instanceof Map.Entry) || !containsEntry((Map.Entry<? extends K, ? extends V>) entry)) {
                return false;
            }
        }
        return true;
    }

    public boolean removeEntry(Map.Entry<? extends K, ? extends V> entry) {
        checkIsMutable();
        if (!containsEntry(entry)) {
            return false;
        }
        remove(entry.getKey());
        return true;
    }

    /**
     * Walks the map's entries; remove takes the last one out of the map.
     */
    public static class EntriesIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        public final BackingMap<K, V> backing;
        public final Iterator<Map.Entry<K, V>> entries;

        public EntriesIterator(BackingMap<K, V> backing) {
            this.backing = backing;
            this.entries = backing.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return entries.next();
        }

        @Override
        public void remove() {
            backing.checkIsMutable();
            entries.remove();
        }
    }

    /**
     * Walks the map's keys; remove takes the last one out of the map.
     */
    public static class KeyIterator<K> implements Iterator<K> {
        public final BackingMap<K, ?> backing;
        public final Iterator<K> keys;

        public KeyIterator(BackingMap<K, ?> backing) {
            this.backing = backing;
            this.keys = backing.keySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return keys.hasNext();
        }

        @Override
        public K next() {
            return keys.next();
        }

        @Override
        public void remove() {
            backing.checkIsMutable();
            keys.remove();
        }
    }
}
