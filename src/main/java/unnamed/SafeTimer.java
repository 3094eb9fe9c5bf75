/*
 * Timer whose four schedule overloads catch any Exception that Timer throws, such as
 * IllegalStateException once the timer is cancelled or IllegalArgumentException for a negative
 * delay, and log its message under TAG instead. A task rejected this way never runs, and the log
 * line is the caller's only sign of it.
 */
package unnamed;

import android.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SafeTimer extends Timer {

    public static final String TAG = "jU";

    public SafeTimer() {
        super();
    }


    public SafeTimer(String name) {
        super(name);

    }

    public SafeTimer(String name, boolean isDaemon) {
        super(name, isDaemon);

    }

    public SafeTimer(boolean isDaemon) {
        super(isDaemon);

    }

    @Override
    public void schedule(TimerTask task, long delay) {
        try {
            super.schedule(task, delay);
        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            Log.e(TAG, "exception: " + e.getMessage());
        }
    }

    @Override
    public void schedule(TimerTask task, long delay, long period) {
        try {
            super.schedule(task, delay, period);
        } catch (Exception e) {
            Log.e(TAG, "exception: " + e.getMessage());
        }
    }

    @Override
    public void schedule(TimerTask task, Date time) {
        try {
            super.schedule(task, time);
        } catch (Exception e) {
            Log.e(TAG, "exception: " + e.getMessage());
        }
    }

    @Override
    public void schedule(TimerTask task, Date firstTime, long period) {
        try {
            super.schedule(task, firstTime, period);
        } catch (Exception e) {
            Log.e(TAG, "exception: " + e.getMessage());
        }
    }


}
