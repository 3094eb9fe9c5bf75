/*
 * Static helpers that use a plain byte array as the storage of unsigned bytes: allocation, writes
 * by index, and an iterator that boxes each stored byte as a UByte.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Arrays of UByte values kept in plain byte arrays: creation, element set and iteration.
 */
public final class UByteArray {
    public static byte[] constructorImpl(int size) {
        return new byte[size];
    }

    public static void setImpl(byte[] storage, int index, byte value) {
        storage[index] = value;
    }

    public static Iterator<UByte> iteratorImpl(final byte[] storage) {
        return new Iterator<UByte>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < storage.length;
            }

            @Override
            public UByte next() {
                // The iterator has its own cursor over the array it shares, so writes made during
                // iteration show in later next calls. Past the end, next throws with the index.
                if (index >= storage.length) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return UByte.boxImpl(storage[index++]);
            }
        };
    }
}
