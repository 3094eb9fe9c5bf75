package unnamed;

/**
 * Endpoint addresses under the server address: buildUrl for the mobile endpoints (as
 * UrlPathBuilder), buildApiUrl for those under "api/".
 */
public final class UrlBuilder {

    public static String buildUrl(StringBuilder sb, String path) {
        return UrlPathBuilder.build(sb, path);
    }

    public static String buildApiUrl(StringBuilder sb, String path) {
        return sb.append(ApiUrls.getBaseUrl()).append("api/").append(path).toString();
    }
}
