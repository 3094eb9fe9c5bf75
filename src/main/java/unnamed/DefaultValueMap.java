/*
 * Wraps a map so that lookup falls back to defaultValue for an absent key. get, containsKey, size,
 * entrySet, equals, hashCode and toString forward to the wrapped map unchanged. toMap returns that
 * same map, and the view keeps a reference to it, so later changes to the map show through here.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A read-only view of a map whose lookup gives defaultValue(key) for a missing key; get and the
 * other Map members read the wrapped map as it is.
 */
public class DefaultValueMap<K, V> extends AbstractMap<K, V> implements ExtendedMap<K, V> {
    public final Map<K, V> map;
    public final Function1<? super K, ? extends V> defaultValue;

    @SuppressWarnings("unchecked")
    public DefaultValueMap(Map<K, ? extends V> map, Function1<? super K, ? extends V> defaultValue) {
        // The unchecked cast lets the map be typed with V; nothing in this class writes to it.
        this.map = (Map<K, V>) map;
        this.defaultValue = defaultValue;
    }

    @Override
    public Map<K, V> toMap() {
        return map;
    }

    @Override
    public V lookup(K key) {
        V value = map.get(key);
        // A stored null comes back as null. The default is used only when the key is absent: for
        // {a=null}, "a" gives null and "b" gives defaultValue("b").
        if (value == null && !map.containsKey(key)) {
            return defaultValue.invoke(key);
        }
        return value;
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        // The wrapped map is compared with other, so this view equals any map with the same
        // entries.
        return map.equals(other);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
