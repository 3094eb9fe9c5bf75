package unnamed;

import java.util.HashMap;

/**
 * Holds additional extra data for a specified object
 */
public interface ExtrasHolder {
    /**
     * Keys are strings and values may be of any type.
     */
    HashMap<String, Object> getExtras();
}
