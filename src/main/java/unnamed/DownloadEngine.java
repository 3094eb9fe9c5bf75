/*
 * Keeps tasks in a concurrent map keyed by an increasing id. addTask only registers a task and
 * reports onPrepare; startTask queues it on the pool that init creates, and throws if init has not
 * run. A pool thread runs transfer, which streams the body into the task's file, resumes with a
 * Range header when asked, and reports start, progress and then completion or an error. Cancelling
 * works by state: deleteTask marks the item canceled, and transfer checks that state before it
 * starts, between buffers and on failure. Callbacks come from the pool threads and from the
 * caller's thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP into a folder, at most maxRunning at a time, and tells a
 * DownloadCallback2 what each task goes through. A task's file is its name plus the extension of
 * its address ("app.apk" for name "app" and ".../x.apk").
 */
public class DownloadEngine {
    public static final int STATE_WAITING = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELED = 5;

    public final Context context;
    /**
     * Set by init. The five-argument addTask saves into it and calls endsWith on it, so it needs
     * init first.
     */
    public String dir;
    public DownloadCallback2 callback;
    public ExecutorService executor;
    /**
     * Read and written by the caller's thread and the pool threads, hence a concurrent map. Items
     * stay here after they finish until deleteTask removes them.
     */
    public final Map<Integer, DownloadItem> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger(1);

    public DownloadEngine(Context context) {
        this.context = context;
    }

    /**
     * Calling init again replaces dir and callback but keeps the first pool and its size.
     */
    public void init(String dir, int maxRunning, DownloadCallback2 callback) {
        this.dir = dir;
        this.callback = callback;
        if (executor == null) {
            // Math.max turns a zero or negative maxRunning into 1, since newFixedThreadPool
            // rejects counts below 1.
            executor = Executors.newFixedThreadPool(Math.max(1, maxRunning));
        }
    }

    public long addTask(String name, String url, int type, boolean overwrite, boolean resume) {
        return addTask(name, url, type, dir, overwrite, resume);
    }

    /**
     * The name the download of url is saved under: name with the extension of the address's last
     * path segment, or name alone when that segment has none.
     */
    public static String fileNameFor(String name, String url) {
        String last = Uri.parse(url).getLastPathSegment();
        // lastIndexOf takes the final dot: segment "a.tar.gz" with name "app" gives "app.gz". A
        // segment without a dot, or an address with no path segment, leaves the name alone.
        int dot = last == null ? -1 : last.lastIndexOf('.');
        return dot < 0 ? name : name + "." + last.substring(dot + 1);
    }

    /**
     * type 1 is an HTTP download, the only kind there is. overwrite deletes an older file of the
     * same name first; resume continues a partial file.
     */
    public long addTask(String name, String url, int type, String dir, boolean overwrite, boolean resume) {
        DownloadItem item = new DownloadItem();
        // Ids come from an AtomicInteger, so concurrent adds get distinct ids; the int widens to
        // long for the return value and the callbacks.
        item.id = nextId.getAndIncrement();
        item.name = name;
        item.url = url;
        // Ensuring a trailing separator lets getPath simply join dir and fileName.
        item.dir = dir.endsWith(File.separator) ? dir : dir + File.separator;
        item.fileName = fileNameFor(name, url);
        item.overwrite = overwrite;
        item.resume = resume;
        tasks.put(item.id, item);
        if (callback != null) {
            callback.onPrepare(item.id);
        }
        return item.id;
    }

    public DownloadItem getTask(int id) {
        return tasks.get(id);
    }

    public List<DownloadItem> getTasksByState(int state) {
        List<DownloadItem> list = new ArrayList<>();
        for (DownloadItem item : tasks.values()) {
            if (item.state == state) {
                list.add(item);
            }
        }
        return list;
    }

    public void startTask(final int id) throws Exception {
        final DownloadItem item = tasks.get(id);
        if (item == null || executor == null) {
            throw new IllegalStateException("no task " + id);
        }
        // Resetting to waiting lets a failed or paused item run again. A deleted task is no longer
        // in tasks, so startTask throws for its id.
        item.state = STATE_WAITING;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(item);
            }
        });
    }

    /**
     * Forgets the task. stop ends a running transfer (onCancel); an unfinished file is deleted,
     * unless its transfer still runs and writes it.
     */
    public void deleteTask(int id, boolean stop) {
        DownloadItem item = tasks.remove(id);
        if (item == null) {
            return;
        }
        // Only waiting or running tasks are cancelled. Setting the state is enough, because
        // transfer reads it before it starts and between buffers.
        if (stop && (item.state == STATE_RUNNING || item.state == STATE_WAITING)) {
            item.state = STATE_CANCELED;
            if (callback != null) {
                callback.onCancel(id);
            }
        }
        // This runs after the stop step. With stop set, a waiting or running task is already
        // CANCELED here and so falls under the delete.
        if (item.state != STATE_COMPLETE && item.state != STATE_RUNNING) {
            new File(item.getPath()).delete();
        }
        if (callback != null) {
            callback.onRemove(id);
        }
    }

    public final void transfer(DownloadItem item) {
        // A task cancelled while it was queued is skipped before any callback.
        if (item.state == STATE_CANCELED) {
            return;
        }
        item.state = STATE_RUNNING;
        if (callback != null) {
            callback.onStart(item.id);
        }
        File file = new File(item.getPath());
        // The result of mkdirs is ignored; if the folder cannot be made, opening the
        // FileOutputStream throws and the task fails.
        file.getParentFile().mkdirs();
        // With resume on, an existing file is kept even when overwrite is set, so a partial file
        // can be continued.
        if (item.overwrite && !item.resume) {
            file.delete();
        }
        // For example, a 4000-byte partial file with resume on asks the server for "bytes=4000-".
        long offset = item.resume && file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(item.url);
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        Response response = null;
        try {
            response = HttpClient.getClient().newCall(builder.build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new Exception("HTTP " + response.code());
            }
            // Appending only on 206 matters: a server that ignores Range answers 200 with the
            // whole file, which is then written over the partial one from byte 0.
            boolean append = offset > 0 && response.code() == 206;
            item.downloaded = append ? offset : 0;
            // Offset 4000 and a remaining length of 6000 give a total of 10000. An unknown length
            // (-1) leaves total at 0, which turns off progress reports.
            item.total = body.contentLength() < 0 ? 0 : item.downloaded + body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Returning here skips both the complete and the error callbacks; the finally
                    // blocks still close the file and the response.
                    if (item.state == STATE_CANCELED) {
                        return;
                    }
                    out.write(buf, 0, n);
                    item.downloaded += n;
                    if (callback != null && item.total > 0) {
                        // For example, 5000 of 10000 bytes reports 50.0.
                        callback.onProgress(item.id, item.downloaded * 100.0 / item.total, item.total);
                    }
                }
            } finally {
                out.close();
            }
            item.state = STATE_COMPLETE;
            if (callback != null) {
                callback.onComplete(item.id);
            }
        } catch (Exception e) {
            // A failure after a cancel is silent. Otherwise the task is marked failed, and onError
            // is followed by onPause.
            if (item.state == STATE_CANCELED) {
                return;
            }
            item.state = STATE_FAILED;
            if (callback != null) {
                callback.onError(item.id);
                callback.onPause(item.id);
            }
        } finally {
            if (response != null) {
                // Closing the response releases the connection on every path, including the early
                // returns.
                response.close();
            }
        }
    }
}
