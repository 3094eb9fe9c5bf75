/*
 * A one-shot TimerTask that calls its reporter's onReport and then schedules the next task, so the
 * reporter repeats at a fixed interval until stopped.
 */
package com.alravo.core.tracking;

import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

public final class StatusReportTask extends TimerTask {
    public final StatusReporter reporter;

    public StatusReportTask(StatusReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        // running is checked again under the lock because stop may clear it between this check and
        // acquiring the lock.
        if (this.reporter.running) {
            StatusReporter r = this.reporter;
            ReentrantLock lock = r.lock;
            lock.lock();
            try {
                if (r.running) {
                    try {
                        // An exception from the callback is printed, and the next run is still
                        // scheduled.
                        r.onReport.invoke();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    r.schedule();
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
