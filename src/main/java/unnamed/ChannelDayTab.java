package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A day tab of a channel's programme guide: the day (in the app's date format) and its label,
 * month-day and weekday in the app's language.
 */
public class ChannelDayTab {
    public String day;
    public String label;

    public static ChannelDayTab create(Context context, String day) {
        ChannelDayTab tab = new ChannelDayTab();
        tab.day = day;
        tab.label = day;
        try {
            Date date = MainApp.getInstance().getDateFormat().parse(day);
            Locale locale = MainApp.getAppLocale() != null ? MainApp.getAppLocale() : Locale.getDefault();
            tab.label = new SimpleDateFormat("MM-dd EEE", locale).format(date);
        } catch (Exception ignored) {
            // a day in another format keeps its text as the label
        }
        return tab;
    }
}
