/*
 * A SelectableAdapter over a list of seasons. Count, items and ids come straight from the list.
 * getItemView inflates or reuses a row, writes the season name, and marks the name selected when
 * its position equals getSelectedPosition.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The list of an album's seasons, one name a row; the season shown is the selected row.
 */
public class QuarterlyListAdapter extends SelectableAdapter {
    public final Context context;
    public final List<SeasonInfo> seasons;

    public QuarterlyListAdapter(Context context, List<SeasonInfo> seasons) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes to it reach this
        // adapter.
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return seasons == null ? 0 : seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSelectedBackgroundRes() {
        // Returns the same drawable as getNormalBackgroundRes, so the row background is the same
        // in both states and selection shows only through the name's selected flag.
        return R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public int getNormalBackgroundRes() {
        return R.drawable.drawable_bg_episode_list_item_normal;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_quarterly_list_item, parent, false);
        TextView name = view.findViewById(R.id.tv_name_layout_quarterly_list_item);
        name.setText(seasons.get(position).getSeasonName());
        // Set on every bind, so a recycled row cannot keep the selected look of the row it showed
        // before.
        name.setSelected(position == getSelectedPosition());
        return view;
    }
}
