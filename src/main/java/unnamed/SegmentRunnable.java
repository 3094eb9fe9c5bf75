package unnamed;

import java.util.List;

/**
 * Goes on with a chunked download: each chunk not yet complete is fetched on its own thread from
 * where its part file ends.
 */
public class SegmentRunnable implements Runnable {
    public final DownloadTask task;
    public final List<TaskPeriod> chunks;
    public final DownloadListener listener;

    public SegmentRunnable(DownloadTask task, List<TaskPeriod> chunks, DownloadListener listener) {
        this.task = task;
        this.chunks = chunks;
        this.listener = listener;
    }

    @Override
    public void run() {
        for (TaskPeriod chunk : chunks) {
            if (chunk.completed) {
                continue;
            }
            // DownloadThread appends to the part file, so the range starts after what it holds.
            chunk.begin += FileUtils2.getFileLength(task.dir, String.valueOf(chunk.id));
            new DownloadThread(task, chunk, listener).start();
        }
    }
}
