package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory store for objects handed between screens (home data, extras too large
 * for an Intent). Nothing is written to disk.
 */
public final class Prefs {

    public static Prefs instance;
    public final Map<String, Object> values = new HashMap<>();

    public static synchronized Prefs getInstance() {
        if (instance == null) {
            instance = new Prefs();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }
}
