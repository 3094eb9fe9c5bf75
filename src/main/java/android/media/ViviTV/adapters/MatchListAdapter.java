/*
 * Binds a list of match results into RecyclerView rows, each showing both teams' logos and names,
 * the score, the date and a competition label. The adapter passes each row's data, its index and
 * the shared defaultInfo entry to MatchViewHolder.bind, which does every view update. defaultInfo
 * supplies the competition label for rows whose own league name is empty.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import unnamed.ImageLoader;
import unnamed.MatchDetail;
import unnamed.MatchEntry;

public class MatchListAdapter extends BaseRecyclerViewAdapter<MatchListAdapter.MatchViewHolder, MatchDetail> {
    /**
     * Fallback competition source, read at bind time, so a new value only reaches rows bound after
     * it is set.
     */
    public MatchEntry defaultInfo;

    public void setDefaultInfo(MatchEntry defaultInfo) {
        this.defaultInfo = defaultInfo;
    }

    public MatchListAdapter(Context context, List<MatchDetail> channelData) {
        super(context, channelData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_match_details_match_item;
    }

    @Override
    public MatchViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View itemView) {
        return new MatchViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NonNull MatchViewHolder holder, int index, MatchDetail data) {
        // The index is passed so the holder can alternate row backgrounds.
        holder.bind(data, index, defaultInfo);
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout  leftWrapper;
        public TextView  championship;
        public TextView  homeTeamName;
        public ImageView homeLogo;
        public TextView  point;
        public ImageView awayLogo;
        public TextView  awayTeamName;
        public TextView  confrontationDate;


        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            leftWrapper       = itemView.findViewById(R.id.rl_left_wrapper);
            homeTeamName      = itemView.findViewById(R.id.tv_home_team_name);
            homeLogo          = itemView.findViewById(R.id.iv_home_logo);
            point             = itemView.findViewById(R.id.tv_point);
            awayLogo          = itemView.findViewById(R.id.iv_away_logo);
            awayTeamName      = itemView.findViewById(R.id.tv_away_team_name);
            confrontationDate = itemView.findViewById(R.id.tv_confrontation_date);
            championship      = itemView.findViewById(R.id.tv_confrontation_championship);
        }


        /**
         * Returns early on null data, so the recycled row keeps whatever it showed before.
         */
        public void bind(MatchDetail data, int index, MatchEntry defaultInfo) {
            if (data == null) {
                return;
            }

            // Even rows (0, 2, 4...) get the header drawable and odd rows the plain item drawable,
            // giving a striped list.
            if (index % 2 == 0) {
                itemView.setBackgroundResource(R.drawable.bg_league_table_item_header);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_league_table_item_or_match_item);
            }
            ImageLoader.load(homeLogo, data.getHomeLogo(), R.drawable.bg_loading_dialog);
            ImageLoader.load(awayLogo, data.getAwayLogo(), R.drawable.bg_loading_dialog);
            homeTeamName.setText(data.getHomeTeamName());
            awayTeamName.setText(data.getAwayTeamName());
            // The locale is fixed so the digits don't follow the device locale; a home score of 2
            // and an away score of 1 show as "2 : 1".
            point.setText(String.format(Locale.CHINA, "%d : %d", data.getHomeScore(), data.getAwayScore()));
            confrontationDate.setText(data.getConfrontationDate());
            String championshipName = data.getLeagueName();
            // Label order is the row's league name, then the default entry's cup name, then empty
            // text.
            if (!TextUtils.isEmpty(championshipName)) {
                championship.setText(championshipName);
            } else if (defaultInfo != null && !TextUtils.isEmpty(defaultInfo.getCupName())) {
                championship.setText(defaultInfo.getCupName());
            } else {
                // Cleared explicitly so a recycled row does not keep a previous row's label.
                championship.setText("");
            }
        }
    }
}
