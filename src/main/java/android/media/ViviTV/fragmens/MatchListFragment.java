/*
 * Lists the matches from MatchDetailsData in a vertical list with dividers, and gives the adapter
 * the header MatchEntry as its default info. setMatchData and setHeader must be called before
 * onCreateView, which binds the list once. Empty or missing data shows only the empty view. Up
 * from the first row hands focus to requestFocusOnView, and the fragment consumes no other item
 * events.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.BaseRecyclerViewAdapter;
import android.media.ViviTV.adapters.MatchListAdapter;
import android.media.ViviTV.databinding.LayoutMatchListBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.KeyEventHelper;
import unnamed.MatchDetail;
import unnamed.MatchDetailsData;
import unnamed.MatchEntry;

public class MatchListFragment extends BaseSlaveFragment implements BaseRecyclerViewAdapter.OnItemEventListener<MatchDetail> {
    public LayoutMatchListBinding binding;

    public MatchDetailsData matchData;
    public MatchEntry header;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutMatchListBinding.inflate(inflater, null, false);
        // The empty view gets the up-key handling that onItemKey gives to the first row.
        attachUpKeyListener(binding.tvNoData);
        setupRecycler();
        bindMatchList();
        return binding.rootLayout;
    }

    @Override
    public void loadContent() {
        // When rows are laid out, neither branch runs, so this method requests no focus.
        if (binding.tvNoData.getVisibility() == View.VISIBLE) {
            binding.tvNoData.requestFocus();
        } else if (binding.rvMatchList.getChildCount() <= 0) {
            binding.rvMatchList.requestFocus();
        }
    }

    private void bindMatchList() {

        // Missing data, a missing match list and an empty one all lead to the empty view with no
        // adapter.
        if (matchData == null || matchData.getMatchList() == null || matchData.getMatchList().isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }

        binding.tvNoData.setVisibility(View.GONE);

        MatchListAdapter adapter = new MatchListAdapter(getActivity(), matchData.getMatchList());
        // The header is null here if setHeader was not called first.
        adapter.defaultInfo = header;
        adapter.keyHandlingEnabled = true;
        adapter.itemEventListener = this;
        binding.rvMatchList.setAdapter(adapter);
    }

    private void setupRecycler() {
        binding.rvMatchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_height_6dp));
        binding.rvMatchList.addItemDecoration(dividerItemDecoration);
    }

    public void setMatchData(MatchDetailsData matchData) {
        this.matchData = matchData;
    }

    public void setHeader(MatchEntry header) {
        this.header = header;
    }

    @Override
    public boolean onItemClick(View view, int position, MatchDetail item) {
        return false;
    }

    @Override
    public boolean onItemFocusChange(View view, int position, MatchDetail item, boolean hasFocus) {
        return false;
    }

    @Override
    public boolean onItemLongClick(View view, int position, MatchDetail item) {
        return false;
    }

    @Override
    public boolean onItemKey(View view, int position, MatchDetail item, int keyCode, KeyEvent event) {
        // Only position 0 hands focus away on Up. Later rows return false, so focus moves to the
        // row above.
        if (position == 0 && KeyEventHelper.isUpKey(keyCode, event)) {
            return requestFocusOnView();
        }
        return false;
    }
}
