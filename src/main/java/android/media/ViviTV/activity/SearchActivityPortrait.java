/*
 * A portrait search screen with a keyword field, a list of past VOD keywords stored through
 * OrmHelper, and a paged result grid. Every way of submitting a keyword (the search button, the
 * IME search or done action, or tapping a history chip) goes through saveHistory. That method
 * stamps and saves the history row, then calls search for page 1. search starts a SearchPageTask
 * on MainApp.backgroundExecutor, and the shared loading flag drops overlapping requests. When a
 * task completes it updates page, searchResult and the adapter. Scrolling to the end asks for page
 * + 1, and emptying the text field hides the results and reloads the history.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.databinding.ActivitySearchPortraitBinding;
import android.media.ViviTV.model.persistent.SearchHistoryInfo;
import android.media.view.FlowLayout;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.ActivityNavigator;
import unnamed.ActivityStyleHelper;
import unnamed.ApiUrls;
import unnamed.MessageDialog;
import unnamed.MovieListResult;
import unnamed.OrmHelper;
import unnamed.ScrollCallback;
import unnamed.SearchApi;
import unnamed.ToastUtil;
import unnamed.VideoInfo;
import unnamed.VipVideoDialogs;
import unnamed.VodRecodeManager;

public class SearchActivityPortrait
        extends BaseActivity
        implements View.OnClickListener,
        TextWatcher,
        TextView.OnEditorActionListener {

    public ActivitySearchPortraitBinding binding;

    public VideoListAdapter adapter;

    /**
     * True while a SearchPageTask is in flight. It is set in search and reset only in
     * SearchPageTask.onPostExecute, so requests made in between are ignored.
     */
    public boolean loading = false;

    // Requests the next result page when the list is scrolled to its end
    public ScrollCallback scrollListener = new ScrollCallback() {

        @Override
        public void onLoadMore(int firstVisibleItem, int visibleItemCount) {
            // Uses the page of the last completed request; search rejects the call if that page is
            // past searchResult.pageCount or a request is still running.
            search(keyword, page + 1);
        }

    };

    public MovieListResult searchResult;

    /**
     * Page number of the last completed request, recorded even when that page came back empty.
     */
    public int page;
    /**
     * Keyword of the most recent request, reused by the scroll listener when it asks for later
     * pages.
     */
    public String keyword;

    private void openItem(int position){
        // Items that are not VideoInfo become null, so the VIP check gets null instead of a
        // failing cast.
        VideoInfo itemPlaying = adapter.getItem(position) instanceof VideoInfo? (VideoInfo) adapter.getItem(position):null;

        // In VIP-only mode, any item not recognised by isVipItem shows the VIP dialog and is not
        // opened.
        if(MainApp.vipOnlyMode && (!VipVideoDialogs.isVipItem(itemPlaying))){
            VipVideoDialogs.showVipDialog(SearchActivityPortrait.this,new VipVideoDialogs.DefaultVipDialogListener(){});
            return;
        }

        MainApp.openedFromSearch = true;

        VideoInfo videoListInfo = (VideoInfo) adapter.getItem(position);
        ActivityNavigator.openVideo(SearchActivityPortrait.this, videoListInfo.getUiType(), videoListInfo.getId());
        // Replaces the default animation for the transition that openVideo has just started.
        overridePendingTransition(R.anim.zoout, R.anim.zoin);
    }
    /**
     * Runs after initViews in onCreate because it dereferences adapter, which initViews creates.
     */
    private void bindListeners() {
        binding.gvSearchResult.setOnScrollListener(scrollListener);
        binding.edtKeyword.addTextChangedListener(this);
        binding.edtKeyword.setOnEditorActionListener(this);
        adapter.setItemClickListener(new VideoListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, VideoInfo item) {
                openItem(position);
            }
        });
    }

    private void initViews() {
        binding.btnSearch.setOnClickListener(this);
        binding.ibClearSearchHistory.setOnClickListener(this);

        // Results stay hidden until SearchPageTask receives a non-empty page.
        binding.gvSearchResult.setVisibility(View.GONE);
        adapter =new VideoListAdapter(this,new ArrayList<VideoInfo>(),false);
        binding.gvSearchResult.setAdapter(adapter);

        binding.ivBack.setOnClickListener(this);
        // The keyboard is requested 350 ms later from a posted runnable rather than during
        // onCreate, because showSoftInput generally needs the field attached and focused.
        binding.edtKeyword.postDelayed(() -> showKeyboard(), 350);
    }

    /**
     * The confirmation dialog appears only when at least one history row exists; with zero rows
     * the call does nothing.
     */
    public final void clearHistory() {
        long count = OrmHelper.count(SearchHistoryInfo.class);
        if (count == 0) {
            return;
        }

        String confirmDesc = getString(R.string.tip_clear_search_history);
        MessageDialog dialog = new MessageDialog.Builder(this).setMessage(confirmDesc)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener((d, w) -> onClearConfirmed(d, w)).create();
        dialog.show();
    }

    public final void onClearConfirmed(MessageDialog dialog, View v) {
        // deleteAll reports how many rows it removed; zero is reported to the user as a failed
        // clear.
        long count = OrmHelper.deleteAll(SearchHistoryInfo.class);
        if (count > 0) {
            ToastUtil.makeText(this, R.string.tip_cleared, Toast.LENGTH_SHORT).show();
            loadHistory();
        } else {
            ToastUtil.makeText(this, R.string.tip_clear_search_history_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns without searching when the keyword is null or empty. With no row given, it reuses an
     * existing VOD row that has the same keyword, so a repeated search refreshes that row's time
     * instead of adding a duplicate. Otherwise it creates a new row with a random UUID.
     */
    public final void saveHistory(String keyword, SearchHistoryInfo infoToSave) {
        List<SearchHistoryInfo> list;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Year-first, zero-padded timestamps sort as strings in time order, which the
        // "update_date_time DESC" ordering in loadHistory depends on.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (infoToSave == null) {
            list = OrmHelper.find(SearchHistoryInfo.class,
                    "history_type = ? AND keyword = ?", "VOD", keyword);
            if (list != null && list.size() > 0) {
                infoToSave = list.get(0);
            } else {
                infoToSave = new SearchHistoryInfo();
                infoToSave.setInfoId(UUID.randomUUID().toString());
                infoToSave.setKeyword(keyword);
                infoToSave.setHistoryType("VOD");
            }
        }

        infoToSave.setUpdateDateTime(formatter.format(new Date()));
        infoToSave.save();
        // Every submission path restarts at page 1, after the history row is saved.
        search(keyword, 1);
    }

    public final void showHistory(List<SearchHistoryInfo> list) {
        // A null or empty list shows the empty-state views and removes any chips left from before.
        if (list == null || list.isEmpty()) {
            binding.tvHasNoSearchHistory.setVisibility(View.VISIBLE);
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.tvLblSearchHistory.setVisibility(View.GONE);
            binding.ibClearSearchHistory.setVisibility(View.GONE);
            if (binding.flowLayoutSearchHistory.getChildCount() > 0) {
                binding.flowLayoutSearchHistory.removeAllViews();
            }
            return;
        }

        binding.tvHasNoSearchHistory.setVisibility(View.GONE);
        binding.ivNoData.setVisibility(View.GONE);
        binding.tvLblSearchHistory.setVisibility(View.VISIBLE);
        binding.ibClearSearchHistory.setVisibility(View.VISIBLE);
        binding.tvHasNoSearchHistory.setVisibility(View.INVISIBLE);

        // One listener serves every chip. It copies the chip text into the field and resubmits it;
        // when the tag is not a SearchHistoryInfo, saveHistory looks the row up by keyword.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (v instanceof TextView) ? (TextView) v : null;
                if (tv == null) {
                    return;
                }
                binding.edtKeyword.setText(tv.getText());
                SearchHistoryInfo keywordInfo = null;
                if (tv.getTag() instanceof SearchHistoryInfo) {
                    keywordInfo = (SearchHistoryInfo) tv.getTag();
                }
                saveHistory(tv.getText().toString(), keywordInfo);
            }
        };

        // Clears the chips before rebuilding them, so reloading does not duplicate them.
        binding.flowLayoutSearchHistory.removeAllViews();

        for (SearchHistoryInfo item : list) {
            // Rows with an empty keyword are skipped, so fewer chips than rows can appear.
            if (TextUtils.isEmpty(item.getKeyword())) {
                continue;
            }

            View v = getLayoutInflater().inflate(R.layout.layout_hot_search_word_item, null);
            TextView tvHistory = (TextView) v.findViewById(R.id.tv_search_history);
            ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
            tvHistory.setText(item.getKeyword());
            tvHistory.setOnClickListener(clickListener);
            // The row id rides on the delete icon and is cast back to Long on click; the list is
            // then reloaded from storage.
            ivDel.setTag(item.getId());
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VodRecodeManager.deleteById((Long) ivDel.getTag());
                    loadHistory();
                }
            });

            // Each chip gets full width and a fixed height taken from resources.
            int itemHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_48dp_sw_320_dp);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            binding.flowLayoutSearchHistory.addView(v, params);
        }
    }

    public final void loadHistory() {
        // Queries at most 20 VOD rows, newest first, off the main thread. Any exception gives
        // null, which showHistory renders as the empty state.
        new AsyncTask<Void, Integer, List<SearchHistoryInfo>>() {
            @Override
            public List<SearchHistoryInfo> doInBackground(Void... params) {
                try {
                    return OrmHelper.find(SearchHistoryInfo.class,
                            "history_type = ?",
                            new String[]{"VOD"},
                            null,
                            "update_date_time DESC",
                            "20");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(List<SearchHistoryInfo> result) {
                showHistory(result);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void search(String keyword, int page) {
        // Further pages are only requested while the last result reports more pages
        if (keyword == null || loading || (page > 1 && searchResult != null && page > searchResult.pageCount)) {
            // Resets the scroll listener's loading state so it can fire again. For example, with
            // pageCount 3 and page 3 loaded, a scroll request for page 4 fails the check (4 > 3)
            // and ends here.
            if (scrollListener.isLoading()) {
                scrollListener.setLoading(false);
            }
            return;
        }

        // Stored before the task starts so later pages use this keyword.
        this.keyword = keyword;
        loading = true;
        SearchLoadTask task = new SearchPageTask(this, page, keyword, page);
        task.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void showKeyboard() {
        binding.edtKeyword.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.edtKeyword, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchPortraitBinding.inflate(getLayoutInflater(),null,false);
        setContentView(binding.getRoot());
        ActivityStyleHelper.apply(this);

        initViews();
        loadHistory();

        bindListeners();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSearch) {
            // Whitespace-only input trims to empty and is ignored.
            String keyword = binding.edtKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            saveHistory(keyword, null);
        } else if (v == binding.ibClearSearchHistory) {
            clearHistory();
        } else if (v == binding.ivBack) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field switches back to the history view and reloads it; the result list
        // keeps its items while hidden.
        if (s.length() == 0) {
            binding.gvSearchResult.setVisibility(View.GONE);
            binding.rlSearchHistoryWrapper.setVisibility(View.VISIBLE);
            loadHistory();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search and Done both submit. Returning true consumes the action, while an empty keyword
        // returns false and leaves it to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            String keyword = binding.edtKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return false;
            }
            saveHistory(keyword, null);
            return true;
        }

        return false;
    }

    /**
     * Shows an indeterminate progress dialog from onPreExecute until onPostExecute. In between,
     * doInBackground builds the search URL from ApiUrls and asks SearchApi for page pageNumber.
     */
    public class SearchLoadTask extends AsyncTask<Void, Integer, MovieListResult> {

        public String keyword;
        public int pageNumber;
        public MaterialDialog dialog;

        @Override
        public MovieListResult doInBackground(Void... params) {
            // The query string and the count passed to searchDetailedWithCount both use 28.
            String url = String.format(Locale.CHINA, "%s?data=so&num=28"
                    , ApiUrls.getMovieSearchListUrl());
            MovieListResult result = SearchApi.searchDetailedWithCount(url, keyword, pageNumber, 28);
            return result;
        }

        public SearchLoadTask(int pageNumber, String keyword) {
            this.pageNumber = pageNumber;
            this.keyword = keyword;
        }

        @Override
        public void onPreExecute() {
            dialog = new MaterialDialog.Builder(SearchActivityPortrait.this).progress(true, 100).build();
            dialog.show();
        }

        @Override
        public void onPostExecute(MovieListResult result) {
            // Cancels the dialog only if it is still showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    public class SearchPageTask extends SearchLoadTask {

        private final SearchActivityPortrait activity;
        private final int requestedPage;

        public SearchPageTask(SearchActivityPortrait activity, int pageNumber, String keyword, int requestedPage) {
            super(pageNumber, keyword);
            this.activity = activity;
            this.requestedPage = requestedPage;
        }

        @Override
        public void onPostExecute(MovieListResult result) {
            // Called first so the progress dialog closes even when the result is empty or null.
            super.onPostExecute(result);

            // Both loading flags are cleared before the empty check, so a failed or empty page
            // still frees later requests; page and searchResult are updated in that case too.
            activity.scrollListener.setLoading(false);
            activity.loading = false;
            activity.page = requestedPage;
            activity.searchResult = result;
            if (result == null || result.items == null || result.items.size() == 0) {
                // Only an empty first page shows a toast; an empty later page ends silently.
                if (requestedPage == 1) {
                    ToastUtil.makeText(activity, R.string.has_not_data, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Builds and attaches an adapter if none exists.
            if (activity.adapter == null) {
                activity.adapter = new VideoListAdapter(activity, new ArrayList<VideoInfo>(), false);
                activity.binding.gvSearchResult.setAdapter(activity.adapter);
            }

            if (activity.binding.gvSearchResult.getVisibility() != View.VISIBLE) {
                activity.binding.gvSearchResult.setVisibility(View.VISIBLE);
            }
            if (activity.binding.rlSearchHistoryWrapper.getVisibility() != View.GONE) {
                activity.binding.rlSearchHistoryWrapper.setVisibility(View.GONE);
            }

            // Page 1 replaces the items, so a new keyword drops the old results; later pages are
            // appended.
            if (requestedPage == 1) {
                activity.adapter.replaceItems(result.items);
            } else {
                activity.adapter.addItems(result.items);
            }
        }
    }
}
