/*
 * Walks an int array in order as a Kotlin IntIterator without boxing. hasNext compares the cursor
 * with the length, and nextInt reads the element and then advances.
 */
package unnamed;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class IntArrayIterator extends IntIterator {

    @NotNull
    public final int[] mArr;

    public int mIdx;

    public IntArrayIterator(@NotNull int[] arr) {
        super();
        Intrinsics.checkNotNullParameter(arr, "array");
        this.mArr = arr;
    }

    @Override
    public int nextInt() {
        // Past the end, the increment is undone so mIdx stays at the length and hasNext keeps
        // returning false.
        try {
            return mArr[mIdx++];
        } catch (ArrayIndexOutOfBoundsException ae) {
            mIdx--;
            throw new NoSuchElementException(ae.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return mIdx < mArr.length;
    }
}
