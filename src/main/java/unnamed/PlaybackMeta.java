package unnamed;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A channel's catch-up data (LiveChannelInfo.playbackMetaUrl): {code, message, data:{day:{urls:
 * {time:url}}}}, days as "yyyyMMdd". prepare() indexes the URLs so getUrl finds one by day, given
 * as "yyyyMMdd" or "yyyy-MM-dd", and time key.
 */
public class PlaybackMeta {

    public JSONObject rawJson;
    public int code;
    public String message;
    public List<DayGroup> dayGroups;
    public Map<String, String> urlIndex = new HashMap<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DayGroup> getDayGroups() {
        return dayGroups;
    }

    public void prepare() {
        urlIndex.clear();
        if (dayGroups == null) {
            return;
        }
        for (DayGroup group : dayGroups) {
            if (group == null || group.timeSlots == null) {
                continue;
            }
            String day = normalizeDay(group.date);
            for (TimeSlot slot : group.timeSlots) {
                urlIndex.put(day + "/" + slot.time, slot.url);
            }
        }
    }

    /**
     * The URL of the day's slot, or null when there is none.
     */
    public String getUrl(String date, String time) {
        return urlIndex.get(normalizeDay(date) + "/" + time);
    }

    /**
     * "yyyy-MM-dd" as "yyyyMMdd"; other text as it is.
     */
    public static String normalizeDay(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat dashed = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dashed.setLenient(false);
            return new SimpleDateFormat("yyyyMMdd", Locale.US).format(dashed.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * One day's catch-up slots.
     */
    public static class DayGroup {
        public String date;
        public List<TimeSlot> timeSlots;

        public String getDate() {
            return date;
        }

        public List<TimeSlot> getTimeSlots() {
            return timeSlots;
        }
    }

    /**
     * One slot: its start (the server's time key, the hour) and its play URL.
     */
    public static class TimeSlot {
        public final String time;
        public final String url;

        public TimeSlot(String time, String url) {
            this.time = time;
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
