/*
 * Static array helpers for unsigned ints. initIntArray fills a new array of the given size by
 * calling init once per index, from 0 upward. intArrayOf returns the caller's own varargs array
 * without copying it.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class IntArraysKt {
    @InlineOnly
    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    public static final int[] initIntArray(int size, Function1<? super Integer, UInt> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        int[] it = new int[size];
        for (int i = 0; i < size; i++) {
            // .data takes the UInt's raw int bits, so unsigned values above Int.MAX_VALUE are
            // stored as negative ints.
            it[i] = init.invoke(i).data;
        }
        Intrinsics.checkNotNullParameter(it, "storage");
        return it;
    }

    @InlineOnly
    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    public static final int[] intArrayOf(int... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }
}
