/*
 * Shows a match's line-ups as rows of columns of player lists, the home team in one container and
 * the away team in another, under a header with both team names and logos. onCreateView reads
 * matchDetails and header once, so their setters must be called first. Each position group becomes
 * its own ListView added in code, and the empty view stays visible unless the squads exist and are
 * not empty. loadContent does nothing, so opening this page moves no focus.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutMatchLineUpBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.LineUpAdapter;
import unnamed.MatchDetailsData;
import unnamed.MatchEntry;
import unnamed.LineupPlayer;
import unnamed.TeamSquads;

public class MatchLineUpFragment extends BaseSlaveFragment {
    public LayoutMatchLineUpBinding binding;
    public MatchDetailsData matchDetails;
    public MatchEntry header;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutMatchLineUpBinding.inflate(inflater, null, false);

        bindLineUp();

        bindHeader();
        return binding.rootLayout;
    }

    @Override
    public void loadContent() {
    }

    /**
     * Each call builds a new ListView and appends it to the container, so the order of calls sets
     * the order of the columns. Columns have a fixed width from dimen_33dp_sw_320_dp, wrap their
     * height and are centred vertically.
     */
    public final void addPlayerColumn(LinearLayout listContainer, List<LineupPlayer> list, int listId, boolean leftSide) {
        ListView team = new ListView(getActivity());
        team.setVerticalScrollBarEnabled(false);
        team.setSelector(R.drawable.drawable_transparent);
        team.setDivider(getResources().getDrawable(R.drawable.divider_height_6dp));

        team.setId(listId);
        team.setAdapter(new LineUpAdapter(getActivity(), list));

        int w = getResources().getDimensionPixelOffset(R.dimen.dimen_33dp_sw_320_dp);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        listContainer.addView(team, llp);
    }

    public MatchDetailsData getMatchDetails() {
        return matchDetails;
    }

    public final void bindLineUp() {
        // Shown first so that each early return below leaves the empty view visible.
        binding.tvNoData.setVisibility(View.VISIBLE);
        if (matchDetails == null || matchDetails.getTeamSquads() == null) {
            return;
        }
        TeamSquads team = matchDetails.getTeamSquads();
        // Squads that exist but are empty also leave only the empty view.
        if (team.isEmptyTeams()) {
            return;
        }

        binding.tvNoData.setVisibility(View.GONE);

        // Home team
        addPlayerColumn(binding.llLeft, team.getGoalkeepers(), R.id.listGoalkeeper, true);
        // The home side adds its groups from goalkeepers to forwards.
        addPlayerColumn(binding.llLeft, team.getDefenders(), R.id.listDefender, true);
        addPlayerColumn(binding.llLeft, team.getMidfielders(), R.id.listMidfielder, true);
        addPlayerColumn(binding.llLeft, team.getDefenderForwards(), R.id.listDefenderForward, true);
        addPlayerColumn(binding.llLeft, team.getForwards(), R.id.listForward, true);

        // Away team
        addPlayerColumn(binding.llRight, team.getForwardsB(), R.id.listForward, false);
        // The away side adds the same groups in reverse order, from forwards to goalkeepers, which
        // mirrors the home side.
        addPlayerColumn(binding.llRight, team.getDefenderForwardsB(), R.id.listDefenderForward, false);
        addPlayerColumn(binding.llRight, team.getMidfieldersB(), R.id.listMidfielder, false);
        addPlayerColumn(binding.llRight, team.getDefendersB(), R.id.listDefender, false);
        addPlayerColumn(binding.llRight, team.getGoalkeepersB(), R.id.listGoalkeeper, false);
    }

    /**
     * Without a header, the team names and logos keep whatever the layout shows.
     */
    private void bindHeader() {
        if (header == null) {
            return;
        }

        binding.tvHomeTeamName.setText(header.getHomeName());
        binding.tvAwayTeamName.setText(header.getAwayName());

        ImageLoader.load(binding.ivLogoHome, header.getHomeLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(binding.ivLogoAway, header.getAwayLogo(), R.drawable.bg_loading_dialog);

    }

    public void setMatchDetails(MatchDetailsData matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setHeader(MatchEntry header) {
        this.header = header;
    }
}
