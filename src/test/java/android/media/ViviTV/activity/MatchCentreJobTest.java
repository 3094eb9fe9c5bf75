/*
 * Robolectric tests for the football screens. They cover a match's details and league table tabs,
 * the home match tab's nearby list and buttons, and the all-event date menu. They also cover the
 * league table screen and MatchCache's one-hour expiry for nearby matches. MatchCache keeps static
 * match and league lists, so forgetCachedLists empties both before each test; otherwise one test's
 * cached list would answer the next without a fetch.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.adapters.MatchMainMenuAdapter;
import android.media.ViviTV.adapters.match.LeagueTableAdapter;
import android.media.ViviTV.fragmens.HomeMatchItemFragment;
import android.media.ViviTV.fragmens.LeagueTableFragment;
import android.media.ViviTV.fragmens.MatchGoalCardUpLeaveFragment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MatchCache;
import unnamed.MatchEntry;
import unnamed.SportEvent;
import unnamed.TeamInfo;

/**
 * The home match tab's nearby matches and buttons, the date menu, the league table screen and a
 * match's details, from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Before
    public void forgetCachedLists() {
        // Passing null empties each list, so each test's first fetch reaches the server.
        MatchCache.cacheMatches(null);
        MatchCache.cacheLeagues(null);
    }

    @Test
    public void matchScreenShowsTheEventsTimeline() throws Exception {
        MatchEntry entry = new MatchEntry();
        entry.id = "301";
        entry.home = "Harbour FC";
        entry.away = "Lighthouse United";
        entry.date = "2020-01-01";
        entry.time = "19:00:00";
        // The entry travels as a serializable extra under the "matchItem" key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchPlayActivity.class).putExtra("matchItem", entry);
        MatchPlayActivity activity = Robolectric.buildActivity(MatchPlayActivity.class, intent).setup().get();
        // The four pages appear once the details have loaded; index 1 is the league table and
        // index 3 the goals and cards.
        PagesServer.until(() -> activity.pages.size() == 4);
        assertEquals("Harbour FC", activity.binding.homeTeamName.getText().toString());
        MatchGoalCardUpLeaveFragment goals = (MatchGoalCardUpLeaveFragment) activity.pages.get(3);
        assertEquals(5, goals.matchDetails.getGoalItems().size());
        // 4801 is the season id carried in the match details.
        assertEquals("4801", activity.details.getSeasonId());

        // the league table tab: the season's standings, a header row first
        activity.binding.tabs.check(android.media.ViviTV.R.id.rb_league_table);
        LeagueTableFragment table = (LeagueTableFragment) activity.pages.get(1);
        PagesServer.until(() -> table.binding != null && table.binding.rvLeagueTable.getAdapter() != null
                && table.binding.rvLeagueTable.getAdapter().getItemCount() == 5);
        LeagueTableAdapter rows = (LeagueTableAdapter) table.binding.rvLeagueTable.getAdapter();
        assertEquals("Harbour FC", rows.getItem(1).getName());
    }

    @Test
    public void homeMatchTabShowsNearbyMatchesAndOpensItsScreens() throws Exception {
        // A bare FragmentActivity hosts the tab, so the fragment runs outside the home screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMatchItemFragment tab = new HomeMatchItemFragment();
        // commitNow attaches the fragment synchronously, so its view exists when the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // yesterday to the day after tomorrow: today's two and tomorrow's two, by time
        PagesServer.until(() -> tab.matchItems.size() == 4);
        assertEquals("Dune City", tab.matchItems.get(0).home);
        assertEquals("Pine Town", tab.matchItems.get(2).away);
        // A position has a view holder only after the list has laid it out.
        PagesServer.until(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        MatchMainMenuAdapter.ItemViewHolder row = (MatchMainMenuAdapter.ItemViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Harbour FC", row.teamBName.getText().toString());

        // the three menu buttons take the remote's focus
        assertTrue(tab.binding.tvMatchMainLeftAll.isFocusable() && tab.binding.tvMatchMainLeftAll2.getHeight() > 0);
        tab.binding.tvMatchMainLeftAll.performClick();
        // getNextStartedActivity returns the recorded starts in order, so each click's intent is
        // read straight after that click.
        Intent all = shadowOf(host).getNextStartedActivity();
        assertEquals(MatchAllProEventActivity.class.getName(), all.getComponent().getClassName());
        // The two leagues the tab loaded are passed on as a serializable list.
        assertEquals(2, ((List<?>) all.getSerializableExtra("leagues")).size());
        tab.binding.tvMatchMainLeftSchedule.performClick();
        assertEquals(LeagueMatchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tab.binding.tvMatchMainLeftAll2.performClick();
        assertEquals(LeagueTableActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dateMenuShowsTheChosenDaysMatches() throws Exception {
        ArrayList<TeamInfo> leagues = new ArrayList<>();
        // MatchCache loads the league list, and the callback collects it so the activity receives
        // the same list the tab would pass.
        MatchCache.fetchLeagues(false, new MatchCache.LeagueListCallback() {
            @Override
            public void onLeagueList(List<TeamInfo> list) {
                leagues.addAll(list);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        PagesServer.until(() -> !leagues.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchAllEventActivity.class).putExtra("leagues", leagues);
        MatchAllEventActivity activity = Robolectric.buildActivity(MatchAllEventActivity.class, intent).setup().get();
        // The first wait sees today's two matches.
        PagesServer.until(() -> activity.matchItems.size() == 2);
        assertEquals("Dune City", activity.matchItems.get(0).home);

        // past the focus the menu gives today's row after 500 ms (fetches run one after another)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // three days back: row 12 of the 31 (today is row 15)
        activity.selectDate(12);
        // The old list also has two items, so the wait also requires Harbour FC first to be sure
        // the chosen day's list has replaced it. Row 12 is three days before today's row 15.
        PagesServer.until(() -> activity.matchItems.size() == 2 && "Harbour FC".equals(activity.matchItems.get(0).home));
        assertEquals("Bay Rovers", activity.matchItems.get(0).away);
        assertEquals("Lighthouse United", activity.matchItems.get(1).home);
    }

    @Test
    public void leagueTableScreenShowsTheFirstLeaguesStandings() throws Exception {
        LeagueTableActivity activity = Robolectric.buildActivity(LeagueTableActivity.class).setup().get();
        // Five rows are the header plus four teams.
        PagesServer.until(() -> activity.matchRecycler.getAdapter() != null
                && activity.matchRecycler.getAdapter().getItemCount() == 5);
        // Two leagues fill the left menu; the first one's standings show, and its name appears in
        // dateText.
        assertEquals(2, activity.leftMenuAdapter.getItemCount());
        assertEquals("Coastal League", activity.dateText.getText().toString());
        LeagueTableAdapter table = (LeagueTableAdapter) activity.matchRecycler.getAdapter();
        assertEquals("Harbour FC", table.getItem(1).getName());
        // With 6 points, the top team sits at index 1, under the header.
        assertEquals(6, table.getItem(1).getPoints());
    }

    @Test
    public void nearbyMatchesAreKeptForAnHour() throws Exception {
        // The list is empty but not null, so it still counts as a cached answer; the test then
        // ages it by moving matchCacheTime back.
        List<SportEvent> kept = new ArrayList<>();
        MatchCache.cacheMatches(kept);
        List<List<SportEvent>> answers = new ArrayList<>();
        MatchCache.MatchListCallback callback = new MatchCache.MatchListCallback() {
            @Override
            public void onMatchList(List<SportEvent> list) {
                answers.add(list);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        // stored 59 minutes ago: still answered from the cache
        MatchCache.matchCacheTime -= 59 * 60_000L;
        // At 59 minutes old, the cache answers synchronously with the very same object, so
        // answers.get(0) is readable at once.
        MatchCache.fetchMatchesNear(true, callback);
        assertSame(kept, answers.get(0));

        // an hour old: asked of the server again
        MatchCache.matchCacheTime -= 60_000L;
        // At 60 minutes old the cache has expired, so the answer arrives later from the server,
        // which the wait allows for.
        MatchCache.fetchMatchesNear(true, callback);
        PagesServer.until(() -> answers.size() == 2);
        assertEquals(4, answers.get(1).size());
        // The fresh server list becomes the new cached list.
        assertSame(answers.get(1), MatchCache.getMatchCache());
    }
}
