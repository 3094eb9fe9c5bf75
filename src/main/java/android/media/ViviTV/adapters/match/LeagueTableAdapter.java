/*
 * Shows a league standings table in which every row is either a header or a team. loadData fetches
 * the whole table for leagueId in one request and merges any team-info map from the result's extra
 * into teamLogos. It records the result code and returns the rows only when the code is 0. Each
 * row is drawn by the holder's bindRow. Header rows get column titles and the group name, and team
 * rows get position, name, results, goals and points. The team logo comes from teamLogos, keyed by
 * the team's id. teamLogos is only added to, so logos from earlier loads stay available to later
 * binds.
 */
package android.media.ViviTV.adapters.match;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import unnamed.MatchApi;
import unnamed.TeamInfo2;
import unnamed.TeamStanding;

public class LeagueTableAdapter extends RecyclerAdapterPTR<LeagueTableAdapter.ViewHolderLeagueTableItem, TeamStanding> {

    public String leagueId;

    /**
     * Keys are team ids as strings, matching String.valueOf(standing.getId()) in loadLogo. Entries
     * are never removed; a later load replaces entries with the same key.
     */
    public HashMap<String, TeamInfo2> teamLogos = new HashMap<>();

    /**
     * Zero selects the default row layout. Any custom layout must hold every view id the holder
     * looks up, or those fields will be null when bound.
     */
    public int layoutId = 0;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId(){
        return this.layoutId;
    }

    /**
     * Kept for getString when header rows build their slash-prefixed titles.
     */
    public Context context;

    @Override
    public int getItemLayoutId() {
        return layoutId == 0 ? R.layout.league_table_row : layoutId;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolderLeagueTableItem(view);
    }

    @Override
    public void onBindItem(ViewHolderLeagueTableItem holder, int position) {
        holder.bindRow(getItem(position));
    }

    @Override
    public List<TeamStanding> loadData(int page, int pageSize) {
        // page and pageSize are unused; the whole table comes in one call.
        MatchApi.Result<List<TeamStanding>> result = MatchApi.fetchLeagueTables(leagueId);
        if(result == null){
            // A null result records -1001 and leaves teamLogos unchanged.
            setResultCode(-1001);
            return null;
        }
        HashMap<String, TeamInfo2> map;
        // extra is expected to map id strings to TeamInfo2. The cast is unchecked, and any other
        // type is dropped, leaving existing logos in place.
        if(result.getExtra() instanceof HashMap){
            map = (HashMap<String, TeamInfo2>) result.getExtra();
        }else{
            map = null;
        }
        // Logos are merged before the code check, so a result with a non-zero code still adds its
        // team info.
        if(map != null){
            this.teamLogos.putAll(map);
        }
        // The code is recorded for every non-null result, success included, so a later successful
        // load sets 0 again.
        setResultCode(result.getCode());
        if(result.getCode() == 0){
            return result.getData();
        }
        return null;
    }

    /**
     * Inner, not static, so rows can read the adapter's teamLogos and context.
     */
    public class ViewHolderLeagueTableItem extends RecyclerView.ViewHolder{

        public LinearLayout headerLayout;
        public TextView headerText;
        public ImageView logoView;
        public TextView positionText;
        public TextView nameText;
        public TextView playedText;
        public TextView victoryText;
        public TextView equalText;
        public TextView failText;
        public TextView goalForText;
        public TextView goalAgainstText;
        public TextView differenceText;
        public TextView pointsText;

        public ViewHolderLeagueTableItem(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.ll_left);
            headerText = itemView.findViewById(R.id.tv_header);
            logoView = itemView.findViewById(R.id.iv_logo);
            positionText = itemView.findViewById(R.id.tv_position);
            nameText = itemView.findViewById(R.id.tv_name);
            playedText = itemView.findViewById(R.id.tv_played_count);
            victoryText = itemView.findViewById(R.id.tv_victory_count);
            equalText = itemView.findViewById(R.id.tv_equal_count);
            failText = itemView.findViewById(R.id.tv_fail_count);
            goalForText = itemView.findViewById(R.id.tv_gain_goal_count);
            goalAgainstText = itemView.findViewById(R.id.tv_lose_goal_count);
            differenceText = itemView.findViewById(R.id.tv_difference);
            pointsText = itemView.findViewById(R.id.tv_points);
        }

