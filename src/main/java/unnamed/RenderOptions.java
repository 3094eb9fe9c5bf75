package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * The text reader's display options; the option and the line height are kept in the reader's
 * preferences.
 */
public class RenderOptions {
    public static final String PREFS_NAME = "txt_reader";
    public static final String KEY_OPTION = "render_option";

    public static final String KEY_LINE_HEIGHT = "line_height";
    public static final int DEFAULT_LINE_HEIGHT = 400;

    /** Text size of a page, in pixels. */
    public int textSize = 40;
    public int textColor = Color.BLACK;
    /** Links and badges are drawn in their own colours. */
    public boolean multiColor = true;
    public Boolean useModernStrategy = false;

    public static int getLineHeight(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_LINE_HEIGHT, DEFAULT_LINE_HEIGHT);
    }

    public static void setOption(Context context, Boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_OPTION, value != null && value).apply();
    }
}
