package unnamed;

/**
 * An e-book of the gallery: the text file to download (id, url, name) and its cover picture.
 */
public class Ebook extends DownloadRequest {
    public String cover;

    public String getCover() {
        return cover;
    }
}
