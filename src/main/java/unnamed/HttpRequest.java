package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.List;

/**
 * One request as an AsyncTask: the parameters go in the query (GET) or as a form (POST), the reply
 * is parsed off the main thread by parseResponse, and onResult gets the value on the main thread
 * when the parse reports success. No reply, an HTTP error or a parse exception reaches onError.
 */
public abstract class HttpRequest<T> extends AsyncTask<Void, Void, Pair<Boolean, T>> {

    public enum Method {
        GET,
        POST
    }

    public final Context context;
    public final String url;
    public final Method method;
    public final List<Pair<String, String>> params;
    public final Class<?> resultClass;
    /**
     * The HTTP status of the reply, or -1 when none came.
     */
    public int httpCode = -1;

    public HttpRequest(Context context, String url, Method method, List<Pair<String, String>> params, Class<?> resultClass) {
        this.context = context;
        this.url = url;
        this.method = method;
        this.params = params;
        this.resultClass = resultClass;
    }

    /**
     * status is the "status" the body reports (a JSON object with that field), else the HTTP
     * status. By default the body is read as resultClass, and success is a non-null value.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean, T> parseResponse(String url, String body, int status) throws Exception {
        T value = (T) JSON.parseObject(body, resultClass);
        return new Pair<>(value != null, value);
    }

    public abstract void onResult(T result);

    public void onError(int code) {
    }

    @Override
    protected Pair<Boolean, T> doInBackground(Void... voids) {
        HttpResponse response = HttpClient.request(url, null, params, method.name(), 0, true, true, 0);
        if (response == null || !response.isSuccessful()) {
            httpCode = response == null ? -1 : response.code();
            return null;
        }
        httpCode = response.code();
        String body = response.getBody(null);
        try {
            return parseResponse(url, body, bodyStatus(body, httpCode));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Pair<Boolean, T> result) {
        if (result != null && result.first) {
            onResult(result.second);
        } else {
            onError(httpCode);
        }
    }

    public static int bodyStatus(String body, int httpCode) {
        try {
            JSONObject json = new JSONObject(body);
            return json.has("status") ? json.getInt("status") : httpCode;
        } catch (Exception e) {
            return httpCode;
        }
    }
}
