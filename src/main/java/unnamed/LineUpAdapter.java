/*
 * Feeds a list with one row per player, inflating a new row or rebinding a recycled one; a null
 * player list gives no rows.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.MatchPlayerItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * One line of a line-up: each player's picture, shirt number and name.
 */
public class LineUpAdapter extends BaseAdapter {
    public final Context context;
    public final List<LineupPlayer> players;

    public LineUpAdapter(Context context, List<LineupPlayer> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public int getCount() {
        return players == null ? 0 : players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind assumes a recycled view was inflated from this same row layout.
        MatchPlayerItemBinding binding = convertView == null
                ? MatchPlayerItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : MatchPlayerItemBinding.bind(convertView);
        LineupPlayer player = players.get(position);
        binding.tvName.setText(player.getName());
        // String.valueOf is needed, because setText(int) would read the number as a string
        // resource id.
        binding.tvShirtNumber.setText(String.valueOf(player.getShirtNumber()));
        ImageLoader.load(binding.ivPlayerLogo, player.getImage(), R.drawable.bg_loading_dialog);
        return binding.getRoot();
    }
}
