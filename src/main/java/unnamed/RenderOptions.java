package unnamed;

import android.content.Context;

/**
 * The text reader's display option, kept in the reader's preferences.
 */
public class RenderOptions {
    public static final String PREFS_NAME = "txt_reader";
    public static final String KEY_OPTION = "render_option";

    public static void setOption(Context context, Boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_OPTION, value != null && value).apply();
    }
}