        /**
         * Uses the placeholder drawable when the id has no entry, the entry is null or its logo is
         * empty. Setting it explicitly replaces any logo left by the team this recycled row showed
         * before.
         */
        public final void loadLogo(TeamStanding standing){
            String teamName = String.valueOf(standing.getId());
            String logo = "";
            if(teamLogos.containsKey(teamName)){
                TeamInfo2 teamDetail = teamLogos.get(teamName);
                if(teamDetail != null && !TextUtils.isEmpty(teamDetail.getLogo())){
                    logo = teamDetail.getLogo();
                }
            }
            if(TextUtils.isEmpty(logo)){
                logoView.setImageResource(R.drawable.bg_loading_dialog);
            }else{
                // Picasso shows the placeholder until the image arrives and scales it to the 24dp
                // dimension on both sides.
                Picasso.with(itemView.getContext()).load(logo).placeholder(R.drawable.bg_loading_dialog)
                        .resizeDimen(R.dimen.dimen_24dp_sw_320_dp,
                                R.dimen.dimen_24dp_sw_320_dp).into(logoView);
            }
        }

        public void bindRow(TeamStanding standing){
            // Team rows with an odd position use the item background; headers and even positions
            // use the header background. For example, position 3 is drawn with the item background
            // and position 4 with the header background.
            itemView.setBackgroundResource(!standing.isHeader() && standing.getPosition() % 2 != 0 ?
                    R.drawable.bg_league_table_item_or_match_item : R.drawable.bg_league_table_item_header
            );
            // INVISIBLE keeps the hidden view's space, so header and team rows keep the same
            // column widths.
            headerLayout.setVisibility(standing.isHeader() ? View.INVISIBLE : View.VISIBLE);
            headerText.setVisibility(standing.isHeader() ? View.VISIBLE : View.INVISIBLE);
            if(standing.isHeader()){
                headerText.setText(standing.getName());
                playedText.setText(R.string.league_tbl_total);
                victoryText.setText(R.string.league_tbl_win);
                // The slash prefixes make adjacent columns read as win/draw/loss and goals
                // for/against, in both header and team rows.
                equalText.setText("/" + context.getString(R.string.league_tbl_equal));
                failText.setText("/" + context.getString(R.string.league_tbl_fail));
                goalForText.setText(R.string.league_tbl_goal_count);
                goalAgainstText.setText("/" + context.getString(R.string.league_tbl_goal_count_lose));
                differenceText.setText(R.string.league_tbl_goal_difference);
                pointsText.setText(R.string.league_tbl_points);
            }else {
                // A position of 0 falls back to the adapter index, which starts at 0 and counts
                // header rows too; for example, the third row shows 2.
                int position = standing.getPosition() == 0 ? getAdapterPosition() :
                        standing.getPosition();
                positionText.setText(String.valueOf(position));
                nameText.setText(standing.getName());
                playedText.setText(String.valueOf(standing.getMatchesPlayed()));
                victoryText.setText(String.valueOf(standing.getSeasonWinsOverall()));
                equalText.setText("/" + String.valueOf(standing.getSeasonDrawsOverall()));
                failText.setText("/" + String.valueOf(standing.getSeasonLossesOverall()));
                goalForText.setText(String.valueOf(standing.getSeasonGoals()));
                goalAgainstText.setText("/" + String.valueOf(standing.getSeasonConceded()));
                differenceText.setText(String.valueOf(standing.getSeasonGoalDifference()));
                pointsText.setText(String.valueOf(standing.getPoints()));
                loadLogo(standing);
            }
        }
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public LeagueTableAdapter(Context context, List<TeamStanding> q) {
        super(context, q);
        this.context = context;
    }

}
