/*
 * Presents a BackingMap's entries as a Set. Queries, removals and clear delegate to the backing
 * map, so removing here changes the map and map changes are seen here. Adding entries is refused
 * with UnsupportedOperationException, and iteration walks the backing map through its
 * EntriesIterator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapEntrySet<K, V> extends AbstractMapBuilderEntrySet<Map.Entry<K, V>, K, V> {
    @NotNull
    public final BackingMap<K, V> backing;

    public MapEntrySet(@NotNull BackingMap<K, V> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @NotNull
    public final BackingMap<K, V> getBacking() {
        return backing;
    }

    @Override
    public boolean add(@NotNull Map.Entry<K, V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Adding through the view is refused: the element is null-checked and then
        // UnsupportedOperationException is thrown.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends Map.Entry<K, V>> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        // Reads the backing map's size directly, so it always matches current contents.
        return backing.size();
    }

    @Override
    public void clear() {
        // Clears the whole backing map, not a copy of its entries.
        backing.clear();
    }

    @Override
    public boolean containsAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The backing map decides containment for the whole collection at once, not element by
        // element here.
        return backing.containsAllEntries(elements);
    }

    @Override
    public boolean containsEntry(@NotNull Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The entry's key and value are judged by the backing map, so the result follows its
        // current contents.
        return backing.containsEntry(element);
    }

    @Override
    public boolean removeEntry(@NotNull Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.removeEntry(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    @NotNull
    public Iterator<Map.Entry<K, V>> iterator() {
        return new BackingMap.EntriesIterator<>(backing);
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The backing map's mutability check runs first, ahead of the inherited bulk removal.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // The same mutability check as removeAll runs before the inherited retain logic.
        return super.retainAll(elements);
    }
}
