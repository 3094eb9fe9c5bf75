/*
 * logError sends text to the Android error log under tag Kk only when the compile-time DEBUG flag
 * is true. logDayOfWeekDebug parses two fixed timestamps in the app's time zone and logs each
 * one's Calendar day of week.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DebugLog {

    /**
     * Constant false, so the body of logError never runs in this build.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = "Kk";

    public static void logError(String txt) {
        if (DEBUG && txt != null) {
            Log.e(TAG, txt);
        }
    }


    public static final void logDayOfWeekDebug() {
        try {
            String[] dates = {
                    "2024-05-12 22:58",
                    "2024-05-12 23:00"
            };
            for (String s : dates) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                formatter.setTimeZone(MainApp.getInstance().getTimeZone());
                final Date date = formatter.parse(s);
                final Calendar calendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
                calendar.setTime(date);
                Calendar.getInstance(TimeZone.getDefault()).setTime(date);

                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, computed in the app's time
                // zone.
                final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                Log.e("debug", String.format(Locale.CHINA, "day of week: %s %d", s, dayOfWeek));

            }
        } catch (ParseException ignored) {
        }

    }
}
