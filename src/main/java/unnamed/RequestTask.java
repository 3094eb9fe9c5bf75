package unnamed;

import android.util.Log;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The request JsonCallbackHandler.requestAsync runs on its own thread. method numbers GET 0, POST 1,
 * PUT 2, DELETE 3: a GET sends param as the query, the others as a form body in the bodyEncoding
 * charset. The answer's text, or null when the request fails, goes back to the handler.
 */
public class RequestTask implements Runnable {
    public static final String TAG = "RequestTask";
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public final JsonCallbackHandler handler;
    public final String endPoint;
    public final int method;
    public final String param;
    public final String bodyEncoding;

    public RequestTask(JsonCallbackHandler handler, String endPoint, int method, String param, String bodyEncoding) {
        this.handler = handler;
        this.endPoint = endPoint;
        this.method = method;
        this.param = param;
        this.bodyEncoding = bodyEncoding;
    }

    @Override
    public void run() {
        String data = null;
        try {
            Request.Builder builder = new Request.Builder();
            Map<String, String> headers = JsonCallbackHandler.getHeaders(handler);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            if (method == 0) {
                builder.url(HttpClient.appendQuery(endPoint, param)).get();
            } else {
                MediaType type = MediaType.parse("application/x-www-form-urlencoded; charset=" + bodyEncoding);
                builder.url(endPoint).method(METHODS[method], RequestBody.create(type, param == null ? "" : param));
            }
            try (Response response = HttpClient.getClient().newCall(builder.build()).execute()) {
                if (response.body() != null) {
                    data = response.body().string();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "request failed: " + endPoint, e);
        }
        JsonCallbackHandler.deliverResponse(handler, data);
    }
}
