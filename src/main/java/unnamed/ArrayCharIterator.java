/*
 * Reads a char array in order for Kotlin's CharIterator; asking for more after the last element
 * throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;

/**
 * Iterator over a char array.
 */
public final class ArrayCharIterator extends CharIterator {
    public final char[] array;
    public int index;

    public ArrayCharIterator(char[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public char nextChar() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment made by the failed access, so index never passes array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
