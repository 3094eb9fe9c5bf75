/*
 * Downloads one byte range of a task over HTTP and appends it to a part file named after the range
 * id inside the task directory. run opens the connection and copies the stream in 1 KiB chunks. A
 * Watchdog built with 5000 and this thread is reset on every chunk, and onComplete receives the
 * range at the end. Progress is reported under range.taskId, while stop and failure are reported
 * under task.id. cancel and every caught IOException report onStopped followed by onFailed.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {

    public  final  int bufferSize = 1024;
    public final DownloadTask task;
    public final DownloadListener listener;
    public boolean cancelled = false;
    /**
     * Cleared only by cancel; it is checked before each read and again before onComplete.
     */
    public boolean running = true;

    public final TaskPeriod range;
    public byte[] buffer = new byte[bufferSize];
    public Watchdog stallWatchdog;

    public DownloadThread(DownloadTask task, TaskPeriod range, DownloadListener listener) {
        this.task = task;
        this.range = range;
        this.listener = listener;
    }

    /**
     * Acts once, because the running check turns a second call into a no-op. It ends the watchdog
     * and lets the read loop stop at its next check; run's finally block closes the connection.
     */
    public void cancel() {
        if (!running) return;
        stallWatchdog.interrupt();
        running = false;
        listener.onStopped(task.id);
        reportFailure();
    }

    public final void reportProgress(int length) {
        listener.onProgress(range.taskId, length);
    }

    public final void reportFailure() {
        listener.onFailed(task.id);
    }

    public void run() {
        try {
            URL url = new URL(task.url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The stall watchdog's 5 s, so a server that never answers fails here
            // (SocketTimeoutException) before the watchdog starts.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            // An end of 0 sends no Range header and fetches the whole resource. Otherwise both
            // bounds are inclusive, so begin 0 and end 1023 request 1024 bytes.
            if (0 != range.end) {
                connection.setRequestProperty("Range", "bytes=" + range.begin + "-" + range.end);
            }
            connection.connect();
            File file = new File(FileUtils2.joinPath(task.dir, String.valueOf(range.id)));
            int responseCode = connection.getResponseCode();
            InputStream is;
            if(responseCode == 416){
                //max range of file,existed task found,will be treated as complete
                is = connection.getErrorStream();
            }else {
                is = connection.getInputStream();
            }
            FileOutputStream fos = null;
            try {
                // Append mode puts new bytes after any already in the part file.
                fos = new FileOutputStream(file, true);
                stallWatchdog = new Watchdog(5000, this);
                stallWatchdog.start();
                int length = -1;
                // Stops on interrupt, after cancel, or when read returns 0 or -1. A 416 response
                // writes nothing. Each chunk resets the watchdog before it is written.
                while (running && !isInterrupted() && responseCode != 416
                        && (length = is.read(buffer)) > 0) {
                    stallWatchdog.reset();
                    fos.write(buffer, 0, length);
                    reportProgress(length);
                }
                fos.flush();
            } finally {
                if (stallWatchdog != null) stallWatchdog.interrupt();
                FileUtil.closeQuietly(fos);
                FileUtil.closeQuietly(is);
                connection.disconnect();
            }
            // onComplete fires only when the thread was neither interrupted nor cancelled. Such
            // a run reports nothing here.
            if (running && !isInterrupted()) {
                listener.onComplete(range);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            listener.onStopped(task.id);
            reportFailure();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            listener.onStopped(task.id);
            reportFailure();
        } catch (IOException e) {
            e.printStackTrace();
            listener.onStopped(task.id);
            reportFailure();
        }
    }
}
