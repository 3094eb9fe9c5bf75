/*
 * Kotlin-style helpers around java.util.Timer. Each helper wraps a function in an ActionTimerTask
 * and schedules it. The schedule and scheduleAtFixedRate forms use a caller's Timer and return the
 * task. The timer and fixedRateTimer forms build a new Timer through createTimer and return that
 * Timer. The $default forms fill in omitted arguments selected by a bit mask, then do the same
 * work as the matching timer or fixedRateTimer form.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.Unit;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimerKt {
    @PublishedApi
    @NotNull
    public static final Timer createTimer(@Nullable String name, boolean daemon) {
        // A null name uses the unnamed Timer constructor. Either way a new Timer thread starts,
        // and with daemon true that thread does not keep the JVM alive.
        return name == null ? new Timer(daemon) : new Timer(name, daemon);
    }

    @InlineOnly
    public static final TimerTask schedule(Timer timer, long delay, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        // A new task is made on every call because java.util.Timer rejects a task that has already
        // been scheduled, throwing IllegalStateException.
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        // Fixed-delay repetition: each run is timed from when the previous one actually ran. A
        // negative delay or a period of 0 or less makes Timer throw IllegalArgumentException.
        timer.schedule(actionTimerTask, delay, period);
        // The returned task lets the caller cancel this one schedule without stopping the Timer.
        return actionTimerTask;
    }

    @InlineOnly
    public static final TimerTask schedule(Timer timer, Date time, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        // Starts at the given Date; if that moment has passed, the first run happens right away.
        timer.schedule(actionTimerTask, time, period);
        return actionTimerTask;
    }

    @InlineOnly
    public static final TimerTask schedule(Timer timer, Date time, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        // Runs once at the given time, with no repetition.
        timer.schedule(actionTimerTask, time);
        return actionTimerTask;
    }

    @InlineOnly
    public static final TimerTask schedule(Timer timer, long delay, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        // Runs once after delay milliseconds.
        timer.schedule(actionTimerTask, delay);
        return actionTimerTask;
    }

    @InlineOnly
    public static final TimerTask scheduleAtFixedRate(Timer timer, long delay, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        // Fixed-rate repetition: runs are timed from the first scheduled start, so after a stall
        // Timer fires several late runs back to back to catch up.
        timer.scheduleAtFixedRate(actionTimerTask, delay, period);
        return actionTimerTask;
    }

    @InlineOnly
    public static final TimerTask scheduleAtFixedRate(Timer timer, Date time, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(timer, "<this>");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        ActionTimerTask actionTimerTask = new ActionTimerTask(unaryFunction);
        timer.scheduleAtFixedRate(actionTimerTask, time, period);
        return actionTimerTask;
    }

    @InlineOnly
    public static final Timer fixedRateTimer(String name, boolean daemon, long initialDelay, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        // The task is not returned; cancelling the returned Timer is the only way to stop it.
        timer.scheduleAtFixedRate(new ActionTimerTask(unaryFunction), initialDelay, period);
        return timer;
    }

    @InlineOnly
    public static final Timer fixedRateTimer(String name, boolean daemon, Date startAt, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(startAt, "startAt");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        timer.scheduleAtFixedRate(new ActionTimerTask(unaryFunction), startAt, period);
        return timer;
    }

    @InlineOnly
    public static final Timer timer(String name, boolean daemon, long initialDelay, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        // Fixed-delay counterpart of fixedRateTimer; the Timer returned is new and belongs to the
        // caller.
        timer.schedule(new ActionTimerTask(unaryFunction), initialDelay, period);
        return timer;
    }

    @InlineOnly
    public static final Timer timer(String name, boolean daemon, Date startAt, long period, Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(startAt, "startAt");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        timer.schedule(new ActionTimerTask(unaryFunction), startAt, period);
        return timer;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static Timer timer$default(String name, boolean daemon, long initialDelay, long period, Function1 unaryFunction, int mask, Object ignored) {
        String name2;
        boolean daemon2;
        long initialDelay2;
        // Bit 1 means name, so the timer is created unnamed.
        if ((mask & 1) != 0) {
            name2 = null;
        } else {
            name2 = name;
        }
        // Bit 2 means daemon, so a non-daemon thread is used.
        if ((mask & 2) != 0) {
            daemon2 = false;
        } else {
            daemon2 = daemon;
        }
        // Bit 4 means initialDelay, so the first run happens at once. For example, mask 5 gives an
        // unnamed timer starting at once, while the daemon argument is kept.
        if ((mask & 4) != 0) {
            initialDelay2 = 0;
        } else {
            initialDelay2 = initialDelay;
        }
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name2, daemon2);
        timer.schedule(new ActionTimerTask(unaryFunction), initialDelay2, period);
        return timer;
    }

    /**
     * The Date form has no delay argument, so only bits 1 (name) and 2 (daemon) apply; mask 3
     * gives an unnamed non-daemon timer.
     */
    public static Timer fixedRateTimer$default(String name, boolean daemon, Date startAt, long period, Function1 unaryFunction, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            name = null;
        }
        if ((mask & 2) != 0) {
            daemon = false;
        }
        Intrinsics.checkNotNullParameter(startAt, "startAt");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        timer.scheduleAtFixedRate(new ActionTimerTask(unaryFunction), startAt, period);
        return timer;
    }

    /**
     * Same bit meanings as timer$default, but runs at a fixed rate instead of a fixed delay.
     */
    public static Timer fixedRateTimer$default(String name, boolean daemon, long initialDelay, long period, Function1 unaryFunction, int mask, Object ignored) {
        String name2;
        boolean daemon2;
        long initialDelay2;
        if ((mask & 1) != 0) {
            name2 = null;
        } else {
            name2 = name;
        }
        if ((mask & 2) != 0) {
            daemon2 = false;
        } else {
            daemon2 = daemon;
        }
        if ((mask & 4) != 0) {
            initialDelay2 = 0;
        } else {
            initialDelay2 = initialDelay;
        }
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name2, daemon2);
        timer.scheduleAtFixedRate(new ActionTimerTask(unaryFunction), initialDelay2, period);
        return timer;
    }

    /**
     * Only bits 1 and 2 are read here; startAt is required and checked for null.
     */
    public static Timer timer$default(String name, boolean daemon, Date startAt, long period, Function1 unaryFunction, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            name = null;
        }
        if ((mask & 2) != 0) {
            daemon = false;
        }
        Intrinsics.checkNotNullParameter(startAt, "startAt");
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        Timer timer = createTimer(name, daemon);
        timer.schedule(new ActionTimerTask(unaryFunction), startAt, period);
        return timer;
    }

    @InlineOnly
    public static final TimerTask timerTask(Function1<? super TimerTask, Unit> unaryFunction) {
        Intrinsics.checkNotNullParameter(unaryFunction, "action");
        // Creates the task without scheduling it; the caller must hand it to a Timer.
        return new ActionTimerTask(unaryFunction);
    }
}
