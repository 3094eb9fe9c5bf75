/*
 * Shows each SeasonInfo's name and marks the row at selectedIndex as selected. Both a click and a
 * row gaining focus go into choose, which stores the new index, rebinds the whole strip and tells
 * the listener. The listener hears only real changes of selection; setSelectedIndex called from
 * outside updates the rows silently.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.SeasonInfo;

/**
 * The strip of a video's seasons: clicking one (or moving the focus onto it) chooses it.
 */
public class JmpQuarterlyListAdapter extends RecyclerView.Adapter<JmpQuarterlyListAdapter.QuarterlyHolder> {

    public interface OnQuarterlySelectedListener {
        void onQuarterlySelected(int quarterIndex);
    }

    public final Context context;
    public final List<SeasonInfo> seasons;
    public OnQuarterlySelectedListener quarterlySelectedListener;
    /**
     * Starts at 0, so the first season shows as selected before anything is chosen.
     */
    public int selectedIndex = 0;

    public JmpQuarterlyListAdapter(Context context, List<SeasonInfo> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full rebind is needed so the previously selected row clears its selected state as well
        // as the new one setting it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seasons == null ? 0 : seasons.size();
    }

    @NonNull
    @Override
    public QuarterlyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_quarterly_list_item, parent, false);
        view.setFocusable(true);
        return new QuarterlyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuarterlyHolder holder, int position) {
        holder.nameView.setText(seasons.get(position).getSeasonName());
        holder.itemView.setSelected(position == selectedIndex);
        // Both handlers read the position when the event fires, since the holder may have been
        // rebound since it was set up.
        View.OnClickListener choose = v -> choose(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(choose);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus does nothing. Moving the focus across the strip with the D-pad
            // therefore selects each season it passes.
            if (hasFocus) {
                choose(holder.getAdapterPosition());
            }
        });
    }

    public final void choose(int position) {
        // NO_POSITION (-1) and the already chosen index are ignored. Example: with 2 selected,
        // focusing row 2 does nothing, while focusing row 3 sets the index to 3 and calls
        // onQuarterlySelected(3).
        if (position < 0 || position == selectedIndex) {
            return;
        }
        setSelectedIndex(position);
        if (quarterlySelectedListener != null) {
            quarterlySelectedListener.onQuarterlySelected(position);
        }
    }

    public static class QuarterlyHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public QuarterlyHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name_layout_quarterly_list_item);
        }
    }
}
