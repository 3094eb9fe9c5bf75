package unnamed;

public abstract class OttResource extends BaseUrlHandler implements UrlSource, PrefixHandler {
    public static final String SCHEME = "ott://";

    @Override
    public String getUrl() {
        return SCHEME + getPath();
    }

    public abstract String getPath();

    /**
     * HandlerRegistry picks a resource by its own address, "ott://" + its path.
     */
    @Override
    public String getPrefix() {
        return getUrl();
    }

}
