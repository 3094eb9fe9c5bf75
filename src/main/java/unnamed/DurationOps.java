package unnamed;

/**
 * Durations held as a long count of nanoseconds; Long.MAX_VALUE and Long.MIN_VALUE stand for the
 * positive and negative infinite durations, and sums saturate to them.
 */
public final class DurationOps {
    public static final long INFINITE = Long.MAX_VALUE;

    /**
     * The zero duration.
     */
    public static long getNanos() {
        return 0L;
    }

    public static long fromNanos(long nanos) {
        return nanos;
    }

    public static boolean isInfinite(long duration) {
        return duration == Long.MAX_VALUE || duration == Long.MIN_VALUE;
    }

    public static long plusDuration(long duration, long other) {
        if (isInfinite(duration)) {
            return duration;
        }
        if (isInfinite(other)) {
            return other;
        }
        long sum = duration + other;
        // Overflow only when both have the same sign and the sum's sign differs.
        if (((duration ^ sum) & (other ^ sum)) < 0) {
            return duration > 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
        return sum;
    }

    /**
     * The time elapsed since a mark that was moved later by offset: elapsed minus offset.
     */
    public static long plusElapsed(long elapsed, long offset) {
        if (offset == Long.MIN_VALUE) {
            return Long.MAX_VALUE;
        }
        return plusDuration(elapsed, -offset);
    }

    public static boolean equals(long duration, long other) {
        return duration == other;
    }

    public static int hashCode(long duration) {
        return (int) (duration ^ (duration >>> 32));
    }

    public static String toString(long duration) {
        if (duration == Long.MAX_VALUE) {
            return "Infinity";
        }
        if (duration == Long.MIN_VALUE) {
            return "-Infinity";
        }
        return duration + "ns";
    }
}
