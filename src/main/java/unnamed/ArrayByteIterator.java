/*
 * Kotlin ByteIterator over a byte array, read from the front; reading past the end gives
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.ByteIterator;

/**
 * Iterator over a byte array.
 */
public final class ArrayByteIterator extends ByteIterator {
    public final byte[] array;
    public int index;

    public ArrayByteIterator(byte[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public byte nextByte() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index++ ran before the access threw, so it is undone to leave hasNext false at
            // array.length.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
