package unnamed;

/**
 * Something that can be addressed by a URL.
 */
public interface UrlSource {
    String getUrl();
}
