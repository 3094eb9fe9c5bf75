package com.alravo.sdk;

import org.httpd.protocols.http.IHTTPSession;
import org.httpd.protocols.http.NanoHTTPD;
import org.httpd.protocols.http.response.Response;
import org.httpd.protocols.http.response.Status;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The local HTTP server the player is pointed at. An origin URL scheme://host:port/path?query is
 * served as http://127.0.0.1:PORT/proxy/scheme/host:port/path?query, so relative URIs in a
 * manifest resolve to the proxy too.
 */
public abstract class AbsProxy extends NanoHTTPD {
    public static final String PREFIX = "/proxy/";
    protected final OkHttpClient client;

    protected AbsProxy(OkHttpClient client) {
        super(AbsProxyKt.LOCAL_IP, 0);
        this.client = client;
    }

    /**
     * The proxy's address for an origin URL; a URL that is not http(s) is left as it is.
     */
    public final String localUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        String query = parsed.encodedQuery();
        return "http://" + AbsProxyKt.LOCAL_IP + ":" + getListeningPort() + PREFIX + parsed.scheme() + "/"
                + parsed.host() + ":" + parsed.port() + parsed.encodedPath() + (query != null ? "?" + query : "");
    }

    /**
     * The origin URL a request to the proxy stands for, or null for a path outside the proxy.
     */
    public static String originUrl(String uri, String query) {
        if (uri == null || !uri.startsWith(PREFIX)) {
            return null;
        }
        String rest = uri.substring(PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash <= 0) {
            return null;
        }
        return rest.substring(0, slash) + "://" + rest.substring(slash + 1) + (query != null ? "?" + query : "");
    }

    /**
     * Loads url from its origin; the response URL is where redirects ended.
     */
    protected final ResponseData fetch(String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            byte[] data = body != null ? body.bytes() : new byte[0];
            String type = response.header("Content-Type", "application/octet-stream");
            return new ResponseData(response.request().url().toString(), Status.lookup(response.code()), type, data, true);
        }
    }

    @Override
    public final Response serve(IHTTPSession session) {
        String method = session.getMethod().toUpperCase(Locale.ROOT);
        if (!method.equals("GET") && !method.equals("HEAD")) {
            return Response.newFixedLengthResponse(Status.METHOD_NOT_ALLOWED, "text/plain", "only GET");
        }
        String origin = originUrl(session.getUri(), session.getQueryParameterString());
        if (origin == null) {
            return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "not proxied: " + session.getUri());
        }
        try {
            ResponseData data = load(origin, session);
            Response response = Response.newFixedLengthResponse(data.getStatus(), data.getContentType(), data.getData());
            response.addHeader("Access-Control-Allow-Origin", "*");
            return response;
        } catch (IOException e) {
            return Response.newFixedLengthResponse(Status.BAD_GATEWAY, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    /**
     * What the proxy answers for one origin URL.
     */
    protected abstract ResponseData load(String originUrl, IHTTPSession session) throws IOException;

    /**
     * Stops serving and ends the P2P session behind the proxy.
     */
    public abstract void shutdown();
}
