/*
 * Runs a unit of work against a ProgressMonitor, either on the calling thread or handed to an
 * ExecutorService. Before any work starts, execute resets the monitor, marks it BUSY and installs
 * the reporter from createReporter. runTask then calls doInBackground and ends the monitor either
 * normally or with the thrown exception. When checkCancelled is called from doInBackground, it
 * turns a cancel request into a thrown exception that ends the run.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * Runs one task per execute call, either inline or on the given executor, reporting state and
 * result through the shared ProgressMonitor.
 */
public abstract class BackgroundTask<T> {

    public static class Options {

        public ProgressMonitor controller;
        public boolean async;
        public ExecutorService executor;

        public Options(ExecutorService executor, boolean async, ProgressMonitor controller) {
            this.controller = controller;
            this.async = async;
            this.executor = executor;
        }

    }

    public ProgressMonitor controller;
    public ExecutorService executor;
    public boolean async;

    public BackgroundTask(Options options) {
        this.controller = options.controller;
        this.async = options.async;
        this.executor = options.executor;
    }

    public abstract long estimateDuration(T task) throws ZipException;
    public abstract void doInBackground(T task, ProgressMonitor controller) throws IOException;
    public abstract ProgressMonitor.Task createReporter();

    public void checkCancelled() throws ZipException {
        if (controller.isCancelAllTasks()) {
            // The result is set before the state returns to READY. The exception then unwinds
            // doInBackground into runTask, which ends the monitor with it.
            controller.setResult(ProgressMonitor.Result.CANCELLED);
            controller.setState(ProgressMonitor.State.READY);
            throw new ZipException(
                    "Task cancelled",
                    ZipException.Type.TASK_CANCELLED_EXCEPTION
            );
        }
    }

    public void execute(T task) throws ZipException {
        controller.fullReset();
        controller.setState(ProgressMonitor.State.BUSY);
        controller.setCurrentTask(createReporter());

        if (async) {
            // Only the async path sizes the monitor, and it does so on the caller's thread before
            // submission so progress readers see the total from the start.
            long totalUnits = estimateDuration(task);
            controller.setTotalWork(totalUnits);

            executor.execute(() -> {
                try {
                    runTask(task, controller);
                } catch (ZipException e) {
                    // đã xử lý trong runTask rồi
                } finally {
                    // The executor is shut down after this single task, so a later async execute
                    // on the same executor is rejected by it.
                    executor.shutdown();
                }
            });
        } else {
            runTask(task, controller);
        }
    }

    /**
     * markCompleted runs only after a normal return. Other exceptions are recorded, then wrapped
     * in ZipException; an ZipException is rethrown unwrapped.
     */
    public final void runTask(T task, ProgressMonitor controller) throws ZipException {
        try {
            doInBackground(task, controller);
            controller.endProgressMonitor();
        } catch (ZipException aex) {
            controller.endProgressMonitor(aex);
            throw aex;
        } catch (Exception ex) {
            controller.endProgressMonitor(ex);
            throw new ZipException(ex);
        }
    }

}
