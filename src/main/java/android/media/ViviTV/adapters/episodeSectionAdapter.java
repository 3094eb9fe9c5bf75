/*
 * Shows a video source's episodes grouped by season in a RecyclerView, flattening each season into
 * a title row followed by its file rows in one list. The kind of each entry decides the row type:
 * strings become title rows and everything else becomes an episode button. The adapter keeps the
 * selected file id. Clicking an episode stores that id, redraws every row so only matching buttons
 * look selected, and sends the file to the ScreenListener callback. selectEpisode sets the same id
 * from outside without calling back.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenListener;
import unnamed.SeasonInfo;
import unnamed.VideoSource;

public class episodeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_EPISODE = 1;
    public static final int VIEW_TYPE_TITLE = 0;
    /**
     * Mixed list built once in the constructor. For example, season A with files f1 and f2 plus
     * season B with f3 gives [A, f1, f2, B, f3], with view types 0, 1, 1, 0, 1.
     */
    public final List<Object> items = new ArrayList();
    public final ScreenListener.Callback listener;
    /**
     * File id of the selected episode; -1 selects nothing unless some file uses that id.
     */
    public int selectedEpisode = -1;

    public episodeSectionAdapter(VideoSource videoSource, ScreenListener.Callback callback) {
        this.listener = callback;
        for (SeasonInfo seasonInfo : videoSource.getSeasons()) {
            this.items.add(seasonInfo.getSeasonName());
            this.items.addAll(seasonInfo.getFiles());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Only season names are stored as strings, so the class of the entry is enough to tell the
        // two row kinds apart.
        if (this.items.get(position) instanceof String) {
            return VIEW_TYPE_TITLE;
        }
        return 1;
    }

    public boolean isSeasonTitle(int position) {
        return getItemViewType(position) == VIEW_TYPE_TITLE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder pairing each view type with its holder class.
        if (holder instanceof SeasonTitleViewHolder) {
            ((SeasonTitleViewHolder) holder).bindTitle((String) this.items.get(position));
        }else {
            ((EpisodeViewHolder) holder).bind((SeasonInfo.SeasonFile) this.items.get(position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season_title, parent, false);
            return new SeasonTitleViewHolder(titleView);
        }else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_button, parent, false);
            return new EpisodeViewHolder(root);
        }
    }

    /**
     * Redraws the whole list because the row of the previous selection is not tracked.
     */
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

        public void bind(final SeasonInfo.SeasonFile season) {
            this.button.setText(String.valueOf(season.getName()));
            this.button.setSelected(season.getFileId() == episodeSectionAdapter.this.selectedEpisode);
            // The listener is set on every bind, since a recycled button must report the file it
            // now shows, not the one it showed before.
            this.button.setOnClickListener(v -> onEpisodeClick(season,v));
        }

        public final void onEpisodeClick(final SeasonInfo.SeasonFile season, View view) {
            episodeSectionAdapter.this.selectedEpisode = season.getFileId();
            episodeSectionAdapter.this.notifyDataSetChanged();
            // The screen is told of the chosen file as the episode it plays.
            episodeSectionAdapter.this.listener.onEpisodeSelected(season.toVideoSet());
        }
    }

    public class SeasonTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SeasonTitleViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        public void bindTitle(String title) {
            this.titleView.setText(title);
        }
    }
}
