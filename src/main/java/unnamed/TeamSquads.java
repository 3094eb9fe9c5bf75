package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class TeamSquads {
    public static final String POS_GOALKEEPER_KEY = "goalkeeper"; //门将
    public static final String POS_DEFENDER_KEY = "defender"; //后卫
    public static final String POS_MIDFIELDER_KEY = "midfielder"; //中场
    public static final String POS_DEFENDER_FORWARD_KEY = "defenderforward"; //攻击型中场.
    public static final String POS_FORWARD_KEY = "forward"; //前锋

    @JSONField(name="team_a")
    public List<Player2> teamA;

    @JSONField(name="team_b")
    public List<Player2> teamB;

    public List<Player2> goalkeepers;
    public List<Player2> defenders;
    public List<Player2> midfielders;
    public List<Player2> defenderForwards;
    public List<Player2> forwards;

    public List<Player2> goalkeepersB;
    public List<Player2> defendersB;
    public List<Player2> midfieldersB;
    public List<Player2> defenderForwardsB;
    public List<Player2> forwardsB;

    /**
     * Size cap for each outfield line after rebalancing; goalkeepers are never moved.
     */
    public static int maxPlayersPerLine = 3;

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
        // Overflow moves backward: the front players of a line go to the end of the line behind
        // it. With a cap of 3 and 5 forwards, the first two join defenderForwards.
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

    /**
     * Overflow moves forward: the last players of a line go to the front of the line ahead. With 5
     * defenders, the last two become the first midfielders.
     */
    public void rebalanceTeamADefenders() {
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

    public static void sortByPosition(List<Player2> input, List<Player2> gkout, List<Player2> lbout, List<Player2> mfout, List<Player2> dfout, List<Player2> fout) {
        for (Player2 p : input) {
            // Matching ignores case. A position outside the five keys puts the player in no list.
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
    public final Pair<List<Player2>, List<Player2>> splitList(List<Player2> from, List<Player2> to) {
        try {
            if (from == null || to == null)
                return null;

            // The threshold of 4 is fixed and does not follow maxPlayersPerLine.
            if (from.size() <= 4) //只有四个内容，没必要拆分。
                return null;

            // Only an empty target is filled; otherwise nothing moves and null is returned.
            if (to.size() > 0) //拆分的不是空的
                return null;

            // If from holds 6, the first 2 move to to and from keeps the last 4. The pair holds
            // these same two lists.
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
        // Defenders spread forward first, then forwards spread back, so the second pass can push
        // defenders above the cap again. Any exception is swallowed, and moves already made stay.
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

        // The lists are not cleared first, so calling this again adds every player a second time.
        if (teamA != null)
            sortByPosition(teamA, goalkeepers, defenders, midfielders, defenderForwards, forwards);
        if (teamB != null)
            sortByPosition(teamB, goalkeepersB, defendersB, midfieldersB, defenderForwardsB, forwardsB);

        rebalanceTeamA();
        rebalanceTeamB();
    }

    public void setTeamA(List<Player2> teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(List<Player2> teamB) {
        this.teamB = teamB;
    }

    public void setGoalkeepers(List<Player2> goalkeepers) {
        this.goalkeepers = goalkeepers;
    }

    public void setDefenders(List<Player2> defenders) {
        this.defenders = defenders;
    }

    public void setDefenderForwards(List<Player2> defenderForwards) {
        this.defenderForwards = defenderForwards;
    }

    public void setDefendersB(List<Player2> defendersB) {
        this.defendersB = defendersB;
    }

    public void setDefenderForwardsB(List<Player2> defenderForwardsB) {
        this.defenderForwardsB = defenderForwardsB;
    }

    public void setForwards(List<Player2> forwards) {
        this.forwards = forwards;
    }

    public void setForwardsB(List<Player2> forwardsB) {
        this.forwardsB = forwardsB;
    }

    public void setGoalkeepersB(List<Player2> goalkeepersB) {
        this.goalkeepersB = goalkeepersB;
    }

    public void setMidfielders(List<Player2> midfielders) {
        this.midfielders = midfielders;
    }

    public void setMidfieldersB(List<Player2> midfieldersB) {
        this.midfieldersB = midfieldersB;
    }

    public List<Player2> getTeamA() {
        return teamA;
    }

    public List<Player2> getDefenders() {
        return defenders;
    }

    public List<Player2> getDefenderForwards() {
        return defenderForwards;
    }

    public List<Player2> getForwards() {
        return forwards;
    }

    public List<Player2> getGoalkeepers() {
        return goalkeepers;
    }

    public List<Player2> getMidfielders() {
        return midfielders;
    }

    public List<Player2> getTeamB() {
        return teamB;
    }

    public List<Player2> getDefendersB() {
        return defendersB;
    }

    public List<Player2> getDefenderForwardsB() {
        return defenderForwardsB;
    }

    public List<Player2> getForwardsB() {
        return forwardsB;
    }

    public List<Player2> getGoalkeepersB() {
        return goalkeepersB;
    }

    public List<Player2> getMidfieldersB() {
        return midfieldersB;
    }
}
