package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

import java.util.Locale;

/**
 * Texts for times and durations shown by the players, in the locale the context's resources use.
 */
public class TimeFormatter {

    public static Locale localeOf(Context context) {
        if (context == null || context.getResources().getConfiguration().locale == null) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().locale;
    }

    public static String format(Context context, String format, Object... args) {
        return String.format(localeOf(context), format, args);
    }

    /**
     * A wait time in seconds with one decimal, 1500 ms gives "1.5" and the second unit.
     */
    public static String formatElapsed(long millis, Context context) {
        return String.format(localeOf(context), "%.1f%s", Math.max(0L, millis) / 1000f,
                context.getString(R.string.unit_second));
    }

    /**
     * A play position with the context's hour, minute and second units.
     */
    public static String formatPosition(long millis, Context context) {
        return AppUtils.formatTimeFull(millis, true, context.getString(R.string.unit_hour),
                context.getString(R.string.unit_minute), context.getString(R.string.unit_second), false);
    }

    /**
     * A position or length in milliseconds as "mm:ss", or "hh:mm:ss" from one hour on or when
     * withHours is set. Negative values read as 0.
     */
    public static String format(long millis, boolean withHours) {
        long seconds = Math.max(0L, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0 || withHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A position or length in milliseconds as "hh:mm:ss", as the control bar shows it. */
    public static String format(long millis) {
        return format(millis, true);
    }
}
