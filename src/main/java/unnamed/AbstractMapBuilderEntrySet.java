package unnamed;

import java.util.Map;

/**
 * Base of a map's entry view: contains and remove take only Map.Entry elements and hand them to
 * containsEntry and removeEntry.
 */
public abstract class AbstractMapBuilderEntrySet<E extends Map.Entry<K, V>, K, V> extends CountedAbstractSet<E> {

    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> element);

    public abstract boolean removeEntry(Map.Entry element);

    @Override
    public final boolean contains(Object element) {
        return element instanceof Map.Entry && containsEntry((Map.Entry<? extends K, ? extends V>) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && removeEntry((Map.Entry) element);
    }
}
