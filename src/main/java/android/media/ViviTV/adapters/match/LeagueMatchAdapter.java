/*
 * Lists a league's matches page by page and fills one row per match. loadData passes the
 * configured leagueId and the page number to MatchApi.fetchLeagueMatches. Any match without a
 * league name gets one from the label provider, and the list is returned. Failures record a result
 * code and return null. onBindItem fills team names and logos, a time string from the shared
 * calendar and the short weekday names loaded in the constructor, the score or "VS", completion
 * text and a subscription icon. leagueId must be set before data is loaded, since it is passed to
 * the fetch as is.
 */
package android.media.ViviTV.adapters.match;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ImageLoader;
import unnamed.MatchApi;
import unnamed.MatchDetail;
import unnamed.MatchUtils;
import unnamed.TeamInfo;

public class LeagueMatchAdapter extends RecyclerAdapterPTR<LeagueMatchAdapter.ViewHolderLeagueMatch, MatchDetail> {

    /**
     * Source of the fallback league name in loadData; when it is null, matches with a blank league
     * name get an empty string instead.
     */
    public TeamInfo labelProvider;

    /**
     * One calendar in the application's time zone, reused for every row and handed to formatTime
     * instead of a new instance per bind.
     */
    public Calendar calendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
    public String leagueId;
    public String[] weekdayNames;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");

    @Override
    public int getItemLayoutId() {
        return R.layout.league_match_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolderLeagueMatch(view);
    }

    @Override
    public void onBindItem(ViewHolderLeagueMatch holder, int position) {
        MatchDetail match = getItem(position);
        // formatTime gets the shared calendar and the weekday names, so the shown day and time
        // follow the application's time zone.
        String date = match.formatTime(calendar, weekdayNames);
        holder.teamANameView.setText(match.getHomeTeamName());
        holder.teamBNameView.setText(match.getAwayTeamName());
        holder.dateView.setText(date);
        // A score appears only for completed matches, e.g. home 2 and away 1 gives "2 : 1"; any
        // match not complete shows "VS".
        String result = match.isComplete() ? String.format(Locale.CHINA,
                "%d : %d", match.getHomeScore(), match.getAwayScore()) : "VS";
        holder.resultView.setText(result);
        holder.completeView.setText(match.isComplete() ?
                R.string.match_complete_yes : R.string.match_complete_no);

        // Both logos use the same drawable while loading.
        ImageLoader.load(holder.teamALogoView, match.getHomeLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(holder.teamBLogoView, match.getAwayLogo(), R.drawable.bg_loading_dialog);

        // GONE rather than INVISIBLE, so unsubscribed rows keep no space for the icon.
        holder.subIconView.setVisibility(MatchUtils.isSubscribed(match.getMatchId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<MatchDetail> loadData(int page, int pageSize) {
        MatchApi.Result<List<MatchDetail>> result = MatchApi.fetchLeagueMatches(leagueId, page);
        if (result != null) {
            if (result.getCode() == 0) {
                List<MatchDetail> data = result.getData();
                if(data != null ){
                    for(int i = 0; i < data.size(); i++){
                        MatchDetail matchDetail = data.get(i);
                        // League names are filled in place on the returned objects, so every
                        // non-null list leaves here with a league name set.
                        if(TextUtils.isEmpty(matchDetail.getLeagueName())){
                            matchDetail.setLeagueName(labelProvider != null ? labelProvider.getLeague() : "");
                        }
                    }
                }
                // On code 0 the data is returned as is, even when it is null, and no result code
                // is set on this path.
                return data;
            } else {
                setResultCode(result.getCode());
            }
        } else {
            setResultCode(-1004);
        }
        return null;
    }

    public void setLabelProvider(TeamInfo labelProvider) {
        this.labelProvider = labelProvider;
    }

    public static class ViewHolderLeagueMatch extends RecyclerView.ViewHolder {

        public TextView teamANameView;
        public TextView teamBNameView;
        public ImageView teamALogoView;
        public ImageView teamBLogoView;
        public TextView dateView;
        public TextView completeView;
        public ImageView subIconView;
        public TextView resultView;

        public ViewHolderLeagueMatch(@NonNull View itemView) {
            super(itemView);
            teamANameView = itemView.findViewById(R.id.tv_match_main_menu_team_a);
            teamBNameView = itemView.findViewById(R.id.tv_match_main_menu_team_b);
            teamALogoView = itemView.findViewById(R.id.iv_match_main_menu_team_a);
            teamBLogoView = itemView.findViewById(R.id.iv_match_main_menu_team_b);
            dateView = itemView.findViewById(R.id.tv_date_time);
            completeView = itemView.findViewById(R.id.tv_match_main_menu_complete);
            subIconView = itemView.findViewById(R.id.iv_match_main_menu_sub);
            resultView = itemView.findViewById(R.id.tv_match_result_point);
        }
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public LeagueMatchAdapter(Context context, List<MatchDetail> list) {
        super(context, list);
        // Short weekday names are read once from resources here and passed to every formatTime
        // call.
        weekdayNames = context.getResources().getStringArray(R.array.day_of_week_lite);
    }

}
