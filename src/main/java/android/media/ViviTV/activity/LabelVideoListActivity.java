/*
 * Shows one label's videos in a grid that grows a page at a time. onCreate reads the label from
 * the intent and finishes at once without it; otherwise it sets up the adapter and the grid's key
 * and click listeners, then loads the first page, and the key listener asks for further pages when
 * the focus hits the bottom edge. loadNextPage shares page, pageCount and loading as state: it
 * fetches page + 1 off the main thread, parses the JSON with Gson, and only on success advances
 * page and stores the server's page count. Only the first page shows a loading dialog, and only
 * the first page moves the focus into the grid when items arrived.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.databinding.LayoutActivityLabelVideoListBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.ApiResult;
import unnamed.ApiUrls;
import unnamed.GridKeyListener;
import unnamed.GridViewUtil;
import unnamed.LabelInfo;
import unnamed.MovieListResult;
import unnamed.VideoInfo;

/**
 * The videos of one label in a grid, loaded page by page from the label list (movie_list_label)
 * as the focus reaches the last row. A click opens the video. Opened with the wide-poster flag,
 * the items show the videos' wide posters.
 */
public class LabelVideoListActivity extends BaseActivity implements VideoListAdapter.ItemClickListener {
    public static final String EXTRA_LABEL = "videoLabelInfo";
    public static final String EXTRA_WIDE_POSTER = "widePoster";

    public LayoutActivityLabelVideoListBinding binding;
    public VideoListAdapter adapter;
    public LabelInfo label;
    public boolean widePoster;
    /**
     * The last page loaded; it is 0 before any page arrives, so the first request asks for page 1.
     */
    public int page = 0;
    /**
     * Stays -1 until the first answer arrives; while it is negative the count is unknown and
     * loadNextPage does not stop on it.
     */
    public int pageCount = -1;
    /**
     * Set while a request runs, so repeated bottom-edge key presses do not fetch the same page
     * twice.
     */
    public boolean loading = false;

    public static void start(Context context, LabelInfo label) {
        startWithFlag(context, label, false);
    }

    public static void startWithFlag(Context context, LabelInfo label, boolean widePoster) {
        // Both a null context and a null label start nothing, so callers need not check either.
        if (context == null || label == null) {
            return;
        }
        Intent intent = new Intent(context, LabelVideoListActivity.class);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_WIDE_POSTER, widePoster);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityLabelVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        // A missing extra, or one of another type, gives null, and the activity finishes before
        // any view is wired up, so label is non-null in every later method.
        Serializable extra = getIntent().getSerializableExtra(EXTRA_LABEL);
        label = extra instanceof LabelInfo ? (LabelInfo) extra : null;
        if (label == null) {
            finish();
            return;
        }
        widePoster = getIntent().getBooleanExtra(EXTRA_WIDE_POSTER, false);
        binding.tvLabelName.setText(label.getName());
        binding.tvNoDataTip.setVisibility(View.GONE);

        // The poster is replaced only when the flag is on and the video has a wide image; if that
        // image fails to load, the banner default is shown instead.
        adapter = new VideoListAdapter(this, null, false) {
            @Override
            public void onItemBound(ViewHolder holder, VideoInfo item, int position) {
                if (widePoster && !TextUtils.isEmpty(item.getWideImage())) {
                    Picasso.with(LabelVideoListActivity.this).load(item.getWideImage())
                            .error(R.drawable.ic_banner_default).into(holder.getPoster());
                }
            }
        };
        adapter.setItemClickListener(this);
        binding.gridView.setAdapter(adapter);
        GridViewUtil.setup(binding.gridView, this);
        binding.gridView.setOnKeyListener(new GridKeyListener(binding.gridView) {
            @Override
            public void onBottomEdge() {
                loadNextPage();
            }
        });
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof VideoInfo) {
                onItemClick(position, (VideoInfo) item);
            }
        });
        loadNextPage();
    }

    /**
     * Loads the next page unless a load runs or all pages are in.
     */
    public final void loadNextPage() {
        // Example: after page 3 of 3, page == pageCount == 3 and nothing more is asked; while
        // pageCount is still -1 the request goes through.
        if (loading || (pageCount >= 0 && page >= pageCount)) {
            return;
        }
        loading = true;
        // Fixed before the task starts, so both the background step and onPostExecute refer to the
        // same page; page itself only moves forward once the result is in.
        final int nextPage = page + 1;
        if (nextPage == 1) {
            showKeyDialog();
        }
        new AsyncTask<Void, Integer, MovieListResult>() {
            @Override
            public MovieListResult doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put("label", String.valueOf(label.id));
                params.put("page", String.valueOf(nextPage));
                ApiResult result = VideoCateBiz.loadVideoList(ApiUrls.getMovieListLabelUrl(), params, LabelVideoListActivity.this);
                // A body that is not a string counts as failure, as does JSON that Gson cannot
                // parse; both come back as null.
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
                // Cleared before the checks below, so a failed page can be asked for again on the
                // next bottom-edge press, with page unchanged.
                loading = false;
                if (nextPage == 1) {
                    dismissShownDialog();
                }
                // A failed load leaves page, pageCount and the empty-data tip as they were.
                if (isFinishing() || result == null) {
                    return;
                }
                page = nextPage;
                pageCount = result.pageCount;
                if (result.items != null) {
                    adapter.addItems(result.items);
                }
                // The tip depends on the total item count, so it shows only when nothing at all is
                // listed.
                binding.tvNoDataTip.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                if (nextPage == 1 && adapter.getCount() > 0) {
                    binding.gridView.requestFocus();
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public void onItemClick(int position, VideoInfo info) {
        ActivityNavigator.openVideo(this, info.getUiType(), info.getId());
    }
}
