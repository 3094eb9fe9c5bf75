/*
 * Runs a request on a new thread and hands the result to a callback as a JSON string that always
 * carries a "status" field. requestAsync stores a copy of the headers and the callback on the
 * instance before starting a RequestTask, and the static accessors expose the context, the headers
 * and delivery to outside code. Each later requestAsync replaces both stored fields.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCallbackHandler {

    public interface Callback2<Result> {

        public void onResult(Result result);
    }

    public HashMap<String, String> headers = null;
    public Callback2<String> callback = null;

    public Context context;

    public JsonCallbackHandler(Context context) {
        this.context = context;
    }

    /**
     * 拷贝一份新的 map
     */
    public final HashMap<String, String> copyHashMap(HashMap<String, String> map){
        HashMap<String, String> ret = new HashMap<>();
        // A null map throws NullPointerException here.
        for (String key: map.keySet()
             ) {
            String k = key.toString();
            ret.put(k, map.get(k));
        }
        return ret;
    }

    public final void parseAndDeliver(String data) {
        JSONObject requestJson;
        try {
            // Null input becomes an empty string, which fails to parse and so yields
            // {"status":-1}; a parsed object keeps its own status and gets -1 only when that key
            // is absent.
            JSONObject jsonObject = new JSONObject(data == null ? "" : data);
            if (!jsonObject.has("status")) {
                jsonObject.put("status", -1);
            }
            requestJson = jsonObject;
        } catch (JSONException jsone) {
            requestJson = new JSONObject();
            try {
                requestJson.put("status", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no callback set, the result is dropped; otherwise the callback runs on whichever
        // thread called this method.
        if (callback != null)
            callback.onResult(requestJson.toString());
    }

    public void requestAsync(final HashMap<String, String> headers,
                             final String endPoint,
                             final int method, final String param,
                             final String bodyEncoding,
                             final Callback2<String> callback) {
        this.headers = copyHashMap(headers);
        this.callback = callback;
        Thread requestThread = new Thread(new RequestTask(this, endPoint, method, param, bodyEncoding));
        requestThread.start();

    }

    public static Context getContext(JsonCallbackHandler self) {
        return self.context;
    }

    public static HashMap getHeaders(JsonCallbackHandler self) {
        return self.headers;
    }

    public static void deliverResponse(JsonCallbackHandler self, String data) {
        self.parseAndDeliver(data);
    }

}
