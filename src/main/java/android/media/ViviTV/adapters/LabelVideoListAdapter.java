/*
 * Keeps a growing list of a label's VideoInfo items. loadMore fetches the next page on
 * MainApp.backgroundExecutor and parses the JSON text with Gson into a MovieListResult. On the
 * main thread it appends the items and notifies only the inserted range. page and pageCount track
 * progress, and the loading flag stops overlapping requests. Binding fills whichever optional
 * views the layout has and loads the poster through extraCallback or Picasso. It also hands focus
 * once to the position set through ChildFocusAdapter.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiResult;
import unnamed.ApiUrls;
import unnamed.ChildFocusAdapter;
import unnamed.KeyHandler;
import unnamed.LabelInfo;
import unnamed.MarkFormatter;
import unnamed.MovieListResult;
import unnamed.VideoInfo;

/**
 * One row of a label's videos. It loads them page by page from the label list (movie_list_label)
 * as the row asks for more, and remembers which item should take the focus when the row is entered
 * from another row.
 */
public class LabelVideoListAdapter extends RecyclerView.Adapter<LabelVideoListAdapter.VideoHolder> implements ChildFocusAdapter {

    /**
     * Lets the screen draw the posters itself.
     */
    public interface ExtraCallback {
        void loadPoster(ImageView posterView, VideoInfo videoInfo);
    }

    /**
     * Told around each page load.
     */
    public interface AdapterCallback {
        void onShowDialog();

        void onItemsLoaded();

        /**
         * closeActivity: nothing could be loaded for an empty row.
         */
        void onDismissDialog(boolean closeActivity);
    }

    public interface OnItemFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public final Context context;
    public final List<VideoInfo> videos;
    public final int layoutId;
    public LabelInfo label;
    public ExtraCallback extraCallback;
    public AdapterCallback adapterCallback;
    public KeyHandler keyHandler;
    public View.OnClickListener clickListener;
    public OnItemFocusChangeListener focusChangeListener;
    /**
     * The last page loaded; 0 before the first.
     */
    public int page = 0;
    /**
     * -1 means no page count is known yet, and hasMore treats that as more to load.
     */
    public int pageCount = -1;
    public boolean loading = false;
    /**
     * -1 means no item is waiting to take focus.
     */
    public int selectedPosition = -1;

    public LabelVideoListAdapter(Context context, List<VideoInfo> videos, int layoutId) {
        this.context = context;
        // A given list is kept and appended to directly, so the caller sees the loaded items in
        // its own list.
        this.videos = videos == null ? new ArrayList<VideoInfo>() : videos;
        this.layoutId = layoutId;
    }

    public VideoInfo getVideo(int position) {
        // Returns null instead of throwing for an out-of-range position.
        return position >= 0 && position < videos.size() ? videos.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void clearSelectedPosition() {
        selectedPosition = -1;
    }

    public boolean hasMore() {
        // Example: page 2 of pageCount 3 gives true, page 3 of 3 gives false, and before any load
        // (pageCount -1) gives true.
        return pageCount < 0 || page < pageCount;
    }

    /**
     * Loads the next page of the label's videos unless a load runs or all pages are in.
     */
    public void loadMore() {
        if (loading || label == null || !hasMore()) {
            return;
        }
        // The flag is set before the task starts, so a call made while this page is loading
        // returns at the first check.
        loading = true;
        final int nextPage = page + 1;
        // The dialog callbacks wrap only the first page. Later pages load without them.
        final boolean first = nextPage == 1;
        if (first && adapterCallback != null) {
            adapterCallback.onShowDialog();
        }
        new AsyncTask<Void, Integer, MovieListResult>() {
            @Override
            public MovieListResult doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put("label", String.valueOf(label.id));
                params.put("page", String.valueOf(nextPage));
                ApiResult result = VideoCateBiz.loadVideoList(ApiUrls.getMovieListLabelUrl(), params, context);
                // A missing result, or data that is not a String, is treated the same as a failed
                // parse: the task returns null.
                if (result == null || !(result.getData() instanceof String)) {
                    return null;
                }
                try {
                    return new Gson().fromJson((String) result.getData(), MovieListResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(MovieListResult result) {
                // This runs on the main thread. loading is cleared even on failure, and since page
                // only advances on a non-null result, the next loadMore retries the same page.
                loading = false;
                boolean added = result != null && result.items != null && !result.items.isEmpty();
                // A parsed result advances page and takes the server's pageCount even when it has
                // no items. Example: page 1 with pageCount 0 makes hasMore false.
                if (result != null) {
                    page = nextPage;
                    pageCount = result.pageCount;
                }
                if (added) {
                    // Items go in after the existing ones. Example: with 20 held and 20 arriving,
                    // positions 20 to 39 are reported as inserted.
                    int start = videos.size();
                    videos.addAll(result.items);
                    notifyItemRangeInserted(start, result.items.size());
                }
                if (first && adapterCallback != null) {
                    // closeActivity is true when the first page brought no items, whether the load
                    // failed or the label is empty.
                    adapterCallback.onDismissDialog(!added);
                }
                if (added && adapterCallback != null) {
                    adapterCallback.onItemsLoaded();
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setFocusable(true);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        final VideoInfo video = videos.get(position);
        holder.titleView.setText(video.getTitle());
        if (holder.gradeView != null) {
            holder.gradeView.setText(MarkFormatter.format(video.getMark()));
        }
        if (holder.vipMark != null) {
            // A vipType of exactly 1 hides the mark; every other value shows it.
            holder.vipMark.setVisibility(video.getVipType() == 1 ? View.GONE : View.VISIBLE);
        }
        if (holder.sourceView != null) {
            holder.sourceView.setVisibility(video.isSrYes() ? View.VISIBLE : View.GONE);
        }
        // When set, extraCallback replaces the Picasso loading below entirely.
        if (extraCallback != null) {
            extraCallback.loadPoster(holder.posterView, video);
        } else if (TextUtils.isEmpty(video.getImageUrl())) {
            Picasso.with(context).load(R.drawable.default_film_img).into(holder.posterView);
        } else {
            Picasso.with(context).load(video.getImageUrl()).error(R.drawable.default_film_img).into(holder.posterView);
        }
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnKeyListener(keyHandler);
        // The listener reads focusChangeListener when focus changes, so one assigned after binding
        // still takes effect.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // The request is one-shot. Resetting to -1 keeps later binds of the same position from
        // taking focus again.
        if (position == selectedPosition) {
            holder.itemView.requestFocus();
            selectedPosition = -1;
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView posterView;
        public final TextView titleView;
        /**
         * gradeView, vipMark and sourceView may be null because layoutId varies, and bind checks
         * each one. The layout must contain the poster and title views, which are used unchecked.
         */
        public final TextView gradeView;
        public final View vipMark;
        public final View sourceView;

        public VideoHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.poster);
            titleView = view.findViewById(R.id.title);
            gradeView = view.findViewById(R.id.grade);
            vipMark = view.findViewById(R.id.vip_mark);
            sourceView = view.findViewById(R.id.source);
        }
    }
}
