package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Smallest DateUtils for part 05-vod (the video list's HD badge) while src/main's DateUtils stays
 * excluded (its StringConcat.concat(String,String,String) does not exist yet). Same methods as
 * src/main's.
 */
public class DateUtils {

    /** Seconds from dateTime (yyyy-MM-dd HH:mm:ss) to now as seen in zoneId; 0 when unparsable. */
    public static long secondsBetweenDateTimes(final String dateTime, final String zoneId) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDateStr = getCurrentDateTimeInZone(zoneId);
        Date d1, d2;
        try {
            d1 = sdf.parse(curDateStr);
            d2 = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (d1.getTime() - d2.getTime()) / 1000;
    }

    /** Current wall-clock time in zoneId as year-month-day hour:minute:second without zero padding. */
    public static String getCurrentDateTimeInZone(final String zoneId) {
        Calendar zoned = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
        zoned.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        String date = zoned.get(Calendar.YEAR) + "-" + (zoned.get(Calendar.MONTH) + 1) + "-"
                + zoned.get(Calendar.DAY_OF_MONTH);
        String time = zoned.get(Calendar.HOUR_OF_DAY) + ":" + zoned.get(Calendar.MINUTE) + ":"
                + zoned.get(Calendar.SECOND);
        return date + " " + time;
    }
}
