/*
 * Walks a boolean array from index 0 for Kotlin's primitive BooleanIterator, throwing
 * NoSuchElementException once the array is used up.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.BooleanIterator;

/**
 * Iterator over a boolean array.
 */
public final class ArrayBooleanIterator extends BooleanIterator {
    public final boolean[] array;
    public int index;

    public ArrayBooleanIterator(boolean[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public boolean nextBoolean() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The failed read had already advanced index, so stepping back keeps it equal to
            // array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
