/*
 * Shows league standings using the same pattern as the league match screen: one adapter per league
 * id, created with loading on first selection, cached, and reused after that. Clicking a menu
 * entry shows the progress bar until onRefresh hides it. The first loaded league is displayed
 * straight away, and pressing left on a row hands focus back to the menu.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.match.LeagueTableAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.KeyEventHelper;
import unnamed.TeamInfo;

public class LeagueTableActivity extends MatchScheduleActivity implements RecyclerAdapterPTR.OnItemKeyListener, RecyclerAdapterPTR.LoadListener {
    public HashMap<String, LeagueTableAdapter> adapters = new HashMap<>();

    @Override
    public boolean onItemKey(View v, int keyCode, KeyEvent event) {
        // The key is consumed only when it is a left key and the menu accepted focus.
        return KeyEventHelper.isLeftKey(keyCode, event) && this.requestLeftMenuFocus();
    }

    @Override
    public void onMatchSelected(TeamInfo m) {
        this.showLeagueTable(m);
    }

    @Override
    public void onMatchClicked(TeamInfo m) {
        if (m == null) return;
        this.progressBar.setVisibility(View.VISIBLE);
        this.showLeagueTable(m);
    }

    @Override
    public void onMatchesLoaded(List<TeamInfo> matches) {
        if (matches == null || matches.isEmpty()) return;
        this.showLeagueTable(matches.get(0));
    }

    @Override
    public void onLoadComplete(boolean failed) {

    }

    @Override
    public void setHeaderText(String t) {
        // The argument is ignored in favour of a fixed header.
        super.setHeaderText("League Stage");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleAndBackButton("Classification");
    }

    private void showLeagueTable(TeamInfo m) {
        String leagueId = m.getLeagueId();
        LeagueTableAdapter adapter;
        if (this.adapters.get(leagueId) != null) {
            adapter = this.adapters.get(leagueId);
        } else {
            adapter = new LeagueTableAdapter(this, new ArrayList<>());
            adapter.pullToRefresh = true;
            adapter.loadMore = true;
            adapter.leagueId = leagueId;
            adapter.autoLoad = true;
            this.adapters.put(leagueId, adapter);
            // Here loadListener and focusListener are assigned only after loadInitial has been
            // called. If loadInitial reported back synchronously, these fields would not yet be
            // set.
            adapter.loadInitial(true);
            adapter.loadListener = this;
            adapter.focusListener = this;
        }
        matchRecycler.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Only hides the progress bar; unlike the match list, it does not scroll to any position.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoadEnabled() {
        return true;
    }
}
