/*
 * Inclusive float interval implementing Kotlin's ClosedFloatingPointRange. Each boxed interface
 * method unboxes its arguments and forwards to a primitive-float helper. A range whose start is
 * not at most its end counts as empty, and all empty ranges compare equal and share one hash code.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedFloatRange implements ClosedFloatingPointRange<Float> {
    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    @NotNull
    public Float getStart() {
        return this.start;
    }

    @Override
    @NotNull
    public Float getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public boolean contains(Float value) {
        // Unboxing a null Float here throws NullPointerException.
        return this.containsFloat(value.floatValue());
    }

    public boolean containsFloat(float value) {
        // Both ends are inclusive, so 1..2 contains 1 and 2. NaN fails both comparisons, so it is
        // never contained.
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public boolean lessThanOrEquals(Float first, Float second) {
        return this.lessThanOrEqualFloat(first.floatValue(), second.floatValue());
    }

    public boolean lessThanOrEqualFloat(float first, float second) {
        return first <= second;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof ClosedFloatRange) {
            // Any two empty ranges are equal, so 2..1 equals 5..0; otherwise start and end must
            // match exactly.
            if (this.isEmpty() && ((ClosedFloatRange)other).isEmpty()) {
                return true;
            } else if (this.start != ((ClosedFloatRange)other).start) {
                return false;
            } else {
                return this.endInclusive == ((ClosedFloatRange)other).endInclusive;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every empty range returns -1, which keeps this consistent with equals treating all empty
        // ranges as equal.
        return this.isEmpty() ? -1 : Float.valueOf(this.start).hashCode() * 31 + Float.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation rather than start > end so that a NaN bound also makes the range
        // empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
