package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values grouped by key. get takes one value of its key and makes that key the most recently
 * used; removeLast takes a value of the least recently used key that still has one. A key's own
 * pooled object is freed when an equal key is already present.
 */
public class GroupedMap<K extends Poolable, V> {
    public final LinkedHashMap<K, List<V>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public void put(K key, V value) {
        List<V> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
        } else {
            key.free();
        }
        values.add(value);
    }

    public V get(K key) {
        List<V> values = groups.get(key);
        key.free();
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.remove(values.size() - 1);
    }

    public V removeLast() {
        Iterator<Map.Entry<K, List<V>>> it = groups.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, List<V>> entry = it.next();
            List<V> values = entry.getValue();
            if (!values.isEmpty()) {
                V removed = values.remove(values.size() - 1);
                if (values.isEmpty()) {
                    it.remove();
                    entry.getKey().free();
                }
                return removed;
            }
            it.remove();
            entry.getKey().free();
        }
        return null;
    }

    @Override
    public String toString() {
        Map<K, Integer> sizes = new HashMap<>();
        for (Map.Entry<K, List<V>> entry : groups.entrySet()) {
            sizes.put(entry.getKey(), entry.getValue().size());
        }
        return "GroupedMap( " + sizes + " )";
    }
}
