/*
 * Shows a video source's sets as a flat list of episode buttons in a RecyclerView, with no season
 * titles. The selected set is tracked by its file id parsed to an int. Clicking a button stores
 * that id, redraws all rows to update the selected state, and passes the set to the ScreenListener
 * callback. selectEpisode changes the selection without calling back.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenListener;
import unnamed.VideoSet;
import unnamed.VideoSource;

public class episodeSectionAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled once from the source in the constructor, so sets the source gains later are not
     * shown.
     */
    public final List<VideoSet> items = new ArrayList();
    public final ScreenListener.Callback listener;
    public int selectedEpisode = -1;

    public episodeSectionAdapterV2(VideoSource videoSource, ScreenListener.Callback callback) {
        this.listener = callback;
        this.items.addAll(videoSource.getSets());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Uses the default type for every position, so each row is an episode button and the cast
        // in onBindViewHolder holds.
        return super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder holder2 = (EpisodeViewHolder) holder;
        holder2.bind(this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_button, parent, false);
        return new EpisodeViewHolder(root);
    }

    public void selectEpisode(int fileId) {
        this.selectedEpisode = fileId;
        notifyDataSetChanged();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public EpisodeViewHolder(View view) {
            super(view);
            this.button = (Button) view.findViewById(R.id.btn_episode);
        }

        public void bind(final VideoSet episode) {
            this.button.setText(String.valueOf(episode.getSetName()));
            // Integer.parseInt throws NumberFormatException for a file id that is not a decimal
            // integer, so binding needs numeric ids.
            this.button.setSelected(Integer.parseInt(episode.getFileId()) == episodeSectionAdapterV2.this.selectedEpisode);
            this.button.setOnClickListener(v -> onEpisodeClick(episode, v));
        }

        public final void onEpisodeClick(VideoSet episode, View view) {
            // Same parse as in bind, so any set that was bound can also be clicked.
            episodeSectionAdapterV2.this.selectedEpisode = Integer.parseInt(episode.getFileId());
            episodeSectionAdapterV2.this.notifyDataSetChanged();
            episodeSectionAdapterV2.this.listener.onEpisodeSelected(episode);
        }
    }
}
