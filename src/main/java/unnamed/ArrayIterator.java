/*
 * Generic read-only iterator over an object array, marked as a Kotlin mapped type. next throws
 * NoSuchElementException past the end, and remove is refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator over an array.
 */
public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The failed read advanced index, so it is moved back to array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        // The array view supports no removal, so every call throws whatever the position.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
