/*
 * put, remove and clear pass straight to the map field from DefaultValueMap and return what that
 * map returns; the default function plays no part in them.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The mutable form of DefaultValueMap: writes go to the wrapped map.
 */
public class MutableDefaultValueMap<K, V> extends DefaultValueMap<K, V> implements MutableExtendedMap<K, V> {
    public MutableDefaultValueMap(Map<K, V> map, Function1<? super K, ? extends V> defaultValue) {
        super(map, defaultValue);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
