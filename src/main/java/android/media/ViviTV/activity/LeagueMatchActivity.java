/*
 * Lists the matches of a league chosen from the left menu of the match schedule screen it extends.
 * Each league id gets its own adapter, which is created and starts loading on first use and is
 * then cached. Switching back to a league reuses the adapter and the data it already holds. A
 * refresh hides the progress bar and scrolls to the first match that has not yet started. Clicking
 * a match opens playback, and pressing left on an item sends focus back to the menu.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.match.LeagueMatchAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.KeyEventHelper;
import unnamed.MatchDetail;
import unnamed.MatchEntry;
import unnamed.TeamInfo;

public class LeagueMatchActivity extends MatchScheduleActivity implements RecyclerAdapterPTR.OnItemKeyListener, RecyclerAdapterPTR.OnItemClickListener<MatchDetail>, RecyclerAdapterPTR.LoadListener {
    /**
     * Keyed by league id. Entries are only ever added, so every adapter created stays here for the
     * life of the activity.
     */
    public HashMap<String, LeagueMatchAdapter> adapters = new HashMap<>();

    @Override
    public boolean onItemKey(View v, int keyCode, KeyEvent event) {
        // The key is consumed only when it is a left key and the menu actually took focus;
        // otherwise the list handles it normally.
        return KeyEventHelper.isLeftKey(keyCode, event)
                && this.requestLeftMenuFocus();
    }

    @Override
    public void onMatchSelected(TeamInfo m) {
        showLeagueMatches(m);
    }

    @Override
    public void onMatchClicked(TeamInfo m) {
        if (m == null) return;
        // The progress bar is shown only on click. onRefresh hides it again.
        this.progressBar.setVisibility(View.VISIBLE);
        showLeagueMatches(m);
    }

    @Override
    public void onMatchesLoaded(List<TeamInfo> matches) {
        if (matches == null || matches.isEmpty()) return;
        // The first loaded league is shown at once, without turning on the progress bar.
        showLeagueMatches(matches.get(0));
    }

    @Override
    public void onLoadComplete(boolean failed) {

    }

    @Override
    public void setHeaderText(String t) {
        // The argument is ignored and a fixed header is always shown.
        super.setHeaderText("List of competitions");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleAndBackButton("Championships");
    }

    public final void showLeagueMatches(TeamInfo m) {
        String leagueId = m.getLeagueId();
        LeagueMatchAdapter adapter;
        // A cached adapter is reused without starting a new load. setAdapter below puts it into
        // the list in either case.
        if (this.adapters.get(leagueId) != null) {
            adapter = this.adapters.get(leagueId);
        } else {
            adapter = new LeagueMatchAdapter(this, new ArrayList<>());
            adapter.pullToRefresh = true;
            adapter.loadMore = true;
            adapter.leagueId = leagueId;
            adapter.labelProvider = m;
            adapter.loadListener = this;
            adapter.autoLoad = true;
            adapter.selectionListener = this;
            this.adapters.put(leagueId, adapter);
            // All listeners except focusListener are set before the initial load starts.
            // focusListener is assigned right after it.
            adapter.loadInitial(true);
            adapter.focusListener = this;
        }
        matchRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, int pos, MatchDetail rt) {
        if (rt == null) return;
        MatchEntry entry = new MatchEntry(rt);
        // The clicked detail is wrapped in a MatchEntry and passed to the playback screen as the
        // matchItem extra.
        Intent it = new Intent(this, MatchPlayActivity.class);
        it.putExtra("matchItem", entry);
        this.startActivity(it);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        this.progressBar.setVisibility(View.GONE);

        this.scrollToCurrentMatch();
    }

    public final void scrollToCurrentMatch() {
        // Does nothing unless a LeagueMatchAdapter with at least one match is attached.
        if (matchRecycler.getAdapter() == null || !(matchRecycler.getAdapter() instanceof LeagueMatchAdapter)) return;
        LeagueMatchAdapter lma = (LeagueMatchAdapter) matchRecycler.getAdapter();
        List<MatchDetail> matches = lma.getData();
        if (matches == null || matches.isEmpty()) return;

        long cur = System.currentTimeMillis();
        int pos = -1;
        for (int i = 0; i < matches.size(); ++i) {
            // startTime is in seconds
            MatchDetail m = matches.get(i);
            // Multiplying by 1000L gives milliseconds in long arithmetic, so a start of
            // 1,700,000,000 s becomes 1,700,000,000,000 ms. If every match has already started,
            // pos stays -1 and the list does not scroll.
            long t = m.getStartTime() * 1000L;
            if (t > cur) {
                // first match that starts after the current time
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            matchRecycler.scrollToPosition(pos);
        }
    }

    @Override
    public boolean isLoadEnabled() {
        return true;
    }
}
