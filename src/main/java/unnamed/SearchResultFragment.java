/*
 * onKeyword clears the grid and asks for page 1. Pressing at the grid's bottom edge asks for the
 * next page. loadPage runs the search on the app's background executor and appends each page's
 * items to the adapter. The loading flag lets only one request run at a time, and pageCount, once
 * a reply gives it, stops requests past the last page.
 */
package unnamed;

import android.app.Fragment;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The results of the search screen's keyword: the search list's videos for it, page by page as
 * the focus reaches the last row, or a note that none matches. With the T9 keyboard the keyword's
 * digits are matched against the titles' letters.
 */
public class SearchResultFragment extends Fragment implements SearchActivityV3.SearchKeywordListener,
        VideoListAdapter.ItemClickListener {
    /**
     * The number of items asked for with each page.
     */
    public static final int PAGE_SIZE = 28;

    public GridView gridView;
    public TextView emptyText;
    public VideoListAdapter adapter;
    public String keyword = "";
    public int page = 0;
    /**
     * -1 means no reply has given a page count yet, so loadPage sets no upper bound.
     */
    public int pageCount = -1;
    /**
     * Cleared by onKeyword and by a reply for the current keyword, so a new keyword can search
     * while an old request is still running.
     */
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        gridView = view.findViewById(R.id.gv_search_result);
        emptyText = view.findViewById(R.id.tv_empty_search_result);
        adapter = new VideoListAdapter(getActivity(), null, true);
        adapter.setItemClickListener(this);
        gridView.setAdapter(adapter);
        GridViewUtil.setup(gridView, getActivity());
        gridView.setOnKeyListener(new GridKeyListener(gridView) {
            @Override
            public void onBottomEdge() {
                loadPage(page + 1);
            }
        });
        return view;
    }

    /**
     * A new keyword starts again from its first page.
     */
    @Override
    public void onKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        page = 0;
        pageCount = -1;
        loading = false;
        if (adapter != null) {
            // Drops the previous keyword's items, so the new results don't land below them.
            adapter.replaceItems(null);
        }
        loadPage(1);
    }

    public final void loadPage(final int pageNumber) {
        // With pageCount 3, a call for page 4 returns here. Before onCreateView the adapter is
        // null and nothing loads.
        if (loading || adapter == null || (pageCount >= 0 && pageNumber > pageCount)) {
            return;
        }
        loading = true;
        final String searched = keyword;
        // When the keyboard type is "t9", a non-empty keyword gets a fixed prefix. An empty
        // keyword is sent unchanged.
        final String key = !TextUtils.isEmpty(searched) && "t9".equals(MainApp.getKeyboardType())
                ? "T9" + "%" + "23" + searched : searched;
        new AsyncTask<Void, Integer, MovieListResult>() {
            @Override
            public MovieListResult doInBackground(Void... voids) {
                String url = String.format(Locale.CHINA, "%s?data=so", ApiUrls.getMovieSearchListUrl());
                return SearchApi.searchDetailedWithCount(url, key, pageNumber, PAGE_SIZE);
            }

            @Override
            public void onPostExecute(MovieListResult result) {
                // A reply for a keyword typed over in the meantime is dropped.
                if (!searched.equals(keyword) || getActivity() == null) {
                    return;
                }
                loading = false;
                // A null result leaves page unchanged, so the next bottom-edge press asks for the
                // same page again.
                if (result != null) {
                    page = pageNumber;
                    pageCount = result.pageCount;
                    if (result.items != null) {
                        adapter.addItems(result.items);
                    }
                }
                // Checked after every reply, so the note shows only while no item at all has
                // loaded for the keyword.
                emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        // While the VIP check is on, an item that isVipItem rejects opens the VIP dialog instead
        // of the video.
        if (MainApp.vipCheckEnabled && !VipVideoDialogs.isVipItem(videoInfo)) {
            VipVideoDialogs.showVipDialog(getActivity(), new VipVideoDialogs.DefaultVipDialogListener());
            return;
        }
        ActivityNavigator.openVideo(getActivity(), videoInfo.getUiType(), videoInfo.getId());
    }
}
