/*
 * Bitwise and, or, xor and inversion on byte and short values. Java promotes operands to int
 * before any bitwise operator, so each method casts the int result back to the narrow type. The
 * kept low 8 or 16 bits equal those of the same operation done in the narrow width, so nothing
 * meaningful is lost.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
public final class BitwiseOpsKt {
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte and(byte value, byte other) {
        return (byte) (value & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short and(short value, short other) {
        return (short) (value & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte or(byte value, byte other) {
        return (byte) (value | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short or(short value, short other) {
        return (short) (value | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short xor(short value, short other) {
        return (short) (value ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte value) {
        // For example ~(byte)15 is the int -16, and the byte cast keeps it as -16, bits 11110000.
        return (byte) ~value;
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short inv(short value) {
        return (short) ~value;
    }
}
