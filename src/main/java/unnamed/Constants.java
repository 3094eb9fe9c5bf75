package unnamed;

/**
 * Server addresses used by login and the app config; all come from ApiUrls.
 */
public final class Constants {

    public static String getMobileUrl() {
        return ApiUrls.getMobileUrl();
    }

    public static String getAppGlobalConfigUrl() {
        return ApiUrls.getAppGlobalConfigUrl();
    }
}
