/*
 * Shows the league table for one match id in a vertical list with dividers. onCreateView sets up
 * the list and then, if setMatchId supplied a non-empty id beforehand, creates a
 * LeagueTableAdapter that loads its own rows and reports keys and loading back here. Without an id
 * only the empty view shows. Up on the first row hands focus to requestFocusOnView, and
 * loadContent picks the first row, the empty view or the list as the focus target.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.match.LeagueTableAdapter;
import android.media.ViviTV.databinding.LayoutLeagueTableFragmentBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import unnamed.KeyEventHelper;

public class LeagueTableFragment extends BaseSlaveFragment implements RecyclerAdapterPTR.OnItemKeyListener, RecyclerAdapterPTR.OnLoadListener {
    public LayoutLeagueTableFragmentBinding binding;
    /**
     * Read only in setupTable during onCreateView, so it must be set before the view is created.
     * Changing it later does not reload the table.
     */
    public String matchId = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = LayoutLeagueTableFragmentBinding.inflate(inflater, null, false);

        // Hidden up front, and setupTable then sets it again for either outcome.
        binding.tvNoData.setVisibility(View.GONE);
        attachUpKeyListener(binding.tvNoData);

        // The layout manager and divider must exist before setupTable attaches the adapter.
        setupRecycler();

        setupTable();
        return binding.rootView;
    }

    /**
     * Focuses the first row if rows exist. If the empty view shows, it focuses the empty view.
     * Otherwise it focuses the list itself.
     */
    @Override
    public void loadContent() {
        View v;
        if (binding.rvLeagueTable.getChildCount() > 0) {
            v = binding.rvLeagueTable.getChildAt(0);
        } else {
            if (binding.tvNoData.getVisibility() == View.VISIBLE) {
                v = binding.tvNoData;
            } else {
                v = binding.rvLeagueTable;
            }
        }
        v.requestFocus();
    }

    public final void setupRecycler() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_height_6dp));
        binding.rvLeagueTable.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLeagueTable.setLayoutManager(lm);

    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    private void setupTable() {
        // With a null or empty id no adapter is attached. updateEmptyView treats a missing adapter
        // as empty, so the empty view stays visible.
        if (TextUtils.isEmpty(matchId)) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvNoData.setVisibility(View.GONE);
        // Starts from an empty list, and loadData fills it.
        LeagueTableAdapter adapter = new LeagueTableAdapter(getContext(), new ArrayList<>());
        adapter.layoutId = R.layout.league_table_row_match_details;
        binding.rvLeagueTable.setAdapter(adapter);

        // These flags are set before loadData(true) so that the first load sees them.
        adapter.focusable = true;
        adapter.loadMoreEnabled = true;
        adapter.leagueId = this.matchId == null ? "" : this.matchId;
        adapter.refreshEnabled = true;
        adapter.loadData(true);

        // The key and load listeners are attached only after loading has started.
        adapter.keyListener = this;
        adapter.loadListener = this;
    }

    @Override
    public boolean onItemKey(View view, int keyCode, KeyEvent event) {
        // getChildAdapterPosition limits this to adapter position 0. Up on any other row returns
        // false, so the list moves focus to the row above as usual.
        if (binding.rvLeagueTable.getChildAdapterPosition(view) == 0 && KeyEventHelper.isUpKey(keyCode, event)) {
            return requestFocusOnView();
        }
        return false;
    }

    @Override
    public void updateEmptyView() {
        // Shows the empty view when there is no adapter or it has zero items. For example, after
        // setupTable returns early for an empty id, the adapter is null and the view is shown.
        binding.tvNoData.setVisibility(binding.rvLeagueTable.getAdapter() == null || binding.rvLeagueTable.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean interceptLoad() {
        // Returns false for every load.
        return false;
    }

    @Override
    public void onLoadFinished(boolean success) {

    }

    @Override
    public void onLoadStarted() {
    }
}
