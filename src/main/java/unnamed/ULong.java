/*
 * Wraps a long whose 64 bits are read as an unsigned value. Ordering and text use the unsigned
 * Long helpers, so -1L compares above every other value and prints as 18446744073709551615.
 */
package unnamed;

/**
 * Unsigned 64-bit integer kept in a plain long.
 */
public final class ULong implements Comparable<ULong> {
    public final long data;

    public ULong(long data) {
        this.data = data;
    }

    public static long constructorImpl(long value) {
        return value;
    }

    public static ULong box(long value) {
        return new ULong(value);
    }

    public static String toStringImpl(long value) {
        return Long.toUnsignedString(value);
    }

    @Override
    public int compareTo(ULong other) {
        return Long.compareUnsigned(data, other.data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ULong && ((ULong) other).data == data;
    }

    @Override
    public int hashCode() {
        // Folds the high half into the low half, as Long.hashCode does, so equal data always hash
        // alike.
        return (int) (data ^ (data >>> 32));
    }

    @Override
    public String toString() {
        return toStringImpl(data);
    }
}
