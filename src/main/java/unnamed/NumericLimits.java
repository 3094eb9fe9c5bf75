package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

/**
 * Limits and sizes of a signed {@code short} value.
 */
public final class NumericLimits {
    
    /**
     * Size of a {@code short} value in bytes.
     */
    public final static int SIZE_BYTES = 2;
    
    /**
     * Maximum value of a {@code short}.
     */
    public final static short MAX_VALUE = Short.MAX_VALUE;
    
    /**
     * Minimum value of a {@code short}.
     */
    public final static short MIN_VALUE = Short.MIN_VALUE;
    
    /**
     * Size of a {@code short} value in bits.
     */
    public final static int SIZE_BITS = 16;

    /**
     * Empty holder for a version annotation.
     */
    @SinceKotlin(version = "1.3")
    public static void sizeBytesAnnotations() {
    }
    
    /**
     * Empty holder for a version annotation.
     */
    @SinceKotlin(version = "1.3")
    public static void sizeBitsAnnotations() {
    }
    
    /**
     * Shared instance with no state, since the class holds only static constants. SIZE_BITS equals
     * SIZE_BYTES times 8: 2 × 8 = 16.
     */
    public static final @NotNull NumericLimits INSTANCE = new NumericLimits();

}
