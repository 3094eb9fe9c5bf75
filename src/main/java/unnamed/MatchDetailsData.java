package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The details of one match: its season, the minutes of its goals, its events (grouped into the
 * timeline by MatchApi), the line-ups and the other matches shown with it.
 */
public class MatchDetailsData {

    /**
     * The minutes at which each side scored.
     */
    public static class GoalData {
        @JSONField(name = "home")
        public List<Integer> home = new ArrayList<>();
        @JSONField(name = "away")
        public List<Integer> away = new ArrayList<>();

        /**
         * Puts both sides' minutes in order.
         */
        public void sort() {
            Comparator<Integer> order = new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Integer.compare(a, b);
                }
            };
            Collections.sort(home, order);
            Collections.sort(away, order);
        }
    }

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "season_id")
    public String seasonId;
    @JSONField(name = "goals")
    public GoalData goalData;
    @JSONField(name = "events")
    public List<MatchEvent> events;
    @JSONField(name = "matches")
    public List<MatchDetail> matchList;
    public TeamSquads teamSquads;
    public List<GoalItem> goalItems;

    public String getSeasonId() {
        return seasonId;
    }

    public GoalData getGoalData() {
        return goalData;
    }

    public List<MatchEvent> getEvents() {
        return events;
    }

    public List<MatchDetail> getMatchList() {
        return matchList;
    }

    public TeamSquads getTeamSquads() {
        return teamSquads;
    }

    /**
     * The line-ups as read; their players are sorted into lines at once.
     */
    @JSONField(name = "lineups")
    public void setTeamSquads(TeamSquads teamSquads) {
        this.teamSquads = teamSquads;
        if (teamSquads != null) {
            teamSquads.organizePlayers();
        }
    }

    public List<GoalItem> getGoalItems() {
        return goalItems;
    }

    public void setGoalItems(List<GoalItem> goalItems) {
        this.goalItems = goalItems;
    }

    public boolean isEmptyGoals() {
        return goalItems == null || goalItems.isEmpty();
    }
}
