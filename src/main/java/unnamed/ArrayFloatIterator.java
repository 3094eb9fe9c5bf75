/*
 * Float array iterator for Kotlin's FloatIterator, moving one element per call and failing with
 * NoSuchElementException at the end.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.FloatIterator;

/**
 * Iterator over a float array.
 */
public final class ArrayFloatIterator extends FloatIterator {
    public final float[] array;
    public int index;

    public ArrayFloatIterator(float[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public float nextFloat() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was already bumped when the access failed; decrementing it keeps the
            // position at array.length for later hasNext calls.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
