/*
 * Abstract point in time built on a raw value that subclasses supply. The plus methods return an
 * AdjustedTimeMark shifted by a duration.
 */
package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

@ApiMarker2
@SinceKotlin(
        version = "1.3"
)
public abstract class TimeMark {

    @NotNull
    public TimeMark plusDuration(long duration) {
        return new AdjustedTimeMark(this, duration);
    }

    public final boolean isInfinite() {
        // Finiteness is decided by DurationOps from the raw value alone.
        return DurationOps.isInfinite(getRawValue());
    }

    public final boolean isFinite() {
        return !isInfinite();
    }

    @NotNull
    public TimeMark plusNanos(long nanos) {
        // Nanoseconds are converted by DurationOps.fromNanos and passed to plusDuration, so
        // overriding plusDuration also changes this method.
        return plusDuration(DurationOps.fromNanos(nanos));
    }

    public abstract long getRawValue();
}
