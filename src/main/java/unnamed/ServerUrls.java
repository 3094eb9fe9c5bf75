package unnamed;

/**
 * Server addresses that the video loaders use; all come from ApiUrls.
 */
public final class ServerUrls {

    public static String getMobileUrl() {
        return ApiUrls.getMobileUrl();
    }

    public static String getCategoryPwdUrl() {
        return ApiUrls.getCategoryPwdUrl();
    }

    public static String getMovieSearchUrl() {
        return ApiUrls.getMovieSearchUrl();
    }
}
