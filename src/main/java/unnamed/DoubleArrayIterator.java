/*
 * Walks a double array from front to back as Kotlin primitive doubles; index is the next position
 * to read.
 */
package unnamed;

import kotlin.collections.DoubleIterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class DoubleArrayIterator extends DoubleIterator {
    public int index;
    @NotNull
    public final double[] array;

    @Override
    public double nextDouble() {
        try {
            // The post-increment runs before the bounds check throws, so the catch steps index
            // back, leaving it at array.length and hasNext still false.
            double value = this.array[this.index++];
            return value;
        } catch (ArrayIndexOutOfBoundsException exception) {
            --this.index;
            throw new NoSuchElementException(exception.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    public DoubleArrayIterator(@NotNull double[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
}
