package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

/**
 * The app's HTTP client, on one shared OkHttpClient. Calls block, so they run off the main
 * thread. get/getString/fetch/requestUrl/requestString send a GET; post/postForm/postWithParams
 * send the pairs as a POST form; request sends a POST form when it is given pairs and a GET
 * otherwise. Failures never throw: a response with code -1 (or null for the String forms) comes
 * back instead.
 */
public final class HttpClient {
    public static final String TAG = "HttpClient";
    public static final int DEFAULT_TIMEOUT_MS = 15000;

    /**
     * How a failed request failed, handed to the result processors.
     */
    public enum HttpError {
        /** No answer: connection or I/O failure. */
        NETWORK_ERROR,
        /** The server answered with a status other than 2xx. */
        HTTP_ERROR,
        /** The server refused the login session (status 401). */
        INVALID_LOGIN
    }

    /**
     * Sees each failed response on the network thread; returning true marks the error handled.
     */
    public interface FetchedHttpResultProcessor {
        boolean handleFetchedHttpResultOnNetworkThread(ApiResponse apiResponse, HttpError httpError);
    }

    public static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build();

    public static final List<WeakReference<FetchedHttpResultProcessor>> processors = new ArrayList<>();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Held weakly, so a registered screen can still be collected.
     */
    public static void registerResultProcessor(FetchedHttpResultProcessor processor) {
        synchronized (processors) {
            for (WeakReference<FetchedHttpResultProcessor> ref : processors) {
                if (ref.get() == processor) {
                    return;
                }
            }
            processors.add(new WeakReference<>(processor));
        }
    }

    /**
     * Offers a failed response to the processors until one handles it.
     */
    public static boolean dispatchError(HttpResponse response) {
        List<FetchedHttpResultProcessor> live = new ArrayList<>();
        synchronized (processors) {
            Iterator<WeakReference<FetchedHttpResultProcessor>> it = processors.iterator();
            while (it.hasNext()) {
                FetchedHttpResultProcessor p = it.next().get();
                if (p == null) {
                    it.remove();
                } else {
                    live.add(p);
                }
            }
        }
        for (FetchedHttpResultProcessor p : live) {
            if (p.handleFetchedHttpResultOnNetworkThread(response, response.error)) {
                return true;
            }
        }
        return false;
    }

