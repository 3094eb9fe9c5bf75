package unnamed;

/**
 * Told on the download's own thread how a DownloadManager download ended.
 */
public interface DownloadCallback {
    void onSuccess(DownloadResponse response);

    void onFailure(DownloadResponse response);
}
