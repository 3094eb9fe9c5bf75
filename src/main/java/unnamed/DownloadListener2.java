package unnamed;

/**
 * The caller's listener that a chunked download is started with.
 */
public interface DownloadListener2 {
}
