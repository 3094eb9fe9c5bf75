/*
 * Logs an error message under the caller class's simple name, except for classes whose simple
 * names are in TAGS, which are silenced; a null class logs under the tag "debug".
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public class TagLogger {
    public static final HashSet<String> TAGS = new HashSet<>();

    static {
        TAGS.add(TagLogger.class.getSimpleName());
        TAGS.add(TagLogger.class.getSimpleName());
        TAGS.add("VodPlayFragment");
    }

    public static final void logError(Class<?> cls, String prefix) {
        if (cls == null) {
            Log.e("debug", prefix);
        } else if (!TAGS.contains(cls.getSimpleName())) {
            Log.e(cls.getSimpleName(), prefix);
        }
    }
}
