/*
 * Set view over the keys of a BackingMap: size, lookup, iteration, clearing and removal all read
 * or change the map itself, so the view and the map always agree. Adding is unsupported, because a
 * key alone carries no value.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class MapKeySetView<E> extends CountedAbstractSet<E> implements Set<E>, KMutableSet {
    @NotNull
    public final BackingMap<E, ?> backing;

    @Override
    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    public MapKeySetView(@NotNull BackingMap<E, ?> backing) {
        this.backing = backing;
    }

    @Override
    public int getSize() {
        // The size is read straight from the backing map.
        return backing.size();
    }

    @Override
    @NotNull
    public Iterator<E> iterator() {
        return new BackingMap.KeyIterator<E>(backing);
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public boolean remove(Object element) {
        // removeKey gives a negative result when the key is absent, so this returns true only for
        // a key that was found and removed.
        return backing.removeKey((E) element) >= 0;
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> elements) {
        // checkIsMutable runs before the inherited bulk operation, which removes through this set,
        // so the check applies even when no element matches.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> elements) {
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
