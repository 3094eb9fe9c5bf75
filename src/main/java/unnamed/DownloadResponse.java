/*
 * Pairs a download's task id with its DownloadData. DownloadManager fills success, httpCode and
 * bytes; it leaves file unset.
 */
package unnamed;

import java.io.File;

/**
 * The outcome of a DownloadManager download.
 */
public class DownloadResponse {

    public static class DownloadData {
        /**
         * success mirrors the response's isSuccessful, so it is false for a non-2xx code or when
         * no response came back.
         */
        public boolean success;
        public byte[] bytes;
        public File file;
        public int httpCode;
    }

    public final String taskId;
    public final DownloadData data;

    public DownloadResponse(String taskId, DownloadData data) {
        this.taskId = taskId;
        this.data = data;
    }

    public DownloadData getData() {
        return data;
    }
}
