/*
 * Static helpers that time a block: each one takes a mark from a time source, runs the block on
 * the calling thread, and returns a long read from that mark. The TimedValue variants pair that
 * long with the block's result. Forms without With use the Monotonic source; the With forms take
 * the source from the caller.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class TimeMeasures {
    @ApiMarker2
    @SinceKotlin(version = "1.3")
    public static final long measureTime(@NotNull Function0<Unit> block) {
        TimeMark start = TimeSource.Monotonic.INSTANCE.markNow();
        block.invoke();
        // The long comes from the start mark's getRawValue after the block has run; if the block
        // throws, the exception propagates and nothing is returned.
        return start.getRawValue();
    }
    @ApiMarker2
    @SinceKotlin(version = "1.3")
    public static final long measureTimeWith(@NotNull TimeSource timeSource, @NotNull Function0<Unit> block) {
        TimeMark start = timeSource.markNow();
        block.invoke();
        return start.getRawValue();
    }
    @ApiMarker2
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <T> TimedValue<T> measureTimedValue(@NotNull Function0<? extends T> block) {
        TimeMark start = TimeSource.Monotonic.INSTANCE.markNow();
        T result = block.invoke();
        return new TimedValue<T>(result, start.getRawValue());
    }
    @ApiMarker2
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <T> TimedValue<T> measureTimedValueWith(@NotNull TimeSource timeSource, @NotNull Function0<? extends T> block) {
        TimeMark start = timeSource.markNow();
        T result = block.invoke();
        return new TimedValue<T>(result, start.getRawValue());
    }
}
