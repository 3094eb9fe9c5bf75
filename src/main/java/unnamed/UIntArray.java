/*
 * Static helpers that use a plain int array as the storage of unsigned ints: allocation, writes by
 * index, and an iterator that boxes each stored int as a UInt.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Arrays of UInt values kept in plain int arrays: creation, element set and iteration.
 */
public final class UIntArray {
    public static int[] constructorImpl(int size) {
        return new int[size];
    }

    public static void setImpl(int[] storage, int index, int value) {
        storage[index] = value;
    }

    public static Iterator<UInt> iteratorImpl(final int[] storage) {
        return new Iterator<UInt>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < storage.length;
            }

            @Override
            public UInt next() {
                // The iterator has its own cursor over the array it shares, so writes made during
                // iteration show in later next calls. Past the end, next throws with the index.
                if (index >= storage.length) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return UInt.box(storage[index++]);
            }
        };
    }
}
