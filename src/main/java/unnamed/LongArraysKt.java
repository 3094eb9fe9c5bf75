/*
 * Kotlin-style helpers for long arrays: longArrayOf returns its varargs array itself, and
 * createLongArray fills a new array by calling init for each index and storing the returned
 * ULong's raw data.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
public final class LongArraysKt {
    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final long[] longArrayOf(long... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }

    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final long[] createLongArray(int size, Function1<? super Integer, ULong> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        long[] storage = new long[size];

        for (int index = 0; index < size; ++index) {
            storage[index] = init.invoke(index).data;
        }

        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }
}
