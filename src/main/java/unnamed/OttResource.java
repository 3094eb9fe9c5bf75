package unnamed;

public abstract class OttResource extends BaseUrlHandler implements UrlSource {
    public static final String SCHEME = "ott://";

    @Override
    public String getUrl() {
        return SCHEME + getPath();
    }

    public abstract String getPath();

}
