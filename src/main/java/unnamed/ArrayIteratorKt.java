/*
 * Returns an ArrayIterator built on the given array, after Intrinsics fails fast if the array
 * argument is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ArrayIteratorKt {
    /**
     * Returns an [Iterator] over the array.
     */
    @NotNull
    public static final <T> Iterator<T> iterator(@NotNull T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");

        return new ArrayIterator<T>(array);
    }
}
