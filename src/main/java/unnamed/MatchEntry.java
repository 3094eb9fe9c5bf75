package unnamed;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * A match as the match lists show it and hand it to the match screen: the two teams with their
 * logos, the league with its logo, the date ("yyyy-MM-dd"), the time ("HH:mm:ss") and the stream.
 */
public class MatchEntry implements Serializable {
    public String id;
    public String home;
    public String away;
    public String homeLogo;
    public String awayLogo;
    public String league;
    public String leagueLogo;
    public String date;
    public String time;
    public String playUrl;

    public MatchEntry() {
    }

    /**
     * A league match, dated in the device's time zone.
     */
    public MatchEntry(MatchDetail match) {
        id = match.getMatchId();
        home = match.getHomeTeamName();
        away = match.getAwayTeamName();
        homeLogo = match.getHomeLogo();
        awayLogo = match.getAwayLogo();
        league = match.getLeagueName();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(match.getStartTime() * 1000L);
        date = String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        time = String.format(Locale.US, "%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public String getId() {
        return id;
    }

    public String getHomeName() {
        return home;
    }

    public String getAwayName() {
        return away;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getCupName() {
        return league;
    }

    public String getCupLogo() {
        return leagueLogo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
