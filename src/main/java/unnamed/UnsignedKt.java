package unnamed;

/**
 * Arithmetic on unsigned values held in signed ints and longs.
 */
public final class UnsignedKt {
    public static int uintCompare(int v1, int v2) {
        return Integer.compareUnsigned(v1, v2);
    }

    public static int uintDivide(int v1, int v2) {
        return Integer.divideUnsigned(v1, v2);
    }

    public static int uintRemainder(int v1, int v2) {
        return Integer.remainderUnsigned(v1, v2);
    }

    public static double uintToDouble(int v) {
        return (double) (v & 0xffffffffL);
    }

    /**
     * NaN and values up to 0 give 0, values at or above 4294967295 give that maximum, others are
     * truncated.
     */
    public static int doubleToUInt(double v) {
        if (Double.isNaN(v) || v <= 0.0) {
            return 0;
        }
        if (v >= 4294967295.0) {
            return -1;
        }
        return (int) (long) v;
    }

    public static int ulongCompare(long v1, long v2) {
        return Long.compareUnsigned(v1, v2);
    }

    public static long ulongDivide(long v1, long v2) {
        return Long.divideUnsigned(v1, v2);
    }

    public static long ulongRemainder(long v1, long v2) {
        return Long.remainderUnsigned(v1, v2);
    }

    public static String ulongToString(long v, int radix) {
        return Long.toUnsignedString(v, radix);
    }

    /**
     * The last value of the unsigned progression from start towards end by step: end itself, or
     * the last value the steps reach without passing it.
     */
    public static int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            return Integer.compareUnsigned(start, end) >= 0 ? end : end - Integer.remainderUnsigned(end - start, step);
        }
        if (step < 0) {
            return Integer.compareUnsigned(start, end) <= 0 ? end : end + Integer.remainderUnsigned(start - end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
