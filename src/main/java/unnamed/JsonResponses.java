/*
 * Builds compact JSON strings holding a status number and a message; buildErrorResponse always
 * uses status -1.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponses {
    public static String buildResponse(int i, String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", i);
            // A null message makes JSONObject.put remove the key, so the output then holds only
            // status.
            jSONObject.put("message", str);
        } catch (JSONException e) {
        }
        return jSONObject.toString();
    }

    public static String buildErrorResponse(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", -1);
            jSONObject.put("message", str);
        } catch (JSONException e) {
        }
        return jSONObject.toString();
    }
}
