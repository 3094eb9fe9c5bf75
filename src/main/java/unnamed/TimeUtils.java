/*
 * Static helpers for date and time strings. currentTimeForOffset formats the current moment for a
 * UTC offset given in hours. daysBetween, secondsBetween and secondsBetweenTimes parse two strings
 * and return their gap. A failure in any of the three, including an unparsable string, is logged
 * and yields 0. formatDuration renders a second count as clock text.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeUtils {

    public static String currentTimeForOffset(float offset) {
        String retTime = "";
        String[] tzIds;

        // Offsets outside -12 to +13 hours fall back to 0, i.e. UTC.
        if (offset > 13f || offset < -12f) {
            offset = 0;
        }

        // Hours to milliseconds: 5.5 gives 5.5 * 3,600,000 = 19,800,000.
        int tzOffset = (int) (offset * 60f * 60f * 1000f);

        tzIds = TimeZone.getAvailableIDs(tzOffset);
        // If no zone ID has that raw offset, the device's default zone is used instead of the
        // requested offset.
        TimeZone tz = (tzIds.length == 0) ? TimeZone.getDefault() : new SimpleTimeZone(tzOffset, tzIds[0]);

        DateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        dateFmt.setTimeZone(tz);

        Date tnow = new Date();

        retTime = dateFmt.format(tnow);

        return retTime;
    }

    public static long daysBetween(String startDate, String endDate) {
        long diff_days = 0;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long from = format.parse(startDate).getTime();
            long to = format.parse(endDate).getTime();

            // Division truncates toward zero, so dates 36 hours apart would give 1 day.
            diff_days = (to - from) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff_days;
    }

    public static long secondsBetween(String startDate, String endDate) {
        long secondsBetween = 0;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = format.parse(startDate);
            Date d2 = format.parse(endDate);
            secondsBetween = d2.getTime() - d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondsBetween / 1000;
    }

    public static long secondsBetweenTimes(String startTime, String endTime) {
        long secondsBetween = 0;
        // Only the time of day is parsed, so 23:00:00 to 01:00:00 gives -79200 seconds, not 7200.
        DateFormat format = new SimpleDateFormat("HH:mm:ss");
        try {
            Date d1 = format.parse(startTime);
            Date d2 = format.parse(endTime);
            secondsBetween = d2.getTime() - d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondsBetween / 1000;
    }

    public static String formatDuration(int durationInSeconds) {
        // Example: 3725 s gives 1:02:05, while 125 s gives 02:05 with no hour field.
        int seconds = durationInSeconds % 60;
        int minutes = (durationInSeconds / 60) % 60;
        int hours = durationInSeconds / 3600;
        String format;

        if (hours > 0) {
            format = String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            format = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
        }

        return format;
    }
}
