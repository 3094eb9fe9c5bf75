package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.ViviTV.adapters.match.LeagueTableAdapter;
import android.media.ViviTV.fragmens.LeagueTableFragment;
import android.media.ViviTV.fragmens.MatchGoalCardUpLeaveFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MatchEntry;

/** M1: a match's details and its league's table from the server, in its screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void matchScreenShowsTheEventsTimeline() throws Exception {
        MatchEntry entry = new MatchEntry();
        entry.id = "301";
        entry.home = "Harbour FC";
        entry.away = "Lighthouse United";
        entry.date = "2020-01-01";
        entry.time = "19:00:00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchPlayActivity.class).putExtra("matchItem", entry);
        MatchPlayActivity activity = Robolectric.buildActivity(MatchPlayActivity.class, intent).setup().get();
        PagesServer.until(() -> activity.pages.size() == 4);
        assertEquals("Harbour FC", activity.binding.homeTeamName.getText().toString());
        MatchGoalCardUpLeaveFragment goals = (MatchGoalCardUpLeaveFragment) activity.pages.get(3);
        assertEquals(5, goals.matchDetails.getGoalItems().size());
        assertEquals("4801", activity.details.getSeasonId());

        // the league table tab: the season's standings, a header row first
        activity.binding.tabs.check(android.media.ViviTV.R.id.rb_league_table);
        LeagueTableFragment table = (LeagueTableFragment) activity.pages.get(1);
        PagesServer.until(() -> table.binding != null && table.binding.rvLeagueTable.getAdapter() != null
                && table.binding.rvLeagueTable.getAdapter().getItemCount() == 5);
        LeagueTableAdapter rows = (LeagueTableAdapter) table.binding.rvLeagueTable.getAdapter();
        assertEquals("Harbour FC", rows.getItem(1).getName());
    }
}
