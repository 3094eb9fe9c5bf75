/*
 * Gives each download a numeric string id, records it in the running set and fetches the whole
 * body on the app's background executor. When the request ends, removing the id from the set
 * decides whether to report. cancel removes the id first, so a cancelled task's result is dropped,
 * as is one with no callback. The callback runs on the background thread.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads a file into memory off the main thread. Each download has a task id; a cancelled
 * task reports nothing.
 */
public class DownloadManager {

    public static final AtomicLong nextId = new AtomicLong(1);
    public static final Set<String> running = ConcurrentHashMap.newKeySet();

    public static String download(final String url, final DownloadCallback callback) {
        final String taskId = String.valueOf(nextId.getAndIncrement());
        running.add(taskId);
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadResponse.DownloadData data = new DownloadResponse.DownloadData();
                // A null url skips the request. data keeps its defaults, so the callback gets
                // onFailure with httpCode 0 and no bytes.
                HttpResponse response = url == null ? null : HttpClient.request(url, null, null, "GET", 0, false, true, 0);
                if (response != null) {
                    data.httpCode = response.code();
                    data.success = response.isSuccessful();
                    data.bytes = response.bodyBytes;
                }
                // remove returns false when cancel already took the id; removing it here also
                // keeps finished ids from piling up in the set.
                if (!running.remove(taskId) || callback == null) {
                    return;
                }
                if (data.success) {
                    callback.onSuccess(new DownloadResponse(taskId, data));
                } else {
                    callback.onFailure(new DownloadResponse(taskId, data));
                }
            }
        });
        return taskId;
    }

    public static void cancel(String taskId) {
        if (taskId != null) {
            running.remove(taskId);
        }
    }
}
