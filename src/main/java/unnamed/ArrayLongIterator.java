/*
 * Iterates a long array from the start for Kotlin's LongIterator, with NoSuchElementException when
 * no elements remain.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * Iterator over a long array.
 */
public final class ArrayLongIterator extends LongIterator {
    public final long[] array;
    public int index;

    public ArrayLongIterator(long[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public long nextLong() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reverses the increment of the failed read, so index stays at array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
