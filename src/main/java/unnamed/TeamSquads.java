/*
 * Splits two teams' lineups, read from the team_a and team_b JSON arrays, into lists by position,
 * and caps how many players each line holds. organizePlayers creates any missing lists, sorts each
 * team by its position text, then rebalances each side so that overflow moves between neighbouring
 * lines. The A and B lists are handled by twin methods, each touching only its own side. The lists
 * are never cleared, so a second organizePlayers call adds every player again. splitList is a
 * separate helper that cuts a list down to four.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class TeamSquads {
    /**
     * Compared with the lowercased position text, so these keys must stay lowercase.
     */
    public static final String POS_GOALKEEPER_KEY = "goalkeeper"; //门将
    public static final String POS_DEFENDER_KEY = "defender"; //后卫
    public static final String POS_MIDFIELDER_KEY = "midfielder"; //中场
    public static final String POS_DEFENDER_FORWARD_KEY = "defenderforward"; //攻击型中场.
    public static final String POS_FORWARD_KEY = "forward"; //前锋

    @JSONField(name="team_a")
    public List<LineupPlayer> teamA;

    @JSONField(name="team_b")
    public List<LineupPlayer> teamB;

    public List<LineupPlayer> goalkeepers;
    public List<LineupPlayer> defenders;
    public List<LineupPlayer> midfielders;
    public List<LineupPlayer> defenderForwards;
    public List<LineupPlayer> forwards;

    public List<LineupPlayer> goalkeepersB;
    public List<LineupPlayer> defendersB;
    public List<LineupPlayer> midfieldersB;
    public List<LineupPlayer> defenderForwardsB;
    public List<LineupPlayer> forwardsB;

    /**
     * Static, so a change affects every instance. Goalkeepers are never capped.
     */
    public static int maxPlayersPerLine = 3;

    /**
     * Only creates lists that are null; existing lists, including ones set through the setters,
     * keep their contents.
     */
    public final void ensureLists() {
        if (goalkeepers == null)
            goalkeepers = new ArrayList<>();
        if (defenders == null)
            defenders = new ArrayList<>();
        if (midfielders == null)
            midfielders = new ArrayList<>();
        if (defenderForwards == null)
            defenderForwards = new ArrayList<>();
        if (forwards == null)
            forwards = new ArrayList<>();

        if (goalkeepersB == null)
            goalkeepersB = new ArrayList<>();
        if (defendersB == null)
            defendersB = new ArrayList<>();
        if (midfieldersB == null)
            midfieldersB = new ArrayList<>();
        if (defenderForwardsB == null)
            defenderForwardsB = new ArrayList<>();
        if (forwardsB == null)
            forwardsB = new ArrayList<>();

    }

    public boolean isEmptyTeams() {
        return (teamA == null || teamA.isEmpty()) && (teamB == null || teamB.isEmpty());
    }

    /**
     * 重新平衡各线的数目
     */
    public void rebalanceTeamAForwards() {
        // Moves surplus players from the front of each line to the end of the next line back,
        // starting with forwards, so overflow ends in defenders, which stay uncapped. With a cap
        // of 3 and 5 forwards, the first two forwards join the end of defenderForwards.
        while (forwards.size() > maxPlayersPerLine) {
            defenderForwards.add( forwards.remove(0) );
        }

        while (defenderForwards.size() > maxPlayersPerLine) {
            midfielders.add( defenderForwards.remove(0));
        }

        while (midfielders.size() > maxPlayersPerLine) {
            defenders.add( midfielders.remove(0));
        }
    }

    /**
     * Same cascade as rebalanceTeamAForwards, on the B lists.
     */
    public void rebalanceTeamBForwards() {
        while (forwardsB.size() > maxPlayersPerLine) {
            defenderForwardsB.add( forwardsB.remove(0) );
        }

        while (defenderForwardsB.size() > maxPlayersPerLine) {
            midfieldersB.add( defenderForwardsB.remove(0));
        }

        while (midfieldersB.size() > maxPlayersPerLine) {
            defendersB.add( midfieldersB.remove(0));
        }
    }

    public void rebalanceTeamADefenders() {
        // Works the other way: the last defender moves to the front of midfielders, and so on up
        // to forwards. With cap 3, 5 defenders and 2 midfielders, two defenders move, leaving 3
        // and 4; then one midfielder moves on to defenderForwards.
        while (defenders.size() > maxPlayersPerLine) {
            midfielders.add(0, defenders.remove(defenders.size() - 1));
        }

        while (midfielders.size() > maxPlayersPerLine) {
            defenderForwards.add(0, midfielders.remove(midfielders.size() - 1));
        }

        while (defenderForwards.size() > maxPlayersPerLine) {
            forwards.add(0, defenderForwards.remove(defenderForwards.size() - 1));
        }
    }

    /**
     * Same as rebalanceTeamADefenders, on the B lists.
     */
    public void rebalanceTeamBDefenders() {
        while (defendersB.size() > maxPlayersPerLine) {
            midfieldersB.add(0, defendersB.remove(defendersB.size() - 1));
        }

        while (midfieldersB.size() > maxPlayersPerLine) {
            defenderForwardsB.add(0, midfieldersB.remove(midfieldersB.size() - 1));
        }

        while (defenderForwardsB.size() > maxPlayersPerLine) {
            forwardsB.add(0, defenderForwardsB.remove(defenderForwardsB.size() - 1));
        }
    }

    public static void sortByPosition(List<LineupPlayer> input, List<LineupPlayer> gkout, List<LineupPlayer> lbout, List<LineupPlayer> mfout, List<LineupPlayer> dfout, List<LineupPlayer> fout) {
        for (LineupPlayer p : input) {
            // Case is ignored. A player with an unknown position goes into no list, and a null
            // position throws.
            String pos = p.getPosition().toLowerCase();
            if (pos.equals(POS_GOALKEEPER_KEY)) {
                gkout.add(p);
            } else if (pos.equals(POS_DEFENDER_KEY)) {
                lbout.add(p);
            } else if (pos.equals(POS_MIDFIELDER_KEY)) {
                mfout.add(p);
            } else if (pos.equals(POS_DEFENDER_FORWARD_KEY)) {
                dfout.add(p);
            } else if (pos.equals(POS_FORWARD_KEY)) {
                fout.add(p);
            }
        }
    }


    /**
     * 超过四个时，把前面多出的元素移到 to 中
     * @return 拆分列表
     */
    public final Pair<List<LineupPlayer>, List<LineupPlayer>> splitList(List<LineupPlayer> from, List<LineupPlayer> to) {
        // Returns null and changes nothing when either list is null, from has four or fewer
        // players, or to is not empty. For example, a from list of 6 moves its first 2 players
        // into to, in order, and the pair holds the same two list objects.
        try {
            if (from == null || to == null)
                return null;

            if (from.size() <= 4) //只有四个内容，没必要拆分。
                return null;

            if (to.size() > 0) //拆分的不是空的
                return null;

            int cut = from.size() - 4;
            for (int i=0; i<cut; i++) {
                to.add( from.remove(0) );
            }
            return new Pair<>(from, to);
        }catch (Exception ex) {

        }

        return null;
    }

    public void rebalanceTeamA() {
        // Defenders go first, so players pushed forward can be pushed back by the forward pass.
        // Afterwards every line except defenders and goalkeepers holds at most maxPlayersPerLine.
        // Exceptions are swallowed.
        try {
            rebalanceTeamADefenders();
            rebalanceTeamAForwards();
        }catch (Exception ex) {

        }
    }

    public void rebalanceTeamB() {
        try {
            rebalanceTeamBDefenders();
            rebalanceTeamBForwards();
        }catch (Exception ex) {

        }
    }
    /**
     * 重新平衡球员列表。
     * 比如，上面人多，下面人少
     */
    public void organizePlayers() {
        //将所有的a队的球员分组。
        ensureLists();

        // A null team is skipped, so its lists keep whatever they held, empty unless filled
        // through the setters.
        if (teamA != null)
            sortByPosition(teamA, goalkeepers, defenders, midfielders, defenderForwards, forwards);
        if (teamB != null)
            sortByPosition(teamB, goalkeepersB, defendersB, midfieldersB, defenderForwardsB, forwardsB);

        rebalanceTeamA();
        rebalanceTeamB();
    }

    public void setTeamA(List<LineupPlayer> teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(List<LineupPlayer> teamB) {
        this.teamB = teamB;
    }

    public void setGoalkeepers(List<LineupPlayer> goalkeepers) {
        this.goalkeepers = goalkeepers;
    }

    public void setDefenders(List<LineupPlayer> defenders) {
        this.defenders = defenders;
    }

    public void setDefenderForwards(List<LineupPlayer> defenderForwards) {
        this.defenderForwards = defenderForwards;
    }

    public void setDefendersB(List<LineupPlayer> defendersB) {
        this.defendersB = defendersB;
    }

    public void setDefenderForwardsB(List<LineupPlayer> defenderForwardsB) {
        this.defenderForwardsB = defenderForwardsB;
    }

    public void setForwards(List<LineupPlayer> forwards) {
        this.forwards = forwards;
    }

    public void setForwardsB(List<LineupPlayer> forwardsB) {
        this.forwardsB = forwardsB;
    }

    public void setGoalkeepersB(List<LineupPlayer> goalkeepersB) {
        this.goalkeepersB = goalkeepersB;
    }

    public void setMidfielders(List<LineupPlayer> midfielders) {
        this.midfielders = midfielders;
    }

    public void setMidfieldersB(List<LineupPlayer> midfieldersB) {
        this.midfieldersB = midfieldersB;
    }

    public List<LineupPlayer> getTeamA() {
        return teamA;
    }

    public List<LineupPlayer> getDefenders() {
        return defenders;
    }

    public List<LineupPlayer> getDefenderForwards() {
        return defenderForwards;
    }

    public List<LineupPlayer> getForwards() {
        return forwards;
    }

    public List<LineupPlayer> getGoalkeepers() {
        return goalkeepers;
    }

    public List<LineupPlayer> getMidfielders() {
        return midfielders;
    }

    public List<LineupPlayer> getTeamB() {
        return teamB;
    }

    public List<LineupPlayer> getDefendersB() {
        return defendersB;
    }

    public List<LineupPlayer> getDefenderForwardsB() {
        return defenderForwardsB;
    }

    public List<LineupPlayer> getForwardsB() {
        return forwardsB;
    }

    public List<LineupPlayer> getGoalkeepersB() {
        return goalkeepersB;
    }

    public List<LineupPlayer> getMidfieldersB() {
        return midfieldersB;
    }
}
