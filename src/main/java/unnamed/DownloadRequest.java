package unnamed;

import java.io.Serializable;

/**
 * A file to download: its address, the name it is saved under and whether it is downloading.
 */
public class DownloadRequest implements Serializable {
    public String id;
    public String url;
    public String name;
    public String fileName;
    public String cachePath;
    public boolean downloading = false;

    /**
     * The id the downloads are kept under; empty when the request has none.
     */
    public String getKey() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
