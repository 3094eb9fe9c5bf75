package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Runs one task per execute call, either inline or on the given executor, reporting state and
 * result through the shared ProgressSink.
 */
public abstract class BackgroundTask<T> {

    public static class Options {

        public ProgressSink controller;
        public boolean async;
        public ExecutorService executor;

        public Options(ExecutorService executor, boolean async, ProgressSink controller) {
            this.controller = controller;
            this.async = async;
            this.executor = executor;
        }

    }

    public ProgressSink controller;
    public ExecutorService executor;
    public boolean async;

    public BackgroundTask(Options options) {
        this.controller = options.controller;
        this.async = options.async;
        this.executor = options.executor;
    }

    public abstract long estimateDuration(T task) throws ArchiveException;
    public abstract void doInBackground(T task, ProgressSink controller) throws IOException;
    public abstract ProgressSink.ProgressType createReporter();

    /**
     * Leaves the sink READY with result CANCELLED before throwing. Call it between steps of
     * doInBackground so a cancel request takes effect.
     */
    public void checkCancelled() throws ArchiveException {
        if (controller.isCancelRequested()) {
            controller.setResult(ProgressSink.TaskResult.CANCELLED);
            controller.setState(ProgressSink.TaskState.READY);
            throw new ArchiveException(
                    "Task cancelled",
                    ArchiveException.TaskExceptionType.TASK_CANCELLED_EXCEPTION
            );
        }
    }

    /**
     * The sink is reset and marked BUSY before any work. Total work is set only in async mode,
     * where estimateDuration runs on the caller's thread.
     */
    public void execute(T task) throws ArchiveException {
        controller.reset();
        controller.setState(ProgressSink.TaskState.BUSY);
        controller.setProgressType(createReporter());

        if (async) {
            long totalUnits = estimateDuration(task);
            controller.setTotalWork(totalUnits);

            executor.execute(() -> {
                try {
                    // Failures are already recorded through markFailed in runTask. In async mode
                    // the caller of execute never sees them.
                    runTask(task, controller);
                } catch (ArchiveException e) {
                    // đã xử lý trong runTask rồi
                } finally {
                    // Shuts the executor down after this single task, so any later submission to
                    // it is rejected.
                    executor.shutdown();
                }
            });
        } else {
            runTask(task, controller);
        }
    }

    /**
     * markCompleted runs only after a normal return. Other exceptions are recorded, then wrapped
     * in ArchiveException; an ArchiveException is rethrown unwrapped.
     */
    public final void runTask(T task, ProgressSink controller) throws ArchiveException {
        try {
            doInBackground(task, controller);
            controller.markCompleted();
        } catch (ArchiveException aex) {
            controller.markFailed(aex);
            throw aex;
        } catch (Exception ex) {
            controller.markFailed(ex);
            throw new ArchiveException(ex);
        }
    }

}
