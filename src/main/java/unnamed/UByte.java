/*
 * Represents an unsigned 8-bit value whose bits are stored in a signed byte and read as 0..255 by
 * masking with 0xff. The static functions work on the raw byte directly, while boxImpl and the
 * constructor wrap it in an object so it can be compared and printed, and unboxImpl returns it.
 * Arithmetic widens both sides to int or long with the high bits zeroed before the operation, so
 * results follow unsigned rules, while bitwise operations work on the raw bits.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
@SinceKotlin(version = "1.5")
@JvmInline
public final class UByte implements Comparable {
    /**
     * Raw bits; the unsigned value 200 is held as -56.
     */
    public final byte data;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final byte MIN_VALUE = 0;

    /**
     * All bits set, which reads as 255 once masked.
     */
    public static final byte MAX_VALUE = -1;
    public static final int SIZE_BYTES = 1;
    public static final int SIZE_BITS = 8;

    @NotNull
    public static String toStringImpl(byte $this) {
        // Masking turns the raw -1 into 255, so MAX_VALUE prints as "255" rather than "-1".
        return String.valueOf($this & 255);
    }

    @PublishedApi
    public UByte(byte data) {
        this.data = data;
    }

    @PublishedApi
    public static byte constructorImpl(byte data) {
        return data;
    }

    @PublishedApi
    public static void getData$annotations() {
    }

    public static final UByte boxImpl(byte b) {
        return new UByte(b);
    }

    /**
     * Equality is by raw bits and holds only against another UByte; a Byte holding the same bits
     * is not equal.
     */
    public static boolean equalsImpl(byte arg0, Object arg1) {
        if (!(arg1 instanceof UByte)) {
            return false;
        }
        return arg0 == ((UByte) arg1).data;
    }

    public static final boolean equalsImpl0(byte arg0, byte arg1) {
        return arg0 == arg1;
    }

    /**
     * Hashes the raw signed byte, so 255 hashes to -1; equal values share their bits and therefore
     * their hashes.
     */
    public static int hashCode(byte data) {
        return data;
    }

    public final byte unboxImpl() {
        return this.data;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for any other type. Masking makes 200 compare above
        // 100, whereas a signed compare of the raw -56 and 100 would order them the other way.
        byte other = ((UByte) o).data;
        return Intrinsics.compare(this.data & 0xff, other & 0xff);
    }

    @Override
    public boolean equals(Object arg0) {
        return equalsImpl(this.data, arg0);
    }

    @Override
    public int hashCode() {
        return this.data;
    }

    @Override
    @NotNull
    public String toString() {
        return toStringImpl(this.data);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker arg0) {
            this();
        }
    }

    @InlineOnly
    public final int compareToUByte(byte other) {
        return Intrinsics.compare(this.data & 0xff, other & 0xff);
    }

    @InlineOnly
    public static int compareToImpl(byte value, byte other) {
        return Intrinsics.compare(value & 0xff, other & 0xff);
    }

    @InlineOnly
    public static final int compareToULong(byte value, long other) {
        // Widening with 0xffL leaves the upper 56 bits zero, so a raw -1 enters the long
        // comparison as 255 rather than as all ones.
        return UnsignedKt.ulongCompare(ULong.constructorImpl(value & 0xffL), other);
    }

    @InlineOnly
    public static final int compareToUInt(byte value, int other) {
        return UnsignedKt.uintCompare(UInt.constructorImpl(value & 0xff), other);
    }

    @InlineOnly
    public static final int compareToUShort(byte value, short other) {
        // Both sides fit in a non-negative int after masking, so a plain int comparison already
        // gives the unsigned order.
        return Intrinsics.compare(value & 0xff, other & 0xffff);
    }

    @InlineOnly
    public static final int minusUByte(byte value, byte other) {
        // The difference is an int; 5 minus 10 gives the bits of -5, which read as an unsigned int
        // are 4294967291.
        return UInt.constructorImpl(value & 0xff) - (other & 0xff);
    }

    @InlineOnly
    public static final long minusULong(byte value, long other) {
        return ULong.constructorImpl(value & 0xffL) - other;
    }

    @InlineOnly
    public static final int minusUInt(byte value, int other) {
        return UInt.constructorImpl(value & 0xff) - other;
    }

    @InlineOnly
    public static final int minusUShort(byte value, short other) {
        return UInt.constructorImpl(value & 0xff) - (other & 0xffff);
    }

    @InlineOnly
    public static final byte modUByte(byte value, byte other) {
        // The remainder is below the divisor, which is at most 255, so narrowing it back to a byte
        // loses nothing.
        return (byte) UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other & 0xff);
    }

    @InlineOnly
    public static final long modULong(byte value, long other) {
        return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 0xffL), other);
    }

    @InlineOnly
    public static final int modUInt(byte value, int other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other);
    }

    @InlineOnly
    public static final short modUShort(byte value, short other) {
        // Here too the remainder is below a divisor of at most 65535, so it fits in the short.
        return UShort.constructorImpl((short) UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other & 0xffff));
    }

    @InlineOnly
    public static final byte or(byte value, byte other) {
        // Bitwise results need no masking because they are narrowed straight back to the raw byte.
        return (byte) (value | other);
    }

    @InlineOnly
    public static final byte and(byte value, byte other) {
        return (byte) (value & other);
    }

    @InlineOnly
    public static final byte xor(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @InlineOnly
    public static final byte inv(byte value) {
        return (byte) ~value;
    }

    @InlineOnly
    public static final byte inc(byte value) {
        // Wraps around: 255, held as -1, plus one narrows to 0, and dec turns 0 into 255 the same
        // way.
        return (byte) (value + 1);
    }

    @InlineOnly
    public static final byte dec(byte value) {
        return (byte) (value - 1);
    }

    @InlineOnly
    public static final int plusUByte(byte value, byte other) {
        // Two masked bytes sum to at most 510, so the int result never wraps.
        return UInt.constructorImpl(value & 0xff) + (other & 0xff);
    }

    @InlineOnly
    public static final long plusULong(byte value, long other) {
        return ULong.constructorImpl(value & 0xffL) + other;
    }

    @InlineOnly
    public static final int plusUInt(byte value, int other) {
        return UInt.constructorImpl(value & 0xff) + other;
    }

    @InlineOnly
    public static final int plusUShort(byte value, short other) {
        return UInt.constructorImpl(value & 0xff) + (other & 0xffff);
    }

    @InlineOnly
    public static final UIntRange rangeTo(byte value, byte other) {
        // Both ends are widened to unsigned ints first, so a range from 10 to 200 covers 10
        // through 200 rather than starting from a negative bound.
        return new UIntRange(UInt.constructorImpl(value & 0xff), other & 0xff, null);
    }

    @InlineOnly
    public static final int remUByte(byte value, byte other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other & 0xff);
    }

    @InlineOnly
    public static final long remULong(byte value, long other) {
        return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 0xffL), other);
    }

    @InlineOnly
    public static final int remUInt(byte value, int other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other);
    }

    @InlineOnly
    public static final int remUShort(byte value, short other) {
        return UnsignedKt.uintRemainder(UInt.constructorImpl(value & 0xff), other & 0xffff);
    }

    @InlineOnly
    public static final int timesUByte(byte value, byte other) {
        // The product is at most 255 * 255 = 65025, so multiplying two bytes never wraps.
        return UInt.constructorImpl(value & 0xff) * (other & 0xff);
    }

    @InlineOnly
    public static final long timesULong(byte value, long other) {
        return ULong.constructorImpl(value & 0xffL) * other;
    }

    @InlineOnly
    public static final int timesUInt(byte value, int other) {
        return UInt.constructorImpl(value & 0xff) * other;
    }

    @InlineOnly
    public static final int timesUShort(byte value, short other) {
        return UInt.constructorImpl(value & 0xff) * (other & 0xffff);
    }

    @InlineOnly
    public static final int divUByte(byte value, byte other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other & 0xff);
    }

    @InlineOnly
    public static final long divULong(byte value, long other) {
        return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 0xffL), other);
    }

    @InlineOnly
    public static final int divUInt(byte value, int other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other);
    }

    @InlineOnly
    public static final int divUShort(byte value, short other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other & 0xffff);
    }

    @InlineOnly
    public static final int floorDivUByte(byte value, byte other) {
        // Unsigned operands are never negative, so flooring and truncating agree and this matches
        // divUByte.
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other & 0xff);
    }

    @InlineOnly
    public static final long floorDivULong(byte value, long other) {
        return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 0xffL), other);
    }

    @InlineOnly
    public static final int floorDivUInt(byte value, int other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other);
    }

    @InlineOnly
    public static final int floorDivUShort(byte value, short other) {
        return UnsignedKt.uintDivide(UInt.constructorImpl(value & 0xff), other & 0xffff);
    }

    @InlineOnly
    public static final byte toByte(byte value) {
        // Returns the raw signed bits, so 200 comes back as -56.
        return value;
    }

    @InlineOnly
    public static final double toDouble(byte value) {
        // Masked before widening, so the raw -56 converts to 200.0.
        return value & 0xff;
    }

    @InlineOnly
    public static final float toFloat(byte value) {
        return value & 0xff;
    }

    @InlineOnly
    public static final int toInt(byte value) {
        return value & 0xff;
    }

    @InlineOnly
    public static final long toLong(byte value) {
        return value & 0xffL;
    }

    @InlineOnly
    public static final short toShort(byte value) {
        // The cast to short sign-extends -56 to 0xFFC8, and masking with 0xff restores 200 before
        // narrowing.
        return (short) ((short) value & 0xff);
    }

    @InlineOnly
    public static final byte toUByte(byte value) {
        // Identity, because the stored bits already are the unsigned value.
        return value;
    }

    @InlineOnly
    public static final int toUInt(byte value) {
        return UInt.constructorImpl(value & 0xff);
    }

    @InlineOnly
    public static final long toULong(byte value) {
        return ULong.constructorImpl(value & 0xffL);
    }

    @InlineOnly
    public static final short toUShort(byte value) {
        return UShort.constructorImpl((short) ((short) value & 0xff));
    }
}
