package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One event of a match (a goal, a card, a substitution) at a minute, for the home or the away
 * side.
 */
public class MatchEvent {
    public static final String SIDE_HOME = "home";
    public static final String SIDE_AWAY = "away";

    @JSONField(name = "minute")
    public int minute;
    @JSONField(name = "side")
    public String side;
    /**
     * One of PlayerEventAdapter's types: Goal, Yellow, Red, UpField, LeaveField.
     */
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "player")
    public String player;

    /**
     * Events of the same minute share one timeline entry.
     */
    public Object getKey() {
        return minute;
    }

    public int getMinute() {
        return minute;
    }

    public boolean isHome() {
        return SIDE_HOME.equals(side);
    }

    public boolean isAway() {
        return SIDE_AWAY.equals(side);
    }

    public String getEventType() {
        return type;
    }

    public String getDetail() {
        return player;
    }
}
