package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One minute of a match's timeline: the home events above, the away events below.
 */
public class GoalItem {
    public Object key;
    public String title;
    public final List<MatchEvent> homeEvents = new ArrayList<>();
    public final List<MatchEvent> awayEvents = new ArrayList<>();

    public void addHome(MatchEvent event) {
        homeEvents.add(event);
    }

    public void addAway(MatchEvent event) {
        awayEvents.add(event);
    }

    /**
     * The minute of the events, or 0 when the key is not one.
     */
    public int getMinute() {
        return key instanceof Integer ? (Integer) key : 0;
    }

    public List<MatchEvent> getTopEvents() {
        return homeEvents;
    }

    public List<MatchEvent> getBottomEvents() {
        return awayEvents;
    }
}
