/*
 * Holds one splash-screen greeting read from JSON: color, text, size, speed, and a start and end
 * time. From these it derives values that are computed once and then kept: parsed dates, a cache
 * key and an ARGB color. isActive relies on the lazily parsed dates. Missing or unparsable times
 * fall back to a date ten years back. Fields marked as not serialized are skipped in both
 * directions, so they are rebuilt after each load.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class SplashScreenConfig {
    /**
     * Matches any single '(', ',' or ')'. So "rgba(255,0,0,0.5)" splits into "rgba", "255", "0",
     * "0", "0.5", and the empty trailing part after ')' is dropped by split.
     */
    public static Pattern SPLIT_PATTERN = Pattern.compile("[\\(\\,]|[\\,\\)]");
    /**
     * Shared by getStartDate and getEndDate to parse the StartTime and EndTime strings, using the
     * default locale and time zone.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @JSONField(name = "Color")
    public String color;

    @JSONField(name = "WelcomeWord")
    public String welcomeWord;

    @JSONField(name = "EndTime")
    public String endTime;

    @JSONField(name = "StartTime")
    public String startTime;

    @JSONField(name = "TextSize")
    public int textSize;

    @JSONField(name = "TextSpeed")
    public int textSpeed;

    @JSONField(serialize = false, deserialize = false)
    public Date startDate;

    @JSONField(serialize = false, deserialize = false)
    public Date endDate;

    @JSONField(serialize = false, deserialize = false)
    public String cacheKey;

    /**
     * Zero means not yet computed. A color that really evaluates to 0, such as fully transparent
     * black, is therefore parsed again on every call.
     */
    @JSONField(serialize = false, deserialize = false)
    public int colorValue = 0;

    public boolean isActive() {
        if (getStartDate() == null || getEndDate() == null) {
            return false;
        }
        Date now = new Date();
        // Both bounds are exclusive. With a missing end, the fallback puts the end in the past, so
        // the config is never active. A missing start only opens the window at the lower end.
        return now.after(getStartDate()) && now.before(getEndDate());
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getWelcomeWord() {
        return welcomeWord;
    }

    public void setWelcomeWord(String welcomeWord) {
        this.welcomeWord = welcomeWord;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Fallback date ten years in the past, used when a time is missing or cannot be parsed
    public final Date getEarliestDate() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.YEAR, -10);
        return calendar.getTime();
    }

    public Date getEndDate() {
        if (this.endDate != null) {
            return this.endDate;
        }

        if (!TextUtils.isEmpty(this.getEndTime())) {
            try {
                this.endDate = DATE_FORMAT.parse(this.getEndTime());
                return this.endDate;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The fallback is cached just like a parsed value, so a later setEndTime is not picked up
        // once this has run. The same holds for the start date.
        this.endDate = getEarliestDate();
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getCacheKey() {
        if(this.cacheKey != null) {
            return this.cacheKey;
        }
        // Joins start, end and greeting with underscores, and a null part formats as "null". The
        // result is cached, so later setter calls do not change it.
        String origin = String.format(Locale.CHINA, "%s_%s_%s", this.getStartTime(), this.getEndTime(), this.getWelcomeWord());
        this.cacheKey = Md5Util2.md5String(origin);
        return this.cacheKey;
    }

    public Date getStartDate() {
        if (this.startDate != null) {
            return this.startDate;
        }

        if (!TextUtils.isEmpty(this.getStartTime())) {
            try {
                this.startDate = DATE_FORMAT.parse(this.getStartTime());
                return this.startDate;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.startDate = getEarliestDate();
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getColorValue() {
        if(TextUtils.isEmpty(getColor())) {
            return Color.WHITE;
        }
        if(this.colorValue != 0) {
            return this.colorValue;
        }

        // Non-rgba values are not cached. An unparsable one falls back to white.
        if (!getColor().startsWith("rgba")) {
            try {
                return Color.parseColor(getColor());
            } catch (IllegalArgumentException e) {
                return Color.WHITE;
            }
        }

        // Parses colors written as "rgba(r,g,b,a)" with alpha between 0 and 1
        try {
            String[] RGB = SPLIT_PATTERN.split(getColor().replace(" ", ""));
            if (RGB.length < 4) {
                return Color.WHITE;
            }
            // Index 0 holds "rgba", so the channels start at index 1.
            int R = Integer.parseInt(RGB[1]);
            int G = Integer.parseInt(RGB[2]);
            int B = Integer.parseInt(RGB[3]);
            float A = Float.parseFloat(RGB[4]);
            // Alpha is scaled and truncated: 0.5 gives (int) 127.5 = 127.
            this.colorValue = Color.argb((int) (A * 255), R, G, B);
            return this.colorValue;
        } catch (Exception e) {
            this.colorValue = Color.WHITE;
            return this.colorValue;
        }
    }

    public int getTextSize() {
        return this.textSize;
    }
    public int getTextSpeed() {
        return this.textSpeed;
    }

    public void setTextSpeed(int textSpeed) {
        this.textSpeed = textSpeed;
    }
}
