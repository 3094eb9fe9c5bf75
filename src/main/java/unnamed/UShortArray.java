/*
 * Static helpers that use a plain short array as the storage of unsigned shorts: allocation,
 * writes by index, and an iterator that boxes each stored short as a UShort.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Arrays of UShort values kept in plain short arrays: creation, element set and iteration.
 */
public final class UShortArray {
    public static short[] constructorImpl(int size) {
        return new short[size];
    }

    public static void setImpl(short[] storage, int index, short value) {
        storage[index] = value;
    }

    public static Iterator<UShort> iteratorImpl(final short[] storage) {
        return new Iterator<UShort>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < storage.length;
            }

            @Override
            public UShort next() {
                // The iterator has its own cursor over the array it shares, so writes made during
                // iteration show in later next calls. Past the end, next throws with the failing
                // index.
                if (index >= storage.length) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return UShort.box(storage[index++]);
            }
        };
    }
}
