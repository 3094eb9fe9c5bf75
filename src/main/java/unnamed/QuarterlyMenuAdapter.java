/*
 * The adapter for a season spinner. Each row is a TextView inflated from item_for_season_spinner
 * that holds the season's name, the list is used as passed in, and item ids are positions.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The seasons of a video in a drop-down menu, one name a row.
 */
public class QuarterlyMenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<SeasonInfo> seasons;

    public QuarterlyMenuAdapter(Context context, List<SeasonInfo> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView. Otherwise a new row is inflated, and
        // its root is cast to TextView, so the layout's root must be a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_for_season_spinner, parent, false);
        view.setText(seasons.get(position).getSeasonName());
        return view;
    }
}
