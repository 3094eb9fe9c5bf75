/*
 * Short array iterator for Kotlin's ShortIterator; each call returns the next element and throws
 * NoSuchElementException after the last.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;

/**
 * Iterator over a short array.
 */
public final class ArrayShortIterator extends ShortIterator {
    public final short[] array;
    public int index;

    public ArrayShortIterator(short[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public short nextShort() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index++ took effect before the exception, so it is stepped back to array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
