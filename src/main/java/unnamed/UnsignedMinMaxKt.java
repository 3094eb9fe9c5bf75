/*
 * Provides min and max helpers that treat Java int, long, short and byte values as unsigned. The
 * two-argument versions compare by unsigned value: int and long through UnsignedKt's compare
 * helpers, short and byte by masking with 0xffff or 0xff and comparing the widened ints.
 * Three-argument versions nest the two-argument call. Vararg versions start from the first
 * argument and fold each array element through the same two-argument call, using the unsigned
 * array types' iterators and unwrapping each element's data. Results keep the original signed bit
 * pattern.
 */
package unnamed;

import kotlin.WasExperimental;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class UnsignedMinMaxKt {

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static int minUInt(int first, int second) {
        // Example: -1 (4294967295 unsigned) against 5 returns 5, where a signed min would give -1;
        // on equal values the second argument is returned.
        return UnsignedKt.uintCompare(first, second) < 0 ? first : second;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final int minUInt3(int a, int b, int c) {
        // b and c are compared first, then a is compared with the smaller of them.
        return minUInt(a, minUInt(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final int minOfUInts(int a, @NotNull int... other) {
        // A null array is rejected with an exception; an empty array returns a unchanged.
        Intrinsics.checkNotNullParameter(other, "other");
        int min = a;

        // Each element comes back as a UInt object and is unwrapped through data.
        Iterator<UInt> iterator = UIntArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            int b = iterator.next().data;
            min = minUInt(min, b);
        }

        return min;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static long minULong(long first, long second) {
        // Example: -2L, which is 2^64 - 2 unsigned, loses to 0L, so 0L is returned.
        return UnsignedKt.ulongCompare(first, second) < 0 ? first : second;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final long minULong3(long a, long b, long c) {
        return minULong(a, minULong(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final long minOfULongs(long a, @NotNull long... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        long min = a;

        Iterator<ULong> iterator = ULongArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            long b = iterator.next().data;
            min = minULong(min, b);
        }

        return min;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short minUShort(short a, short b) {
        // Masking with 0xffff widens without sign extension: (short) -1 becomes 65535 while
        // (short) 1 stays 1, so 1 is returned.
        return Intrinsics.compare(a & 0xffff, 0xffff & b) < 0 ? a : b;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short minUShort3(short a, short b, short c) {
        return minUShort(a, minUShort(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final short minOfUShorts(short a, @NotNull short... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        short min = a;

        Iterator<UShort> iterator = UShortArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            short b = iterator.next().data;
            min = minUShort(min, b);
        }

        return min;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final byte minUByte(byte a, byte b) {
        // Example: (byte) 0x80 masks to 128 and (byte) 0x7F to 127, so 0x7F is the minimum
        // although it is the larger signed value.
        return Intrinsics.compare(a & 0xff, b & 0xff) < 0 ? a : b;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final byte minUByte3(byte a, byte b, byte c) {
        return minUByte(a, minUByte(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final byte minOfUBytes(byte a, @NotNull byte... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        byte min = a;

        Iterator<UByte> iterator = UByteArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            byte b = iterator.next().data;
            min = minUByte(min, b);
        }

        return min;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static int maxUInt(int first, int second) {
        // Ties return the second argument, as in minUInt; maxUInt(-1, 5) returns -1, the largest
        // unsigned int.
        return UnsignedKt.uintCompare(first, second) > 0 ? first : second;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final int maxUInt3(int a, int b, int c) {
        return maxUInt(a, maxUInt(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final int maxOfUInts(int a, @NotNull int... other) {
        // An empty array returns a; otherwise the running max is compared with each element in
        // order.
        Intrinsics.checkNotNullParameter(other, "other");
        int max = a;

        Iterator<UInt> iterator = UIntArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            int b = iterator.next().data;
            max = maxUInt(max, b);
        }

        return max;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static long maxULong(long first, long second) {
        // Example: maxULong(Long.MIN_VALUE, Long.MAX_VALUE) returns Long.MIN_VALUE, which is 2^63
        // unsigned and above 2^63 - 1.
        return UnsignedKt.ulongCompare(first, second) > 0 ? first : second;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final long maxULong3(long a, long b, long c) {
        return maxULong(a, maxULong(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final long maxOfULongs(long a, @NotNull long... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        long max = a;

        Iterator<ULong> iterator = ULongArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            long b = iterator.next().data;
            max = maxULong(max, b);
        }

        return max;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short maxUShort(short a, short b) {
        // Example: (short) 0x8000 masks to 32768 and beats (short) 0x7FFF at 32767.
        return Intrinsics.compare(a & 0xffff, 0xffff & b) > 0 ? a : b;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short maxUShort3(short a, short b, short c) {
        return maxUShort(a, maxUShort(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final short maxOfUShorts(short a, @NotNull short... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        short max = a;

        Iterator<UShort> iterator = UShortArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            short b = iterator.next().data;
            max = maxUShort(max, b);
        }

        return max;
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final byte maxUByte(byte a, byte b) {
        // Example: (byte) -1 masks to 255, the largest unsigned byte, so it is returned against
        // any value except an equal one.
        return Intrinsics.compare(a & 0xff, b & 0xff) > 0 ? a : b;
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final byte maxUByte3(byte a, byte b, byte c) {
        return maxUByte(a, maxUByte(b, c));
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(version = "1.4")
    public static final byte maxOfUBytes(byte a, @NotNull byte... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        byte max = a;

        Iterator<UByte> iterator = UByteArray.iteratorImpl(other);
        while (iterator.hasNext()) {
            byte b = iterator.next().data;
            max = maxUByte(max, b);
        }

        return max;
    }
}
