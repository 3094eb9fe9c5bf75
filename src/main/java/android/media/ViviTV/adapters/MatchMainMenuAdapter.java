/*
 * Shows a menu of matches, one row per MatchEntry with team names and logos, the competition name
 * and logo, a start time or live marker, and a subscription icon. onBindViewHolder joins the
 * entry's date and time, reformats them with formatTime for the live check, and prefers the date
 * converted by DateUtils for the shown text. Clicks are reported by row position through
 * OnMenuItemListener, which may be null.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.R;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.MatchEntry;
import unnamed.MatchUtils;

/**
 * 赛事信息列表
 */
public class MatchMainMenuAdapter extends RecyclerView.Adapter<MatchMainMenuAdapter.ItemViewHolder> {

    public final List<MatchEntry> items;
    public final OnMenuItemListener listener;
    public       int               selectedPosition = -1;

    public MatchMainMenuAdapter(List<MatchEntry> items, OnMenuItemListener listener) {
        this.items = items;

        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_main_menu_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Parses text in the "yyyy-MM-dd HH:mm:ss" layout and rewrites it as "yyyy/MM/dd HH:mm",
     * dropping the seconds. Input that does not fit the first pattern prints a stack trace and
     * returns null. New formatters are built on each call because SimpleDateFormat keeps mutable
     * state.
     */
    public static String formatTime(String time) {
        DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date = formatter1.parse(time);
            return formatter2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MatchEntry entry = items.get(position);
        holder.teamAName.setText(entry.getHomeName());
        holder.teamBName.setText(entry.getAwayName());
        holder.cupName.setText(trimCupName(entry.getCupName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time, not read again on click.
                    listener.onItemClick(position);
                }
            }
        });
        // Date and time are joined with one space to match the parse pattern's layout.
        String datetime1  = entry.getDate() + " " + entry.getTime();
        String formatted  = formatTime(datetime1);
        // Starts as the reformatted value, which is shown only if DateUtils cannot convert the
        // date.
        String date_final = formatted;
        String date       = DateUtils.convertDateFormat(entry.getDate(), false);
        if (date != null) {
            // With a converted date, the raw time is appended unchanged, so the shown time keeps
            // the entry's own format.
            date_final = date + " " + entry.getTime();
        }
        holder.matchTime.setText(date_final);

        // The live check uses the formatTime result, not the displayed text. A live row hides the
        // time and shows the live label instead.
        if (MatchUtils.isLive(formatted)) {
            holder.liveText.setVisibility(View.VISIBLE);
            holder.matchTime.setVisibility(View.GONE);
        } else {
            holder.liveText.setVisibility(View.GONE);
            holder.matchTime.setVisibility(View.VISIBLE);
        }

        ImageLoader.load(holder.teamALogo, entry.getHomeLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(holder.teamBLogo, entry.getAwayLogo(), R.drawable.bg_loading_dialog);
        ImageLoader.load(holder.cupLogo, entry.getCupLogo(), R.drawable.bg_loading_dialog);

        // Both branches set visibility so a recycled row doesn't keep a stale icon.
        if (MatchUtils.isSubscribed(entry)) {
            holder.subIcon.setVisibility(View.VISIBLE);
        } else {
            holder.subIcon.setVisibility(View.GONE);
        }
    }

    // 去掉赛事名称开头的 "Brazil" 前缀
    public final String trimCupName(String cupName) {
        // A limit of 2 splits at the first space only. "Brazil Serie A" gives "Serie A", while
        // "Brazil" alone or "Brazilian Cup" is returned as is.
        String[] parts = cupName.split(" ", 2);
        return parts.length > 0 && parts[0].equals("Brazil") && parts.length > 1 ? parts[1] : cupName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public  TextView  teamAName, teamBName, matchTime, cupName, liveText;
        public  ImageView teamALogo, teamBLogo, cupLogo, subIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);

            teamAName = itemView.findViewById(R.id.tv_match_main_menu_team_a);
            teamBName = itemView.findViewById(R.id.tv_match_main_menu_team_b);

            teamALogo = itemView.findViewById(R.id.iv_match_main_menu_team_a);
            teamBLogo = itemView.findViewById(R.id.iv_match_main_menu_team_b);

            cupLogo = itemView.findViewById(R.id.iv_match_main_menu_cup);

            matchTime = itemView.findViewById(R.id.tv_match_main_menu_time);
            liveText  = itemView.findViewById(R.id.tv_match_main_menu_live);
            cupName   = itemView.findViewById(R.id.tv_match_main_menu_cup);
            subIcon   = itemView.findViewById(R.id.iv_match_main_menu_sub);

        }


    }

    public interface OnMenuItemListener {
        void onItemClick(int position);

        void onItemFocus(int position);

        void onItemKey(View view, int position, KeyEvent event, int event2);
    }
}