    public static List<Pair<String, String>> toParamList(Map<String, String> map) {
        List<Pair<String, String>> list = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                list.add(new Pair<>(e.getKey(), e.getValue()));
            }
        }
        return list;
    }

    /**
     * "a=1&b=2", each key and value URL-encoded; a null value is sent as "".
     */
    public static String buildQuery(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
            }
        }
        return sb.toString();
    }

    public static String appendQuery(String url, String query) {
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    public static String appendQuery(String url, List<? extends Pair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (Pair p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Uri.encode(str(p.first))).append('=').append(Uri.encode(str(p.second)));
        }
        return appendQuery(url, sb.toString());
    }

    public static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static Request buildRequest(String url, List<? extends Pair> headers, List<? extends Pair> params,
                                       String method) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Pair h : headers) {
                if (h != null && h.first != null) {
                    builder.addHeader(str(h.first), str(h.second));
                }
            }
        }
        if (method == null) {
            method = params != null ? "POST" : "GET";
        }
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Pair p : params) {
                    if (p != null && p.first != null) {
                        form.add(str(p.first), str(p.second));
                    }
                }
            }
            builder.url(url).post(form.build());
        } else {
            builder.url(appendQuery(url, params)).get();
        }
        return builder.build();
    }

    /**
     * The full form of request. method null picks POST when params is given, GET otherwise;
     * timeoutMs 0 keeps the default; maxBodyBytes above 0 reads at most that much of the body.
     * Failed responses go to the result processors when notifyProcessors is set.
     */
    public static HttpResponse request(String url, List<? extends Pair> headers, List<? extends Pair> params,
                                       String method, int timeoutMs, boolean notifyProcessors,
                                       boolean followRedirects, int maxBodyBytes) {
        HttpResponse result = new HttpResponse();
        result.url = url;
        OkHttpClient c = client;
        if (timeoutMs > 0 || !followRedirects) {
            OkHttpClient.Builder b = client.newBuilder().followRedirects(followRedirects).followSslRedirects(followRedirects);
            if (timeoutMs > 0) {
                b.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
            }
            c = b.build();
        }
        Response response = null;
        try {
            response = c.newCall(buildRequest(url, headers, params, method)).execute();
            result.statusCode = response.code();
            ResponseBody body = response.body();
            if (body != null) {
                MediaType type = body.contentType();
                Charset cs = type != null ? type.charset(null) : null;
                if (cs != null) {
                    result.charset = cs.name();
                }
                result.bodyBytes = maxBodyBytes > 0 ? readAtMost(body.source(), maxBodyBytes) : body.bytes();
                result.content = result.getBody(null);
            }
            if (response.isSuccessful()) {
                result.code = HttpResponse.CODE_OK;
            } else {
                result.code = HttpResponse.CODE_ERROR_STATUS;
                result.error = response.code() == 401 ? HttpError.INVALID_LOGIN : HttpError.HTTP_ERROR;
                result.errMsg = errorMessage(result.content, response.message());
            }
        } catch (Exception e) {
            Log.w(TAG, "request failed: " + url, e);
            result.code = HttpResponse.CODE_NO_RESPONSE;
            result.error = HttpError.NETWORK_ERROR;
            result.errMsg = e.getMessage();
        } finally {
            closeQuietly(response);
        }
        if (result.error != null && notifyProcessors) {
            dispatchError(result);
        }
        return result;
    }

    /**
     * The "ErrMsg", "message" or "msg" of a JSON error body, else the HTTP reason phrase.
     */
    public static String errorMessage(String body, String reason) {
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = JSON.parseObject(body);
                if (json != null) {
                    for (String key : new String[]{"ErrMsg", "message", "msg"}) {
                        String m = json.getString(key);
                        if (!TextUtils.isEmpty(m)) {
                            return m;
                        }
                    }
                }
            } catch (Exception ignored) {
                // not a JSON body
            }
        }
        return reason;
    }

    public static byte[] readAtMost(BufferedSource source, int max) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        while (buffer.size() < max) {
            long n = source.read(buffer, max - buffer.size());
            if (n == -1) {
                break;
            }
        }
        return buffer.readByteArray();
    }

    public static HttpResponse request(String url) {
        return request(url, null, null, null, 0, true, true, 0);
    }

    public static HttpResponse request(String url, List<? extends Pair> params) {
        return request(url, null, params, null, 0, true, true, 0);
    }

    public static HttpResponse request(String url, List<? extends Pair> headers, List<? extends Pair> params) {
        return request(url, headers, params, null, 0, true, true, 0);
    }

    /**
     * post picks POST over GET; notifyProcessors hands a failure to the result processors.
     */
    public static HttpResponse request(String url, boolean post, boolean notifyProcessors) {
        return request(url, null, null, post ? "POST" : "GET", 0, notifyProcessors, true, 0);
    }

    public static HttpResponse requestUrl(String url) {
        return get(url);
    }

    /**
     * The body of a successful GET, else null.
     */
    public static String requestString(String url) {
        return getString(url);
    }

    public static String fetch(String url) {
        return getString(url);
    }

    public static HttpResponse get(String url) {
        return request(url, null, null, "GET", 0, true, true, 0);
    }

    public static HttpResponse get(String url, boolean notifyProcessors) {
        return request(url, null, null, "GET", 0, notifyProcessors, true, 0);
    }

    public static HttpResponse get(String url, List<? extends Pair> headers) {
        return request(url, headers, null, "GET", 0, true, true, 0);
    }

    /**
     * GET with the pairs as query parameters; the body on success, else null.
     */
    public static String get(String url, List<? extends Pair> headers, List<? extends Pair> params) {
        return getString(url, headers, params);
    }

    public static String getString(String url) {
        return getString(url, null, null);
    }

    public static String getString(String url, List<? extends Pair> headers, List<? extends Pair> params) {
        HttpResponse response = request(url, headers, params, "GET", 0, true, true, 0);
        return response.isSuccess() ? response.getBody() : null;
    }

    public static HttpResponse post(String url, List<? extends Pair> params) {
        return request(url, null, params == null ? new ArrayList<Pair>() : params, "POST", 0, true, true, 0);
    }

    public static HttpResponse postForm(String url, List<? extends Pair> params) {
        return post(url, params);
    }

    public static HttpResponse postWithParams(String url, List<? extends Pair> headers, List<? extends Pair> params) {
        return request(url, headers, params == null ? new ArrayList<Pair>() : params, "POST", 0, true, true, 0);
    }

    /**
     * The body of a successful GET as a stream the caller closes; null on failure.
     */
    public static InputStream openStream(String url, List<? extends Pair> headers) {
        Response response = null;
        try {
            response = client.newCall(buildRequest(url, headers, null, "GET")).execute();
            if (!response.isSuccessful() || response.body() == null) {
                closeQuietly(response);
                return null;
            }
            return response.body().byteStream();
        } catch (Exception e) {
            Log.w(TAG, "openStream failed: " + url, e);
            closeQuietly(response);
            return null;
        }
    }

    public static InputStream openStream(String url) {
        return openStream(url, null);
    }

    /**
     * The body of a successful GET, else null.
     */
    public static byte[] downloadBytes(String url) {
        HttpResponse response = get(url, false);
        return response.isSuccess() ? response.bodyBytes : null;
    }

    /**
     * True when a GET of the url is answered with a 2xx or 3xx status within 5 seconds.
     */
    public static boolean isReachable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpResponse response = request(url, null, null, "GET", 5000, false, false, 1);
        return response.statusCode >= 200 && response.statusCode < 400;
    }

    /**
     * The active network's type name ("WIFI", "ETHERNET", ...), or "NONE".
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType() {
        Context context = MainApp.getAppContext();
        if (context == null) {
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * An error code for a failed request: -1001 unknown host, -1002 timeout, -1003 other I/O,
     * -4001 anything else.
     */
    public static int getErrorCode(Exception e) {
        if (e instanceof UnknownHostException) {
            return -1001;
        }
        if (e instanceof SocketTimeoutException) {
            return -1002;
        }
        if (e instanceof IOException) {
            return -1003;
        }
        return -4001;
    }

    /**
     * Closes the response, ignoring errors; null is allowed.
     */
    public static void closeQuietly(Response response) {
        if (response != null) {
            Util.closeQuietly(response);
        }
    }
}
