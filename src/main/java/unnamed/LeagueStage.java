package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One stage of a league: either one table, or several groups with a table each.
 */
public class LeagueStage {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "standings")
    public List<TeamStanding> standings;
    @JSONField(name = "groups")
    public List<LeagueGroup> groups;

    public String getName() {
        return name;
    }

    public List<TeamStanding> getStandings() {
        return standings;
    }

    public List<LeagueGroup> getGroups() {
        return groups;
    }
}
