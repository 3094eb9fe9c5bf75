/*
 * Unsigned 16-bit value class stored in a signed short and read back by masking with 65535. Static
 * methods take the raw short and implement arithmetic, comparison, conversion and formatting.
 * Arithmetic widens to UInt (int) or ULong (long) first, so sums and products of two UShorts don't
 * wrap at 16 bits. Division, remainder and comparison against int or long operands go to
 * UnsignedKt's unsigned helpers. The instance members box the raw value for Comparable, equals,
 * hashCode and toString and forward to the statics.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.WasExperimental;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * An unsigned 16-bit integer type.
 */
@JvmInline
@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
public final class UShort implements Comparable {
    /**
     * Raw bits: a stored -1 means 65535, so reading this field as a signed short is wrong for
     * values above 32767.
     */
    public final short data;

    public static final short MIN_VALUE = 0;

    /**
     * Casting 65535 to short gives -1, whose all-ones bits read back as 65535 unsigned.
     */
    public static final short MAX_VALUE = (short) 65535;

    public static final int SIZE_BYTES = 2;

    public static final int SIZE_BITS = 16;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @PublishedApi
    public UShort(short data) {
        this.data = data;
    }

    @InlineOnly
    public static final int minus(short value, short other) {
        // Both operands become non-negative ints first, and the int subtraction then wraps like a
        // UInt: 1 minus 2 gives -1, the bit pattern of 4294967295.
        return UInt.constructorImpl(value & 65535) - (other & 65535);
    }

