/*
 * Immutable pair of a value and a long duration; equality, hashing and text hand the duration part
 * to DurationOps. a and f both return the value, and b and e both return the duration. c builds a
 * new instance from its arguments and leaves this one unchanged.
 */
package unnamed;

import kotlin.time.ExperimentalTime;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ExperimentalTime
@SinceKotlin(version = "1.3")
public final class TimedValue<T> {
    public final T value;
    public final long duration;

    public TimedValue(T value, long duration) {
        this.value = value;
        this.duration = duration;
    }

    public final T a() {
        return value;
    }

    public final long b() {
        return duration;
    }

    @NotNull
    public final TimedValue<T> c(T newValue, long newDuration) {
        return new TimedValue<T>(newValue, newDuration);
    }

    public final long e() {
        return duration;
    }

    /**
     * Any TimedValue qualifies, whatever its type argument, and values are compared null-safely
     * with Intrinsics.areEqual.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedValue)) {
            return false;
        }
        TimedValue other = (TimedValue) o;
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        if (!DurationOps.equals(duration, other.duration)) {
            return false;
        }
        return true;
    }

    public final T f() {
        return value;
    }

    @Override
    public int hashCode() {
        // A null value counts as 0; a value hashing to 2 gives 62 plus
        // DurationOps.hashCode(duration).
        T value = this.value;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        return DurationOps.hashCode(duration) + hash;
    }

    @Override
    @NotNull
    public String toString() {
        return "TimedValue(value=" + value + ", duration=" + DurationOps.toString(duration) + ")";
    }
}
