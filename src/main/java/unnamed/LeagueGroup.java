package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One group of a league stage and its table.
 */
public class LeagueGroup {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "standings")
    public List<TeamStanding> standings;

    public String getName() {
        return name;
    }

    public List<TeamStanding> getStandings() {
        return standings;
    }
}
