package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the current theme.
 */
public class ThemeUtils {

    /**
     * The resource a theme attribute points at, or 0 when the theme does not set it.
     */
    public static int resolveResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
