/*
 * Formats and compares dates and times as strings, mostly for display. Weekday and month names
 * come from resource string arrays indexed from zero. Some methods pin the calendar to GMT+8:00,
 * while the parse and format helpers use the device's default zone. Parse failures are caught,
 * printed, and turned into a fallback such as false, an empty string, 0 or null.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Joins today's month name, day-of-month name, the separator and the weekday name.
     * Calendar.MONTH is already zero-based, and day and weekday are shifted down by one, so the
     * 1st of the month and Sunday use index 0.
     */
    public static String formatDateWithWeekAndMonth(Context context, String dateSep) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH) - 1;
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String[] monthOfYears = context.getResources().getStringArray(R.array.month_of_year);
        String[] dayOfMonths = context.getResources().getStringArray(R.array.day_of_month);
        String[] dayOfWeeks = context.getResources().getStringArray(R.array.day_of_week);
        return String.format("%s%s%s%s", getItemOrEmpty(month, monthOfYears), getItemOrEmpty(day, dayOfMonths), dateSep, getItemOrEmpty(dayOfWeek, dayOfWeeks));
    }

    public static String getTodayWeekdayName(Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String[] dayOfWeeks = context.getResources().getStringArray(R.array.day_of_week);
        return getItemOrEmpty(dayOfWeek, dayOfWeeks);
    }

    public static boolean isTimeInRange(String startTime, String endTime) {
        DateFormat df = new SimpleDateFormat("HH:mm:ss");
        String curTime = df.format(new Date());
        Date start = null, end = null, cur = null;
        try {
            start = df.parse(startTime);
            end = df.parse(endTime);
            cur = df.parse(curTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // The start bound also matches when startTime equals the formatted current string, and the
        // end bound is exclusive. All three values parse onto the same default date, so only the
        // time of day is compared.
        return (start.before(cur) || startTime.equals(curTime)) && end.after(cur);
    }

    /**
     * An index outside 0..length-1 gives an empty string, e.g. index 7 on a seven-entry array.
     */
    public static String getItemOrEmpty(int index, String[] array) {
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return "";
    }

    public static String getWeekdayOfDate(String fulldate, Context context) {
        return getWeekdayOfDateWithStyle(fulldate, context, false);
    }

    /**
     * Parses yyyy-MM-dd in the default zone and names its weekday, using the shorter array when
     * simple is true. Unparseable input gives an empty string.
     */
    public static String getWeekdayOfDateWithStyle(String fulldate, Context context, boolean simple) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String[] dayOfWeeks = context.getResources()
                .getStringArray(simple ? R.array.day_of_week_lite : R.array.day_of_week);
        Date date = null;
        Calendar cal = Calendar.getInstance();
        try {
            date = sdf.parse(fulldate);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so a Saturday reads index 6.
        int dayOfWeekNumber = cal.get(Calendar.DAY_OF_WEEK) - 1 < 0 ? 0 : cal.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeeks[dayOfWeekNumber];
    }

    /**
     * Gives the whole seconds by which dateTime lies before now, e.g. 90 for a time 90 seconds
     * ago. A future time gives a negative value. Formatting now and parsing it back drops the
     * milliseconds.
     */
    public static long secondsSinceDateTime(final String dateTime) {
        Date curDate = new Date(System.currentTimeMillis());
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDateStr = sdf.format(curDate);
        Date d1 = null, d2 = null;
        try {
            d1 = sdf.parse(curDateStr);
            d2 = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long diff = d1.getTime() - d2.getTime();
        return diff / 1000;
    }

    /**
     * Works like secondsSinceDateTime, but "now" is the wall-clock time in zoneId. Both strings
     * are then parsed as default-zone wall times.
     */
    public static long secondsBetweenDateTimes(final String dateTime, final String zoneId) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDateStr = getCurrentDateTimeInZone(zoneId);
        Date d1 = null, d2 = null;
        try {
            d1 = sdf.parse(curDateStr);
            d2 = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long diff = d1.getTime() - d2.getTime();
        return diff / 1000;
    }

    /**
     * Reads the wall-clock fields of the current instant in zoneId. TimeZone.getTimeZone falls
     * back to GMT for an unknown id.
     */
    public static String getCurrentDateTimeInZone(final String zoneId) {
        Calendar calendarSingaporeTime = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
        Calendar calendarCurrentTime = Calendar.getInstance();
        calendarSingaporeTime.setTimeInMillis(calendarCurrentTime.getTimeInMillis());
        // MONTH gets +1 because Calendar counts months from 0. Fields are not zero-padded, so
        // 9:05:03 becomes 9:5:3, which the lenient parser still accepts.
        String date = calendarSingaporeTime.get(Calendar.YEAR) + "-"
               + (calendarSingaporeTime.get(Calendar.MONTH) + 1) + "-"
               + calendarSingaporeTime.get(Calendar.DAY_OF_MONTH);
        final String time = calendarSingaporeTime.get(Calendar.HOUR_OF_DAY) + ":"
               + calendarSingaporeTime.get(Calendar.MINUTE) + ":"
               + calendarSingaporeTime.get(Calendar.SECOND);
        return StringConcat.concat(date, " ", time);
    }

    public static String addDaysToDate(final Date date, final int numOfDays) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The lenient Calendar rolls overflow forward, so day 30 plus 5 in a 31-day month becomes
        // day 4 of the next month. A negative numOfDays moves back.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + numOfDays);
        Date datePlus = null;
        try {
            datePlus = sdf.parse(sdf.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return sdf.format(datePlus);
    }

    public static String convertDateToSlashFormat(final String fulldate) {
        return convertDateFormat(fulldate, false);
    }

    /**
     * With reverse false, converts yyyy-MM-dd to dd/MM/yyyy; with reverse true, it converts the
     * other way. On a parse failure it returns null rather than an empty string.
     */
    public static String convertDateFormat(final String fulldate, boolean reverse) {
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        String date2 = null;
        try {
            if (reverse) {
                date2 = fulldate;
                date1 = sdf2.parse(date2);
                date2 = sdf1.format(date1);
            } else {
                date1 = sdf1.parse(fulldate);
                date2 = sdf2.format(date1);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
            return null;
        }
        return date2;
    }

    /**
     * Returns today's GMT+8:00 weekday from 1 for Monday to 7 for Sunday. Calendar's Sunday value
     * of 1 becomes 7, and its Monday value of 2 becomes 1.
     */
    public static String getTodayWeekNumberCode() {
        String weeknumberCode = "1";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        final int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        weeknumberCode = String.valueOf(weekday);
        if ("1".equals(weeknumberCode)) {
            weeknumberCode = "7";
        } else if ("2".equals(weeknumberCode)) {
            weeknumberCode = "1";
        } else if ("3".equals(weeknumberCode)) {
            weeknumberCode = "2";
        } else if ("4".equals(weeknumberCode)) {
            weeknumberCode = "3";
        } else if ("5".equals(weeknumberCode)) {
            weeknumberCode = "4";
        } else if ("6".equals(weeknumberCode)) {
            weeknumberCode = "5";
        } else if ("7".equals(weeknumberCode)) {
            weeknumberCode = "6";
        }
        return weeknumberCode;
    }
}
