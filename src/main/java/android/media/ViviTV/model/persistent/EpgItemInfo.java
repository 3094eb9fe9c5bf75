package android.media.ViviTV.model.persistent;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * One programme of a channel's guide. The JSON keys are those of the guide data: id, cid, date
 * (yyyy-MM-dd), time (HH:mm) and name. The date-derived fields are filled by initPlayDateTime and
 * initPlayMonDayWeekByPlayDateTime, the per-language names by parseNameMultipleLanguage.
 */
public class EpgItemInfo implements Serializable {

    /**
     * Row id of the local table; the guide's own id is infoId.
     */
    @SerializedName("rowId")
    public Long id;
    @SerializedName("id")
    public String infoId;
    @SerializedName("cid")
    public String channelId;
    @SerializedName("date")
    public String playDate;
    @SerializedName("time")
    public String playTime;
    @SerializedName("name")
    public String programName;
    public String endTime;
    public String playUrl;
    /**
     * Language id to programme name, as the guide data gives it.
     */
    public Map<String, String> nameMultiLang;
    /**
     * nameMultiLang as JSON, the form the table keeps.
     */
    public String nameMultiLangJson;

    public transient Date playDateTime;
    public transient String playMonthDay;
    public transient String playWeek;
    public transient int startHour;
    public transient int endHour;
    /**
     * A day-title row in a programme list rather than a programme.
     */
    public transient boolean placeholder;

    public EpgItemInfo() {
    }

    public EpgItemInfo(EpgItemInfo other) {
        this.id = other.id;
        this.infoId = other.infoId;
        this.channelId = other.channelId;
        this.playDate = other.playDate;
        this.playTime = other.playTime;
        this.programName = other.programName;
        this.endTime = other.endTime;
        this.playUrl = other.playUrl;
        this.nameMultiLang = other.nameMultiLang;
        this.nameMultiLangJson = other.nameMultiLangJson;
        this.playDateTime = other.playDateTime;
        this.playMonthDay = other.playMonthDay;
        this.playWeek = other.playWeek;
        this.startHour = other.startHour;
        this.endHour = other.endHour;
        this.placeholder = other.placeholder;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Map<String, String> getNameMultiLang() {
        return nameMultiLang;
    }

    public void setNameMultiLangJson(String nameMultiLangJson) {
        this.nameMultiLangJson = nameMultiLangJson;
    }

    public Date getPlayDateTime() {
        return playDateTime;
    }

    public String getPlayMonthDay() {
        return playMonthDay;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Sets playDateTime from playDate and the HH:mm start of playTime; null when they do not
     * parse.
     */
    public void initPlayDateTime() {
        playDateTime = null;
        if (TextUtils.isEmpty(playDate) || TextUtils.isEmpty(playTime) || playTime.length() < 5) {
            return;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            playDateTime = format.parse(playDate + " " + playTime.substring(0, 5));
        } catch (ParseException e) {
            playDateTime = null;
        }
    }

    /**
     * Sets playMonthDay (MM-dd) and the weekday label of the play date; simple picks the short
     * weekday names.
     */
    public void initPlayMonDayWeekByPlayDateTime(boolean simple) {
        if (playDateTime == null) {
            initPlayDateTime();
        }
        if (playDateTime != null) {
            playMonthDay = new SimpleDateFormat("MM-dd", Locale.CHINA).format(playDateTime);
        } else if (playDate != null && playDate.length() >= 10) {
            playMonthDay = playDate.substring(5, 10);
        }
        Context context = MainApp.getAppContext();
        if (playDateTime != null && context != null) {
            String[] weekdays = context.getResources()
                    .getStringArray(simple ? R.array.day_of_week_lite : R.array.day_of_week);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(playDateTime);
            // DAY_OF_WEEK is 1 for Sunday; the arrays start with Sunday
            playWeek = weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
    }

    /**
     * Fills nameMultiLang from nameMultiLangJson; an empty or bad JSON leaves it as it is.
     */
    public void parseNameMultipleLanguage() {
        if (TextUtils.isEmpty(nameMultiLangJson)) {
            return;
        }
        try {
            Map<String, String> names = new Gson().fromJson(nameMultiLangJson,
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            if (names != null) {
                nameMultiLang = names;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The programme name in the given language, else the plain name.
     */
    public String getProgramNameForLang(int language) {
        if (nameMultiLang != null) {
            String name = nameMultiLang.get(String.valueOf(language));
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return programName;
    }
}
