/*
 * Shows a match's goal and card entries in a horizontal list under a header with both team names
 * and logos. setMatchDetails and setHeader must be called before onCreateView, which reads each of
 * them once. When there are no goals, only the empty view shows and no adapter is attached. Up
 * from any item hands focus to requestFocusOnView, and the fragment consumes no other item events.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.BaseRecyclerViewAdapter;
import android.media.ViviTV.adapters.match.MatchGoalCardUpLeaveAdapter;
import android.media.ViviTV.databinding.LayoutMatchDetailsGoalCardBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import unnamed.GoalItem;
import unnamed.ImageLoader;
import unnamed.KeyEventHelper;
import unnamed.MatchDetailsData;
import unnamed.MatchEntry;

public class MatchGoalCardUpLeaveFragment extends BaseSlaveFragment implements View.OnKeyListener, BaseRecyclerViewAdapter.OnItemEventListener<GoalItem> {
    public LayoutMatchDetailsGoalCardBinding binding;
    public MatchDetailsData matchDetails;
    public MatchEntry header;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = LayoutMatchDetailsGoalCardBinding.inflate(inflater, null, false);
        // The empty view gets the same up-key handling that onItemKey gives to the list items.
        attachUpKeyListener(binding.tvNoData);

        // The horizontal manager is set before setupGoalList attaches the adapter.
        binding.rvGoalCardUpLeaveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setupGoalList();
        bindHeader();

        return binding.rootView;
    }

    @Override
    public void loadContent() {
        View v = binding.tvNoData;
        if (v.getVisibility() == View.VISIBLE) {
            v.requestFocus();
        } else {
            // Uses child indexes of laid-out views, not adapter positions. With five children, the
            // second child (index 1) takes focus. With fewer than two, the list itself takes
            // focus.
            View view = binding.rvGoalCardUpLeaveList.getChildCount() >= 2 ? binding.rvGoalCardUpLeaveList.getChildAt(1) : binding.rvGoalCardUpLeaveList;
            view.requestFocus();
        }
    }

    private void setupGoalList() {
        // Null details or no goals leave the empty view showing, with no adapter and no key
        // listener on the list.
        if (matchDetails == null || matchDetails.isEmptyGoals()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }

        binding.tvNoData.setVisibility(View.GONE);
        List<GoalItem> list = matchDetails.getGoalItems();
        MatchGoalCardUpLeaveAdapter adapter = new MatchGoalCardUpLeaveAdapter(getContext(), list);
        adapter.focusEnabled = true;
        adapter.itemEventListener = this;
        binding.rvGoalCardUpLeaveList.setAdapter(adapter);
        // onKey returns false for every key, so the list's own key handling still runs.
        binding.rvGoalCardUpLeaveList.setOnKeyListener(this);
    }

    @Override
    public boolean onItemClick(View view, int position, GoalItem item) {
        return false;
    }

    @Override
    public boolean onItemFocusChange(View view, int position, GoalItem item, boolean hasFocus) {
        return false;
    }

    @Override
    public boolean onItemLongClick(View view, int position, GoalItem item) {
        return false;
    }

    @Override
    public boolean onItemKey(View view, int position, GoalItem item, int keyCode, KeyEvent event) {
        // Applies to every item, not only the first, so Up always leaves this horizontal list.
        if (KeyEventHelper.isUpKey(keyCode, event)) {
            return requestFocusOnView();
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    public final void bindHeader() {
        // Without a header, the team names and logos keep whatever the layout shows.
        if (header == null) {
            return;
        }

        binding.tvHomeTeamName.setText(header.getHomeName());
        binding.tvAwayTeamName.setText(header.getAwayName());
        ImageLoader.load(binding.ivMatchPlayScoreTableLogoHome, header.getHomeLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(binding.ivMatchPlayScoreTableLogoAway, header.getAwayLogo(), R.drawable.bg_loading_dialog);
    }

    public final void focusFirstGoal() {
        // Does nothing while no child has been laid out.
        if (binding.rvGoalCardUpLeaveList.getChildCount() == 0) {
            return;
        }
        View goal = binding.rvGoalCardUpLeaveList.getChildAt(0);
        goal.requestFocus();
    }

    public final void scheduleFocusFirstGoal() {
        // The 300 ms delay gives the list time to lay out children before focusFirstGoal checks
        // for them, and it runs once.
        binding.rvGoalCardUpLeaveList.postDelayed(this::focusFirstGoal, 300);
    }

    public void setMatchDetails(MatchDetailsData matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setHeader(MatchEntry header) {
        this.header = header;
    }
}
