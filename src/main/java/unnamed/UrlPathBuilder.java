package unnamed;

/**
 * Builds the address of a mobile API endpoint: the mobile base (ApiUrls.getMobileUrl(), that is
 * the server address + "Web/Mobile/") followed by the endpoint path.
 */
public final class UrlPathBuilder {

    public static String build(StringBuilder sb, String path) {
        return sb.append(ApiUrls.getMobileUrl()).append(path).toString();
    }
}
