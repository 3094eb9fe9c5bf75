package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A league's tables: one table, or tables per stage and group, and the teams they name.
 */
public class LeagueTableData {
    @JSONField(name = "standings")
    public List<TeamStanding> standings;
    @JSONField(name = "stages")
    public List<LeagueStage> stages;
    @JSONField(name = "teams")
    public List<TeamInfo2> teams;

    /**
     * True when the tables come by stage.
     */
    public boolean hasGroups() {
        return stages != null && !stages.isEmpty();
    }

    public List<TeamStanding> getStandings() {
        return standings;
    }

    public List<LeagueStage> getStages() {
        return stages;
    }

    public List<TeamInfo2> getTeams() {
        return teams;
    }
}
