package unnamed;

import android.text.TextUtils;

/**
 * Resolves a "parse" stream address (StreamItem type 21) to the address the server sends the
 * player on to: the Location of a redirect reply, or the address itself when there is none.
 */
public final class UrlTransformer {

    public static String transform(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        okhttp3.Response response = null;
        try {
            response = HttpClient.getClient().newBuilder().followRedirects(false).followSslRedirects(false).build()
                    .newCall(HttpClient.buildRequest(url, null, null, "GET")).execute();
            String location = response.isRedirect() ? response.header("Location") : null;
            return TextUtils.isEmpty(location) ? url : response.request().url().resolve(location).toString();
        } catch (Exception e) {
            return url;
        } finally {
            HttpClient.closeQuietly(response);
        }
    }
}