    @InlineOnly
    public static final byte mod(short value, byte other) {
        // The remainder is smaller than the byte divisor, so at most 254, and the byte cast loses
        // nothing: 300 mod 7 gives 6.
        return UByte.constructorImpl((byte) UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other & 255));
    }

    @InlineOnly
    public static final long mod(short value, long other) {
        return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 65535L), other);
    }

    @InlineOnly
    public static final int mod(short value, int other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other);
    }

    @InlineOnly
    public static final short mod(short value, short other) {
        // The remainder is smaller than a divisor that fits in 16 bits, so the short cast keeps it
        // whole.
        return (short) UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other & 65535);
    }

    @InlineOnly
    public static final short or(short value, short other) {
        // or, and, xor and inv work on the raw bits directly because signedness doesn't change
        // bitwise results.
        return (short) (value | other);
    }

    @InlineOnly
    public static final int plus(short value, byte other) {
        // Masking before adding makes 65535 + 1 give 65536 in the UInt result instead of wrapping
        // to 0.
        return UInt.constructorImpl(value & 65535) + (other & 255);
    }

    @InlineOnly
    public static final long plus(short value, long other) {
        // Ordinary long addition, which wraps at 2^64 just as ULong addition does.
        return ULong.constructorImpl(value & 65535L) + other;
    }

    @InlineOnly
    public static final int plus(short value, int other) {
        return UInt.constructorImpl(value & 65535) + other;
    }

    @InlineOnly
    public static final int plus(short value, short other) {
        return UInt.constructorImpl(value & 65535) + (other & 65535);
    }

    @InlineOnly
    public static final UShortRange rangeTo(short value, short other) {
        // Both ends are masked to 0..65535 and the range is built over their UInt values.
        return new UShortRange(UInt.constructorImpl(value & 65535), other & 65535, null);
    }

    @InlineOnly
    public static final int rem(short value, byte other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other & 255);
    }

    @InlineOnly
    public static final long rem(short value, long other) {
        return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 65535L), other);
    }

    @InlineOnly
    public static final int rem(short value, int other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other);
    }

    @InlineOnly
    public static final int rem(short value, short other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 65535), other & 65535);
    }

    @InlineOnly
    public static final int times(short value, byte other) {
        // Even 65535 * 65535 = 4294836225 fits in 32 unsigned bits, so products with a byte or
        // short operand never overflow the UInt.
        return UInt.constructorImpl(value & 65535) * (other & 255);
    }

    @InlineOnly
    public static final long times(short value, long other) {
        return ULong.constructorImpl(value & 65535L) * other;
    }

    @InlineOnly
    public static final int times(short value, int other) {
        // With an int (UInt) or long operand the product wraps modulo 2^32 or 2^64.
        return UInt.constructorImpl(value & 65535) * other;
    }

    @InlineOnly
    public static final int times(short value, short other) {
        return UInt.constructorImpl(value & 65535) * (other & 65535);
    }

    @InlineOnly
    public static final byte toByte(short value) {
        // Keeps only the low 8 bits: 300 becomes 44.
        return (byte) value;
    }

    @InlineOnly
    public static final double toDouble(short value) {
        // Masking before widening gives 65535.0 for raw -1 rather than -1.0.
        return value & 65535;
    }

    @InlineOnly
    public static final float toFloat(short value) {
        return value & 65535;
    }

    @InlineOnly
    public static final int toInt(short value) {
        return value & 65535;
    }

    @InlineOnly
    public static final long toLong(short value) {
        return value & 65535L;
    }

    @InlineOnly
    public static final short toShort(short value) {
        // Returns the raw bits unchanged, so values above 32767 come out negative.
        return value;
    }

    @NotNull
    public static String toString(short value) {
        // Prints the unsigned value: raw -1 prints as 65535.
        return String.valueOf(value & 65535);
    }

    @InlineOnly
    public static final short and(short value, short other) {
        return (short) (value & other);
    }

    @InlineOnly
    public static final byte toUByte(short value) {
        // Truncates to the low 8 bits, as toByte does.
        return UByte.constructorImpl((byte) value);
    }

    /**
     * Wraps the raw value for generic and Comparable use; unbox returns it.
     */
    public static final UShort box(short value) {
        return new UShort(value);
    }

    @InlineOnly
    public static final int toUInt(short value) {
        return UInt.constructorImpl(value & 65535);
    }

    @InlineOnly
    public static final int compareTo(short value, byte other) {
        // Both sides are masked into non-negative ints, so a plain signed comparison orders them
        // correctly.
        return Intrinsics.compare(value & 65535, other & 255);
    }

    @InlineOnly
    public static final long toULong(short value) {
        return ULong.constructorImpl(value & 65535L);
    }

    @InlineOnly
    public static final int compareTo(short value, long other) {
        // long and int operands may exceed the signed range, so UnsignedKt's unsigned comparison
        // is used instead.
        return UnsignedKt.ulongCompare(ULong.constructorImpl(value & 65535L), other);
    }

    @InlineOnly
    public static final short toUShort(short value) {
        return value;
    }

    @InlineOnly
    public static final int compareTo(short value, int other) {
        return UnsignedKt.uintCompare(UInt.constructorImpl(value & 65535), other);
    }

    @InlineOnly
    public static final short xor(short value, short other) {
        return (short) (value ^ other);
    }

    @InlineOnly
    public static int compareTo(short value, short other) {
        return Intrinsics.compare(value & 65535, other & 65535);
    }

    @PublishedApi
    public static short constructorImpl(short value) {
        return value;
    }

    @InlineOnly
    public static final short dec(short value) {
        // Wraps from 0 to 65535: 0 - 1 is -1, whose bits read as 65535.
        return (short) (value - 1);
    }

    @InlineOnly
    public static final int div(short value, byte other) {
        // Unsigned division: raw -1 divided by 2 gives 65535 / 2 = 32767, where signed division
        // would give 0.
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other & 255);
    }

    @InlineOnly
    public static final long div(short value, long other) {
        return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 65535L), other);
    }

    @InlineOnly
    public static final int div(short value, int other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other);
    }

    @InlineOnly
    public static final int div(short value, short other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other & 65535);
    }

    /**
     * Only a boxed UShort with the same raw bits is equal; a Short or Integer holding the same
     * number is not.
     */
    public static boolean equals(short value, Object other) {
        if (!(other instanceof UShort)) {
            return false;
        }
        return value == ((UShort) other).data;
    }

    public static final boolean equals(short value, short other) {
        return value == other;
    }

    @InlineOnly
    public static final int floorDiv(short value, byte other) {
        // For unsigned operands floor division equals truncating division, so these reuse the same
        // divide helpers as div.
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other & 255);
    }

    @InlineOnly
    public static final long floorDiv(short value, long other) {
        return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 65535L), other);
    }

    @InlineOnly
    public static final int floorDiv(short value, int other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other);
    }

    @InlineOnly
    public static final int floorDiv(short value, short other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 65535), other & 65535);
    }

    @PublishedApi
    public static void dataAnnotations() {
    }

    /**
     * Returns the signed raw value, so 65535 hashes to -1; equal bits still give equal hashes,
     * which keeps it consistent with equals.
     */
    public static int hashCode(short value) {
        return value;
    }

    @InlineOnly
    public static final short inc(short value) {
        // 65535 + 1 narrows back to 0.
        return (short) (value + 1);
    }

    @InlineOnly
    public static final short inv(short value) {
        return (short) ~value;
    }

    @InlineOnly
    public static final int minus(short value, byte other) {
        return UInt.constructorImpl(value & 65535) - (other & 255);
    }

    @InlineOnly
    public static final long minus(short value, long other) {
        return ULong.constructorImpl(value & 65535L) - other;
    }

    @InlineOnly
    public static final int minus(short value, int other) {
        return UInt.constructorImpl(value & 65535) - other;
    }

    @Override
    public int compareTo(Object other) {
        // The cast is unchecked, so an argument that is not a UShort throws ClassCastException.
        short otherData = ((UShort) other).data;
        return Intrinsics.compare(data & 65535, otherData & 65535);
    }

    public final short unbox() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return equals(data, obj);
    }

    @InlineOnly
    public final int compareTo(short other) {
        return Intrinsics.compare(data & 65535, other & 65535);
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    @NotNull
    public String toString() {
        return toString(data);
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
