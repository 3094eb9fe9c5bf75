/*
 * Builds and inspects URL strings: appends query parameters, builds report URLs from the remote
 * config's reportUrls plus key/value pairs, and checks a URL's last path segment for audio, m3u8
 * or torrent extensions. buildContentUrl is the shared builder, and channelContentUrl and
 * contentUrl pass it the name and id pairs under the two key constants. parseQueryParams turns a
 * query string back into a map.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * url 工具类
 */
public class UrlUtils {
    /**
     * Query-parameter names that contentUrl and channelContentUrl pass to buildContentUrl for the
     * name and the id.
     */
    public static final String CONTENT_NAME_KEY = "content-name";
    public static final String CONTENT_ID_KEY = "content-id";

    /**
     * Appends a new query param into the url.
     */
    public static final String appendQueryParam(String url, String key, String value) {
        // A null url gives an empty string, not null.
        if (url == null) {
            return "";
        }
        // Key and value are inserted as given, with no percent-encoding, unlike buildContentUrl,
        // which goes through Uri.Builder.
        String queryParam = String.format(Locale.CHINA, "%s=%s", key, value);
        // A trailing "&" means a query is already open: "h/p?x=1&" becomes "h/p?x=1&k=v",
        // "h/p?x=1" becomes "h/p?x=1&k=v", and "h/p" becomes "h/p?k=v".
        if (url.endsWith("&")) {
            url = url + queryParam;
        } else if (url.contains("?")) {
            url = String.format(Locale.CHINA, "%s&%s", url, queryParam);
        } else {
            url = String.format(Locale.CHINA, "%s?%s", url, queryParam);
        }

        return url;
    }

    /**
     * Builds the report url with the given key/value pairs and the current user name.
     */
    public static String buildContentUrl(String... paramsKvp) {
        RemoteConfig config = ConfigManager.getInstance().getRemoteConfig();
        // A missing config or an empty reportUrls gives "", while an exception below gives null,
        // so callers can get either one.
        if (config == null || TextUtils.isEmpty(config.reportUrls)) {
            return "";
        }
        try {
            // With no pairs, the base URL is returned unchanged and the username parameter is not
            // added.
            if (paramsKvp == null || paramsKvp.length == 0) {
                return config.reportUrls;
            }

            Uri.Builder builder = Uri.parse(config.reportUrls).buildUpon();
            builder.appendQueryParameter("username", MainApp.getSavedUserName());

            // Entries are read as key, value, key, value; an odd count makes paramsKvp[i + 1] go
            // out of bounds, and the catch turns that into null.
            for (int i = 0; i < paramsKvp.length; i += 2) {
                builder.appendQueryParameter(paramsKvp[i], paramsKvp[i + 1]);
            }

            return builder.toString();

        } catch (Exception e) {
            return null;
        }
    }

    public static String channelContentUrl(LiveChannelInfo channel) {
        if (channel == null) {
            return "";
        }
        // The numeric id is turned into a string before being sent as the content-id value.
        return buildContentUrl(
                CONTENT_NAME_KEY, channel.getName(),
                CONTENT_ID_KEY, String.valueOf(channel.getvId())
        );
    }

    /**
     * 取上报的影片的Url.
     */
    public static String contentUrl(String contentName, String contentId) {
        return buildContentUrl(CONTENT_NAME_KEY, contentName, CONTENT_ID_KEY, contentId);

    }

    /**
     * Only checks file extension of the url file.
     */
    public static final boolean isAudioUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A URL with no path segment makes getLastPathSegment return null, and the
            // NullPointerException is caught below, giving false; toLowerCase here uses the
            // default locale.
            String lastSegment = uri.getLastPathSegment().toLowerCase();

            return lastSegment.endsWith(".mp3")
                    || lastSegment.endsWith(".wav")
                    || lastSegment.endsWith(".wma");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isM3u8Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            // The null check returns false without relying on the catch block.
            if (uri.getLastPathSegment() != null && uri.getLastPathSegment().toLowerCase(Locale.CHINA).endsWith(".m3u8")) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isTorrentUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri.getLastPathSegment() != null && uri.getLastPathSegment().toLowerCase(Locale.CHINA).endsWith(".torrent")) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static HashMap<String, String> parseQueryParams(String url) {
        if (url == null) {
            return null;
        }

        // A URL with no "?" gives null rather than an empty map.
        int q = url.indexOf("?");
        if (q < 0) {
            return null;
        }

        HashMap<String, String> params = new HashMap<>();

        String queryString = url.substring(q + 1);
        String[] paramsKvp = queryString.split("&");
        for (int i = 0; i < paramsKvp.length; ++i) {
            // Only pairs with exactly two tokens are kept: "a=" gives ["a"] and "a=b=c" gives
            // three tokens, so both are dropped. A repeated key keeps its last value, and values
            // are not decoded.
            String[] tokens = paramsKvp[i].split("=");
            if (tokens.length == 2) {
                params.put(tokens[0], tokens[1]);
            }
        }

        return params;
    }
}
