package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Shows a video's score with one decimal ("8" shows "8.0"); a score that is not a number shows
 * as sent, a missing one as empty.
 */
public class MarkFormatter {

    public static String format(String mark) {
        if (TextUtils.isEmpty(mark)) {
            return "";
        }
        try {
            return String.format(Locale.US, "%.1f", Float.parseFloat(mark.trim()));
        } catch (NumberFormatException e) {
            return mark;
        }
    }
}
