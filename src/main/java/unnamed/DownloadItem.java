package unnamed;

/**
 * One DownloadEngine task and where it stands.
 */
public class DownloadItem {
    public int id;
    public String name;
    public String url;
    public String dir;
    public String fileName;
    public boolean overwrite;
    public boolean resume;
    /**
     * One of DownloadEngine.STATE_*.
     */
    public volatile int state = DownloadEngine.STATE_WAITING;
    public volatile long downloaded;
    public volatile long total;

    public String getPath() {
        return dir + fileName;
    }
}
