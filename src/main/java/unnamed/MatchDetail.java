/*
 * Holds one league match as fastjson reads it, each field bound to the JSON key its annotation
 * names, and turns its start second into display text. Both date methods multiply startTime by
 * 1000 to get the milliseconds a Calendar takes. getConfrontationDate uses a new default Calendar,
 * while formatTime uses the calendar the caller passes, so that calendar's time zone decides the
 * day and hour shown.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Calendar;
import java.util.Locale;

/**
 * One match of a league: the two teams, the score and when it is played.
 */
public class MatchDetail {
    /**
     * isComplete compares with equals, so case matters and a null status counts as not complete.
     */
    public static final String STATUS_COMPLETE = "complete";

    @JSONField(name = "id")
    public String matchId;
    @JSONField(name = "home_name")
    public String homeTeamName;
    @JSONField(name = "away_name")
    public String awayTeamName;
    @JSONField(name = "home_image")
    public String homeLogo;
    @JSONField(name = "away_image")
    public String awayLogo;
    @JSONField(name = "homeGoalCount")
    public int homeScore;
    @JSONField(name = "awayGoalCount")
    public int awayScore;
    @JSONField(name = "status")
    public String status;
    /**
     * Seconds since 1970.
     */
    @JSONField(name = "date_unix")
    public long startTime;
    @JSONField(name = "league_name")
    public String leagueName;

    public String getMatchId() {
        return matchId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public boolean isComplete() {
        return STATUS_COMPLETE.equals(status);
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * The start as "yyyy-MM-dd", using the calendar's time zone.
     */
    public String getConfrontationDate() {
        Calendar calendar = Calendar.getInstance();
        // The 1000L keeps the product a long; e.g. startTime 1700000000 gives 1700000000000 ms.
        calendar.setTimeInMillis(startTime * 1000L);
        // MONTH counts from 0, hence the +1: January gives 0 + 1 = 1, printed as 01.
        return String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The start in the calendar's time zone as "yyyy-MM-dd weekday" over "HH:mm"; weekdayNames
     * run from Sunday.
     */
    public String formatTime(Calendar calendar, String[] weekdayNames) {
        // This sets the passed calendar's time, so the caller's calendar is left at the match
        // start afterwards.
        calendar.setTimeInMillis(startTime * 1000L);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting SUNDAY gives an index from 0 to 6;
        // weekdayNames needs at least seven entries.
        String weekday = weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
        return String.format(Locale.US, "%04d-%02d-%02d %s\n%02d:%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), weekday,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
