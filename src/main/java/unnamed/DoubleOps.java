/*
 * Scales a double amount by the unit's nanoseconds-per-unit and rejects NaN. A result outside the
 * long range is clamped to Long.MAX_VALUE or Long.MIN_VALUE; any other is rounded to the nearest
 * nanosecond.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Converts an amount in a unit into a DurationOps duration (nanoseconds), saturating to infinite.
 */
public final class DoubleOps {
    public static long toDuration(double value, DurationUnit unit) {
        TimeUnit timeUnit = DurationUnitKt.toTimeUnit(unit);
        double nanos = value * timeUnit.toNanos(1);
        if (Double.isNaN(nanos)) {
            throw new IllegalArgumentException("Duration value cannot be NaN.");
        }
        // Checking before Math.round keeps huge values, such as 1e10 days, at the bound; the
        // infinities also land in these two branches.
        if (nanos >= Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        if (nanos <= Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        // For example, 1.5 seconds is 1.5e9 nanoseconds and rounds to 1500000000.
        return Math.round(nanos);
    }
}
