/*
 * Defines three string key constants: token, download length and percent.
 */
package unnamed;

public class ExtraKeys {
    public static final String TOKEN_KEY = "token";
    public static final String DOWNLOAD_LENGTH_KEY = "downloadLength";
    public static final String PERCENT_KEY = "PERCENT";
}
