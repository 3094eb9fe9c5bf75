/*
 * Reads match-centre data through MatchApi from the pages server that the rule provides. Each call
 * returns a Result whose code is 0 on success or the HTTP status on failure. The Result also
 * carries the parsed data and, for league tables, a map of teams in getExtra.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.activity.PagesServer;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The match centre's data as MatchApi reads it from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchApiTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void eventsOfOneMinuteShareATimelineEntryWithEachSideApart() {
        MatchApi.Result<MatchDetailsData> result = MatchApi.fetchMatch("301");
        assertEquals(0, result.getCode());
        List<GoalItem> items = result.getData().getGoalItems();
        // minutes 12, 30 (a card each side), 58, 75, 81
        assertEquals(5, items.size());
        // Entries are in minute order, so index 1 is minute 30.
        GoalItem minute30 = items.get(1);
        assertEquals(30, minute30.getMinute());
        // The two cards of minute 30 are split by side, one in getTopEvents and the other in
        // getBottomEvents.
        assertEquals("Yellow", minute30.getTopEvents().get(0).getEventType());
        assertEquals("Lighthouse Defender 2", minute30.getBottomEvents().get(0).getDetail());
        assertEquals(1, result.getData().getTeamSquads().getGoalkeepers().size());
    }

    @Test
    public void leagueTableStartsWithAHeaderAndCarriesTheTeamsByIdText() {
        MatchApi.Result<List<TeamStanding>> result = MatchApi.fetchLeagueTables("4801");
        assertEquals(0, result.getCode());
        List<TeamStanding> rows = result.getData();
        assertTrue(rows.get(0).isHeader());
        // One header row plus four team rows.
        assertEquals(5, rows.size());
        Map<?, ?> teams = (Map<?, ?>) result.getExtra();
        // The extra map is keyed by the team id as text, so a row's int id is turned into a String
        // to look it up.
        assertTrue(teams.get(String.valueOf(rows.get(1).id)) instanceof TeamInfo2);
    }

    @Test
    public void anUnknownLeagueGivesTheHttpCode() {
        assertEquals(404, MatchApi.fetchLeagueTables("9999").getCode());
    }
}
