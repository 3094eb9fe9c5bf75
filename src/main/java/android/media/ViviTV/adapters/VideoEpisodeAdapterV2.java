/*
 * Shows a video's episodes as focusable tiles, each labelled by its set name or, when that is
 * empty, by its sort number. The episodes list is filled either from VideoSet items or from season
 * files converted with toVideoSet, and setEpisodes replaces it. selectEpisode records the
 * play-record episode, and isSelected decides for each tile whether it is marked. Focus moves
 * store the view and position for the two getters and go to the listener, as clicks do.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeClickListener;
import unnamed.SeasonInfo;
import unnamed.VideoSet;

/**
 * The row of a video's episodes on its details page: each shows its number (or name); the
 * episode of the play record is marked. Clicks and the episode the focus moves to go to the
 * listener.
 */
public class VideoEpisodeAdapterV2 extends RecyclerView.Adapter<VideoEpisodeAdapterV2.ViewHolderEpisode> {

    public final Context context;
    /**
     * The constructors copy the given items into this list, so later changes to the caller's list
     * are not seen.
     */
    public final List<VideoSet> episodes = new ArrayList<>();
    public EpisodeClickListener<ViewHolderEpisode> listener;
    /**
     * -1 marks no episode by index.
     */
    public int selectedIndex = -1;
    public String selectedFileId;
    /**
     * Stays -1 until an episode gains focus, and becomes -1 again after setEpisodes.
     */
    public int focusedPosition = -1;
    public View focusedView;

    public VideoEpisodeAdapterV2(Context context, List<VideoSet> sets) {
        this.context = context;
        if (sets != null) {
            episodes.addAll(sets);
        }
    }

    /**
     * A season's files as episodes.
     */
    public VideoEpisodeAdapterV2(Context context, List<SeasonInfo.SeasonFile> files, boolean fromSeason) {
        this.context = context;
        setFiles(files);
    }

    private void setFiles(List<SeasonInfo.SeasonFile> files) {
        episodes.clear();
        if (files == null) {
            return;
        }
        for (SeasonInfo.SeasonFile file : files) {
            episodes.add(file.toVideoSet());
        }
    }

    public void setListener(EpisodeClickListener<ViewHolderEpisode> listener) {
        this.listener = listener;
    }

    public void setEpisodes(List<SeasonInfo.SeasonFile> files) {
        setFiles(files);
        // A position from the old list could point at a different episode, so it is cleared;
        // focusedView is left as it was.
        focusedPosition = -1;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public View getFocusedView() {
        return focusedView;
    }

    /**
     * Marks the recorded episode: by its file id when one of the episodes has it, else by index.
     */
    public void selectEpisode(int index, String fileId) {
        selectedIndex = index;
        selectedFileId = fileId;
        notifyDataSetChanged();
    }

    /**
     * A match by file id is used only when some episode carries selectedFileId; otherwise the
     * index decides. Example: with file ids A, B, C, selectEpisode(0, "B") marks position 1 only,
     * while "Z" or an empty id marks position 0. Each call scans the whole list.
     */
    public final boolean isSelected(int position) {
        VideoSet set = episodes.get(position);
        if (selectedFileId != null && !selectedFileId.isEmpty()) {
            for (VideoSet each : episodes) {
                if (selectedFileId.equals(each.getFileId())) {
                    return selectedFileId.equals(set.getFileId());
                }
            }
        }
        return position == selectedIndex;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @NonNull
    @Override
    public ViewHolderEpisode onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_episode_item_v2, parent, false);
        view.setFocusable(true);
        return new ViewHolderEpisode(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderEpisode holder, int position) {
        VideoSet set = episodes.get(position);
        // Example: a null or empty set name with sort id 7 shows "7" on both text views.
        String name = set.getSetName() == null || set.getSetName().isEmpty()
                ? String.valueOf(set.getFileSortId()) : set.getSetName();
        holder.nameView.setText(name);
        holder.smallNameView.setText(name);
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEpisodeClick(holder);
            }
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusedView = v;
                // The position is read at focus time, not taken from the bind argument, because
                // the tile may have moved since it was bound.
                focusedPosition = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onEpisodeSelected(focusedPosition);
                }
            }
        });
    }

    public static class ViewHolderEpisode extends RecyclerView.ViewHolder {
        public final ImageView background;
        public final TextView nameView;
        public final TextView smallNameView;

        public ViewHolderEpisode(View view) {
            super(view);
            background = view.findViewById(R.id.tv_set_name_layout_video_episode_item_bg);
            nameView = view.findViewById(R.id.tv_set_name_layout_video_episode_item_big);
            smallNameView = view.findViewById(R.id.tv_set_name_layout_video_episode_item_small);
        }
    }
}
