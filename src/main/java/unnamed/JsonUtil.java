package unnamed;

import org.json.JSONObject;

/**
 * Reads org.json values without throwing: an absent, null or mistyped key gives the default.
 */
public class JsonUtil {

    /**
     * The key's value as text, "" when it is absent or JSON null.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static String readString(JSONObject json, String key) {
        return getString(json, key);
    }

    public static String optString(JSONObject json, String key) {
        return getString(json, key);
    }

    /**
     * The key's value as an int; numbers in text form are read too.
     */
    public static int getInt(JSONObject json, String key, int def) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return def;
        }
        return json.optInt(key, def);
    }

    public static int optInt(JSONObject json, String key, int def) {
        return getInt(json, key, def);
    }

    /**
     * true/false, also as text or as a number (non-zero is true).
     */
    public static boolean getBoolean(JSONObject json, String key, boolean def) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return def;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return json.optBoolean(key, def);
    }
}
