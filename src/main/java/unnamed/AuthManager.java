package unnamed;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the listeners waiting for an authorisation answer, each under its own key, and the last
 * successful answer AuthResultHandler brings back.
 */
public class AuthManager {
    public static final Map<String, AuthListener> listeners = new ConcurrentHashMap<>();

    public JSONObject authResult;

    public static Map<String, AuthListener> getListeners() {
        return listeners;
    }

    public static void handleAuthResult(AuthManager owner, JSONObject result) {
        owner.authResult = result;
    }
}
