package unnamed;

/**
 * Runs a chunked download and hears from its chunk threads: bytes written, a chunk done, a task
 * stopped or failed.
 */
public interface DownloadListener {
    void startDownload(DownloadTask task, DownloadListener2 listener);

    void onProgress(int taskId, int length);

    void onComplete(TaskPeriod chunk);

    void onStopped(int taskId);

    void onFailed(int taskId);
}
