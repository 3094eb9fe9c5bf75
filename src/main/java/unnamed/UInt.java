/*
 * Holds an unsigned 32-bit value in a signed int with the same bit pattern. The static operator
 * and *Impl methods take and return the raw int, so callers avoid boxing, and box and unbox
 * convert to and from the UInt wrapper. Addition, subtraction, multiplication and bitwise
 * operations reuse signed int arithmetic because two's complement yields the same bits. Division,
 * remainder, comparison and floating-point conversion go through UnsignedKt helpers, because
 * signed and unsigned results differ there. Byte and short operands are zero-extended by masking
 * first.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

// Unsigned 32-bit integer kept in a plain int.
@JvmInline
@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
public final class UInt implements Comparable {

   @NotNull
   public static final Companion Companion = new Companion(null);
   /**
    * All bits set, which as an unsigned value is 4294967295.
    */
   public static final int MAX_VALUE = -1;
   public static final int MIN_VALUE = 0;
   public static final int SIZE_BITS = 32;
   public static final int SIZE_BYTES = 4;
   public final int data;

   @PublishedApi
   public UInt(int data) {
      this.data = data;
   }

   public static final UInt box(int value) {
      return new UInt(value);
   }

   @PublishedApi
   public static int constructorImpl(int value) {
      return value;
   }

   @NotNull
   public static String toStringImpl(int value) {
      // Masking into a long prints the unsigned value: -1 gives "4294967295".
      return String.valueOf(value & 0xffffffffL);
   }

   @PublishedApi
   public static void getDataAnnotations() {
   }

   public static int hashCodeImpl(int value) {
      return value;
   }

   /**
    * Only another UInt with identical bits counts as equal; an Integer holding the same number
    * does not.
    */
   public static boolean equalsImpl(int value, Object other) {
      if (!(other instanceof UInt)) {
         return false;
      }
      return value == ((UInt) other).data;
   }

   public static final boolean equalsRaw(int value, int other) {
      return value == other;
   }

   @InlineOnly
   public static final int inc(int value) {
      return value + 1;
   }

   @InlineOnly
   public static final int dec(int value) {
      return value - 1;
   }

   @InlineOnly
   public static final int plus(int value, byte other) {
      // The mask zero-extends the byte: (byte) -1 adds 255, not -1.
      return value + (other & 0xff);
   }

   @InlineOnly
   public static final int plus(int value, short other) {
      return value + (other & 0xffff);
   }

   @InlineOnly
   public static final int plus(int value, int other) {
      // Wraps modulo 2^32: MAX_VALUE plus 1 gives 0.
      return value + other;
   }

   @InlineOnly
   public static final long plus(int value, long other) {
      // The int is zero-extended to long first, so -1 takes part as 4294967295.
      return ULong.constructorImpl(value & 0xffffffffL) + other;
   }

   @InlineOnly
   public static final int minus(int value, byte other) {
      return value - (other & 0xff);
   }

   @InlineOnly
   public static final int minus(int value, short other) {
      return value - (other & 0xffff);
   }

   @InlineOnly
   public static final int minus(int value, int other) {
      // Wraps modulo 2^32: 0 minus 1 gives -1, that is 4294967295.
      return value - other;
   }

   @InlineOnly
   public static final long minus(int value, long other) {
      return ULong.constructorImpl(value & 0xffffffffL) - other;
   }

   @InlineOnly
   public static final int times(int value, byte other) {
      return value * (other & 0xff);
   }

   @InlineOnly
   public static final int times(int value, short other) {
      return value * (other & 0xffff);
   }

   @InlineOnly
   public static final int times(int value, int other) {
      // The product keeps only its low 32 bits, as unsigned multiplication modulo 2^32 does.
      return value * other;
   }

   @InlineOnly
   public static final long times(int value, long other) {
      return ULong.constructorImpl(value & 0xffffffffL) * other;
   }

   @InlineOnly
   public static final int div(int value, byte other) {
      return UnsignedKt.uintDivide(value, other & 0xff);
   }

   @InlineOnly
   public static final int div(int value, short other) {
      return UnsignedKt.uintDivide(value, other & 0xffff);
   }

   @InlineOnly
   public static final int div(int value, int other) {
      // Divides as unsigned: the bits of -2 mean 4294967294, so dividing by 2 gives 2147483647
      // rather than -1.
      return UnsignedKt.uintDivide(value, other);
   }

   @InlineOnly
   public static final long div(int value, long other) {
      return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 0xffffffffL), other);
   }

   @InlineOnly
   public static final int rem(int value, byte other) {
      return UnsignedKt.uintRemainder(value, other & 0xff);
   }

   @InlineOnly
   public static final int rem(int value, short other) {
      return UnsignedKt.uintRemainder(value, other & 0xffff);
   }

   @InlineOnly
   public static final int rem(int value, int other) {
      // Remainder of the unsigned values; a signed % would give a different result whenever either
      // operand has its top bit set.
      return UnsignedKt.uintRemainder(value, other);
   }

   @InlineOnly
   public static final long rem(int value, long other) {
      return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 0xffffffffL), other);
   }

   /**
    * Unsigned values are never negative, so floor division equals truncating division and the
    * floorDiv overloads reuse uintDivide.
    */
   @InlineOnly
   public static final int floorDiv(int value, byte other) {
      return UnsignedKt.uintDivide(value, other & 0xff);
   }

   @InlineOnly
   public static final int floorDiv(int value, short other) {
      return UnsignedKt.uintDivide(value, other & 0xffff);
   }

   @InlineOnly
   public static final int floorDiv(int value, int other) {
      return UnsignedKt.uintDivide(value, other);
   }

   @InlineOnly
   public static final long floorDiv(int value, long other) {
      return UnsignedKt.ulongDivide(ULong.constructorImpl(value & 0xffffffffL), other);
   }

   @InlineOnly
   public static final byte mod(int value, byte other) {
      // The remainder is below the divisor, which is at most 255, so narrowing to byte loses
      // nothing.
      return UByte.constructorImpl((byte) UnsignedKt.uintRemainder(value, other & 0xff));
   }

   @InlineOnly
   public static final short mod(int value, short other) {
      return UShort.constructorImpl((short) UnsignedKt.uintRemainder(value, other & 0xffff));
   }

   @InlineOnly
   public static final int mod(int value, int other) {
      return UnsignedKt.uintRemainder(value, other);
   }

   @InlineOnly
   public static final long mod(int value, long other) {
      return UnsignedKt.ulongRemainder(ULong.constructorImpl(value & 0xffffffffL), other);
   }

   @InlineOnly
   public static final UIntRange rangeTo(int value, int other) {
      // Builds a range from value to other, both ends included.
      return new UIntRange(value, other, null);
   }

   @InlineOnly
   public static final int and(int value, int other) {
      return value & other;
   }

   @InlineOnly
   public static final int or(int value, int other) {
      return value | other;
   }

   @InlineOnly
   public static final int xor(int value, int other) {
      return value ^ other;
   }

   @InlineOnly
   public static final int inv(int value) {
      return ~value;
   }

   @InlineOnly
   public static final int shl(int value, int bitCount) {
      // Java uses only the low 5 bits of the shift count, so shifting by 32 leaves the value
      // unchanged.
      return value << bitCount;
   }

   @InlineOnly
   public static final int shr(int value, int bitCount) {
      // The unsigned shift fills with zeros: -1 shifted right by 28 gives 15.
      return value >>> bitCount;
   }

   @InlineOnly
   public static final double toDouble(int value) {
      // Converts as unsigned: -1 becomes 4.294967295E9.
      return UnsignedKt.uintToDouble(value);
   }

   @InlineOnly
   public static final float toFloat(int value) {
      return (float) UnsignedKt.uintToDouble(value);
   }

   @InlineOnly
   public static final int toInt(int value) {
      return value;
   }

   @InlineOnly
   public static final long toLong(int value) {
      // Zero-extends: -1 becomes 4294967295L.
      return value & 0xffffffffL;
   }

   @InlineOnly
   public static final byte toByte(int value) {
      // Keeps only the low 8 bits: 0x1FF becomes (byte) -1.
      return (byte) value;
   }

   @InlineOnly
   public static final short toShort(int value) {
      return (short) value;
   }

   @InlineOnly
   public static final byte toUByte(int value) {
      return UByte.constructorImpl((byte) value);
   }

   @InlineOnly
   public static final short toUShort(int value) {
      return UShort.constructorImpl((short) value);
   }

   @InlineOnly
   public static final int toUInt(int value) {
      return value;
   }

   @InlineOnly
   public static final long toULong(int value) {
      return ULong.constructorImpl(value & 0xffffffffL);
   }

   @InlineOnly
   public static final int compareTo(int value, byte other) {
      // Unsigned comparison: the bits of -1 (4294967295) compare greater than 1, unlike a signed
      // comparison.
      return UnsignedKt.uintCompare(value, other & 0xff);
   }

   @InlineOnly
   public static final int compareTo(int value, short other) {
      return UnsignedKt.uintCompare(value, other & 0xffff);
   }

   @InlineOnly
   public static int compareTo(int value, int other) {
      return UnsignedKt.uintCompare(value, other);
   }

   @InlineOnly
   public static final int compareTo(int value, long other) {
      return UnsignedKt.ulongCompare(ULong.constructorImpl(value & 0xffffffffL), other);
   }

   @InlineOnly
   public final int compareTo(int other) {
      return UnsignedKt.uintCompare(data, other);
   }

   @Override
   public int compareTo(Object other) {
      // A non-UInt argument fails the cast with ClassCastException.
      int otherData = ((UInt) other).data;
      return UnsignedKt.uintCompare(data, otherData);
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(data, other);
   }

   public final int unbox() {
      return data;
   }

   @Override
   public int hashCode() {
      // Matches hashCodeImpl, so boxed and raw hashes agree.
      return data;
   }

   @Override
   @NotNull
   public String toString() {
      return toStringImpl(data);
   }

   /**
    * Has no members; the marker constructor is the one used to create the static Companion field.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
