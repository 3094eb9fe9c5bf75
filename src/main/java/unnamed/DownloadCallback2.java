package unnamed;

/**
 * Told by DownloadEngine, on its download threads, what each task (by id) goes through.
 */
public interface DownloadCallback2 {
    /** The task was added and waits for a download slot. */
    void onPrepare(long taskId);

    /** The transfer has begun. */
    void onStart(long taskId);

    /** progress in percent, total in bytes (0 when the server does not say). */
    void onProgress(long taskId, double progress, long total);

    /** The file is complete. */
    void onComplete(long taskId);

    /** The transfer failed; onPause follows. */
    void onError(long taskId);

    /** The task stopped before it finished. */
    void onPause(long taskId);

    /** The task was stopped by removeTask while it ran. */
    void onCancel(long taskId);

    /** The task was removed. */
    void onRemove(long taskId);
}
