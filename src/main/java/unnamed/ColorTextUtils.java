package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Colour texts of the server's tiles as "#AARRGGBB".
 */
public final class ColorTextUtils {

    private ColorTextUtils() {
    }

    /**
     * "#RGB", "#RRGGBB", "#AARRGGBB" and named colours, with or without "#", as "#AARRGGBB"; text
     * that is no colour gives fallback.
     */
    public static String normalizeColor(String color, String fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        String c = color.trim();
        if (c.matches("#?[0-9a-fA-F]{3}")) {
            String h = c.startsWith("#") ? c.substring(1) : c;
            c = "#" + h.charAt(0) + h.charAt(0) + h.charAt(1) + h.charAt(1) + h.charAt(2) + h.charAt(2);
        } else if (c.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            c = "#" + c;
        }
        try {
            return String.format(Locale.US, "#%08X", Color.parseColor(c));
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
