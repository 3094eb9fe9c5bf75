/*
 * Sums and array conversions for unsigned wrapper types whose values are stored in signed
 * primitives. The sums add raw stored values with ordinary wrapping arithmetic, which gives the
 * right result when read as unsigned. The conversions copy each element's stored value into a new
 * primitive array sized to the collection. A null element throws NullPointerException when its
 * data field is read.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class UArraysKt {
    
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    @JvmName(name = "sumOfUByte")
    public static final int sumOfUByte(@NotNull Iterable<UByte> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");

        int sum = 0;
        for (UByte element : iterable) {
            // Masking keeps the low 8 bits, so a stored byte of -1 adds 255, not -1.
            sum += UInt.constructorImpl(element.data & 255);
        }
        // An empty iterable returns 0. Int addition wraps, so the total is correct modulo 2^32
        // when read as unsigned.
        return sum;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    @JvmName(name = "sumOfUInt")
    public static final int sumOfUInt(@NotNull Iterable<UInt> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");

        int sum = 0;
        for (UInt element : iterable) {
            // Stored values are added as they are: two elements holding -1 (unsigned 4294967295)
            // sum to -2, which is unsigned 4294967294, the true sum modulo 2^32.
            sum += element.data;
        }
        return sum;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    @JvmName(name = "sumOfULong")
    public static final long sumOfULong(@NotNull Iterable<ULong> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");

        long sum = 0L;
        for (ULong element : iterable) {
            // Long addition wraps the same way, modulo 2^64.
            sum += element.data;
        }
        return sum;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    @JvmName(name = "sumOfUShort")
    public static final int sumOfUShort(@NotNull Iterable<UShort> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");

        int sum = 0;
        for (UShort element : iterable) {
            // Masking keeps the low 16 bits, so a stored short of -1 adds 65535.
            sum += UInt.constructorImpl(element.data & 65535);
        }
        return sum;
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final byte[] toUByteArray(@NotNull Collection<UByte> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");

        // The array is sized from collection.size() before the loop; an empty collection gives a
        // zero-length array.
        byte[] result = UByteArray.constructorImpl(collection.size());
        int index = 0;
        for (UByte element : collection) {
            // Slots are filled from 0 upward in the collection's iteration order.
            UByteArray.setImpl(result, index, element.data);
            index++;
        }
        return result;
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final int[] toUIntArray(@NotNull Collection<UInt> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");

        int[] result = UIntArray.constructorImpl(collection.size());
        int index = 0;
        for (UInt element : collection) {
            // Stored int values are copied unchanged, so unsigned values above Integer.MAX_VALUE
            // appear negative in the array.
            UIntArray.setImpl(result, index, element.data);
            index++;
        }
        return result;
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final long[] toULongArray(@NotNull Collection<ULong> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");

        long[] result = ULongArray.constructorImpl(collection.size());
        int index = 0;
        for (ULong element : collection) {
            // Stored long values are copied unchanged.
            ULongArray.setImpl(result, index, element.data);
            index++;
        }
        return result;
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final short[] toUShortArray(@NotNull Collection<UShort> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");

        short[] result = UShortArray.constructorImpl(collection.size());
        int index = 0;
        for (UShort element : collection) {
            // Stored short values are copied unchanged.
            UShortArray.setImpl(result, index, element.data);
            index++;
        }
        return result;
    }
}
