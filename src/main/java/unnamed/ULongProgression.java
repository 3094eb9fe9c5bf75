package unnamed;

/**
 * Unsigned longs from first, stepping by step, up to last (the last value the steps reach
 * without passing the given end).
 */
public class ULongProgression {
    public final long first;
    public final long last;
    public final long step;

    public ULongProgression(long start, long endInclusive, long step) {
        if (step == 0L) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.step = step;
        if (step > 0) {
            this.last = Long.compareUnsigned(start, endInclusive) >= 0
                    ? endInclusive : endInclusive - Long.remainderUnsigned(endInclusive - start, step);
        } else {
            this.last = Long.compareUnsigned(start, endInclusive) <= 0
                    ? endInclusive : endInclusive + Long.remainderUnsigned(start - endInclusive, -step);
        }
    }
}
