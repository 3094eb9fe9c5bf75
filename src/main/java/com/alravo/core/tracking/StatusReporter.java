/*
 * Runs onReport repeatedly, intervalMillis apart, through a daemon Timer and a chain of one-shot
 * StatusReportTask objects, each of which schedules its successor. A ReentrantLock guards the
 * running flag, the current task and the timer, so restart, stop and a task's run do not
 * interleave. restart and stop act only while running is true.
 */
package com.alravo.core.tracking;

import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class StatusReporter {
    public final long intervalMillis;
    public final Function0 onReport;
    public final ReentrantLock lock;

    public volatile boolean running;
    public Timer timer;
    public StatusReportTask task;

    public StatusReporter(long intervalMillis, Function0 onReport) {
        this.intervalMillis = intervalMillis;
        this.onReport = onReport;
        this.lock = new ReentrantLock();
        Intrinsics.checkNotNullParameter(onReport, "onReport");
    }


    /**
     * Cancels the pending task and schedules a fresh one, so the next report comes a full interval
     * from now.
     */
    public final void restart() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!this.running) return;

            StatusReportTask currentTask = this.task;
            if (currentTask != null) {
                currentTask.cancel();
            }
            this.task = null;
            this.schedule();

            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes no lock itself; restart and StatusReportTask call it while holding the lock. The timer
     * is created lazily and rebuilt after stop has cleared it. An IllegalStateException from
     * scheduling on a cancelled timer is printed and swallowed.
     */
    public final void schedule() {
        if (this.timer == null) {
            this.timer = new Timer("StatusReporterTimer", true);
        }

        StatusReportTask next = new StatusReportTask(this);
        this.task = next;

        try {
            Timer t = this.timer;
            if (t != null) {
                t.schedule(next, this.intervalMillis);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public final void stop() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!this.running) return;
            // running is cleared first, so a task already waiting on the lock sees false and does
            // not reschedule.
            this.running = false;

            StatusReportTask currentTask = this.task;
            if (currentTask != null) {
                currentTask.cancel();
            }
            this.task = null;

            Timer t = this.timer;
            if (t != null) {
                // Cancelling the timer ends its background thread. A later schedule call builds a
                // new timer.
                t.cancel();
            }
            this.timer = null;

            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}
