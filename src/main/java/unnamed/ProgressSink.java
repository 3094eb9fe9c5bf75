package unnamed;

/**
 * The state of a background archive task as its caller watches it: busy or ready, how the last
 * run ended, how much of the work is done, and whether a cancel was asked for.
 */
public class ProgressSink {
    public enum ProgressType {
        NONE, ADD_ENTRY, EXTRACT_ENTRY, REMOVE_ENTRY
    }

    public enum TaskState {
        READY, BUSY
    }

    public enum TaskResult {
        SUCCESS, ERROR, CANCELLED
    }

    public TaskState state = TaskState.READY;
    public TaskResult result;
    public ProgressType progressType = ProgressType.NONE;
    public long totalWork;
    public long workCompleted;
    public Exception exception;
    public volatile boolean cancelRequested;

    public void reset() {
        state = TaskState.READY;
        result = null;
        progressType = ProgressType.NONE;
        totalWork = 0;
        workCompleted = 0;
        exception = null;
        cancelRequested = false;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public void setResult(TaskResult result) {
        this.result = result;
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public void setTotalWork(long totalWork) {
        this.totalWork = totalWork;
    }

    /** Counts work passed over without doing it, so the progress can still reach the total. */
    public void skip(long work) {
        workCompleted += work;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public void markCompleted() {
        result = TaskResult.SUCCESS;
        state = TaskState.READY;
    }

    public void markFailed(Exception e) {
        exception = e;
        result = TaskResult.ERROR;
        state = TaskState.READY;
    }
}
