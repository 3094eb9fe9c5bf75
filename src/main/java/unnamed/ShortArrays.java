/*
 * Kotlin-style helpers that build unsigned short arrays as plain short[] storage. createShortArray
 * fills each index from 0 to size-1 with the raw data of the UShort that init returns for that
 * index. shortArrayOf returns the varargs array itself.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class ShortArrays {
    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(
            version = "1.3"
    )
    public static final short[] createShortArray(int size, Function1<? super Integer, UShort> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        // A negative size throws NegativeArraySizeException here, before init is ever called.
        short[] storage = new short[size];

        for (int index = 0; index < size; index++) {
            storage[index] = init.invoke(index).data;
        }

        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }

    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(
            version = "1.3"
    )
    public static final short[] shortArrayOf(short... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }
}
