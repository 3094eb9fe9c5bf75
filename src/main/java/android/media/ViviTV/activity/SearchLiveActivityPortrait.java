/*
 * Lets the user search live channels by keyword on a portrait screen, showing recent keyword
 * history until results arrive. The search button, the keyboard's Done or Search action and a tap
 * on a history chip all go through saveSearch. saveSearch stamps and saves a LIVE history record,
 * then calls performSearch for page 1. performSearch starts a SearchResultTask on the shared
 * background executor, guarded by the searching flag, and that task writes the page, the result
 * and the flag back into this activity's public fields. Scrolling near the end requests
 * currentPage + 1; clearing the text field swaps the results back to history.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityLiveSearchPortraitBinding;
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

import unnamed.ActivityStyleHelper;
import unnamed.ApiUrls;
import unnamed.ChannelGroup;
import unnamed.LiveChannelAdapter;
import unnamed.MessageDialog;
import unnamed.OrmHelper;
import unnamed.ScrollCallback;
import unnamed.SearchApi;
import unnamed.ToastUtil;
import unnamed.VodRecodeManager;

public class SearchLiveActivityPortrait extends BaseActivity
    implements View.OnClickListener,
        TextWatcher,
        TextView.OnEditorActionListener {

  /**
   * Set by onCreate before setupViews and bindListeners run; SearchResultTask also reaches the
   * views through it.
   */
  public ActivityLiveSearchPortraitBinding binding;
  /**
   * True from the moment performSearch starts a task until SearchResultTask's onPostExecute resets
   * it; while true, every new request is refused, including one for a different keyword.
   */
  public boolean searching = false;
  public LiveChannelAdapter adapter;
  /**
   * Page of the last finished search, written by SearchResultTask; the scroll callback asks for
   * the one after it.
   */
  public int currentPage;
  /**
   * Last result, whose pageCount caps paging; it is null before any search and after a failed one,
   * and then any next page is let through.
   */
  public ChannelGroup searchResult;
  /**
   * Keyword of the last started search, reused by the scroll callback for later pages; while it is
   * still null, performSearch ignores the callback.
   */
  public String keyword;

  /**
   * If performSearch refuses the next page, it clears this callback's loading flag, so a later
   * scroll can trigger another attempt.
   */
  public ScrollCallback scrollListener = new ScrollCallback() {
    @Override
    public void onLoadMore(int fromIndex, int visibleCnt) {
      performSearch(keyword, currentPage + 1);
    }
  };

  /**
   * Queries LIVE history records ordered by update time, newest first, off the main thread and
   * hands them to renderHistory on the UI thread.
   */
  private void loadHistory() {
    new AsyncTask<Void, Integer, List<SearchHistoryInfo>>() {

      @Override
      public List<SearchHistoryInfo> doInBackground(Void... voids) {
        // Stays null when the query throws, so renderHistory shows the no-history state instead of
        // failing.
        List<SearchHistoryInfo> list = null;
        try {
          list =
              OrmHelper.find(
                  SearchHistoryInfo.class,
                  "history_type = ?",
                  new String[] {"LIVE"},
                  null,
                  "update_date_time DESC",
                  "20");
        } catch (Exception e) {
          e.printStackTrace();
        }
        return list;
      }

      @Override
      public void onPostExecute(List<SearchHistoryInfo> list) {
        renderHistory(list);
      }
    }.executeOnExecutor(MainApp.backgroundExecutor);
  }

  private void setupViews() {
    binding.btnSearch.setOnClickListener(this);
    binding.ibClearSearchHistory.setOnClickListener(this);
    // The result list starts hidden with an empty adapter; only SearchResultTask makes it visible,
    // once a page with channels arrives.
    binding.rvSearchResult.setVisibility(View.GONE);
    adapter = new LiveChannelAdapter(this, new ArrayList<>(), false);
    binding.rvSearchResult.setAdapter(adapter);
    binding.ivBack.setOnClickListener(this);

    // showKeyboard runs 350 ms later on the UI thread, through the edit field's message queue.
    binding.edtKeyword.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            showKeyboard();
          }
        },
        350);
  }

  private void showKeyboard() {
    // Focus is requested first, because showSoftInput targets the given view and expects it to be
    // focused.
    binding.edtKeyword.requestFocus();
    final InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.showSoftInput(binding.edtKeyword, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * A null or empty list shows the empty state; otherwise the chip layout is rebuilt from scratch
   * with one chip per non-empty keyword. A list whose keywords are all empty still shows the
   * header and the clear button, with no chips.
   */
  private void renderHistory(List<SearchHistoryInfo> infoList) {
    if (infoList == null || infoList.isEmpty()) {
      binding.tvHasNoSearchHistory.setVisibility(View.VISIBLE);
      binding.ivNoData.setVisibility(View.VISIBLE);
      binding.tvLblSearchHistory.setVisibility(View.GONE);
      binding.ibClearSearchHistory.setVisibility(View.GONE);
      if (binding.flowLayoutSearchHistory.getChildCount() > 0) {
        binding.flowLayoutSearchHistory.removeAllViews();
      }
    } else {
      binding.tvHasNoSearchHistory.setVisibility(View.GONE);
      binding.ivNoData.setVisibility(View.GONE);
      binding.tvLblSearchHistory.setVisibility(View.VISIBLE);
      binding.ibClearSearchHistory.setVisibility(View.VISIBLE);
      binding.tvHasNoSearchHistory.setVisibility(View.INVISIBLE);
      // One listener is shared by every chip: it copies the chip text into the field, then saves
      // and searches it. The labels built below carry no tag, so null is passed and saveSearch
      // finds or creates the record by keyword.
      final View.OnClickListener textClickListener =
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              TextView labelView = (view instanceof TextView) ? (TextView) view : null;
              if (labelView == null) {
                return;
              }
              binding.edtKeyword.setText(labelView.getText());
              saveSearch(
                  labelView.getText().toString(),
                  (labelView.getTag() instanceof SearchHistoryInfo)
                      ? (SearchHistoryInfo) labelView.getTag()
                      : null);
            }
          };
      // Cleared before refilling, so each reload after a delete or a clear does not duplicate
      // chips.
      binding.flowLayoutSearchHistory.removeAllViews();
      for (SearchHistoryInfo info : infoList) {
        if (TextUtils.isEmpty(info.getKeyword())) {
          continue;
        }
        // Inflated without a parent, so the item's own root layout params are dropped and the
        // FlowLayout params given to addView apply instead.
        View rootView = getLayoutInflater().inflate(R.layout.layout_hot_search_word_item, null);
        TextView label = rootView.findViewById(R.id.tv_search_history);
        final ImageView deleteButton = rootView.findViewById(R.id.iv_del);
        label.setText(info.getKeyword());
        label.setOnClickListener(textClickListener);
        // The record id travels on the delete button's tag and is cast back to Long on click;
        // after VodRecodeManager.deleteById, the whole list is reloaded.
        deleteButton.setTag(info.getId());
        deleteButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                VodRecodeManager.deleteById((Long) deleteButton.getTag());
                loadHistory();
              }
            });
        // Each chip spans the full width, with a fixed height taken from a dimension resource.
        binding.flowLayoutSearchHistory.addView(
            rootView,
            new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.dimen_48dp_sw_320_dp)));
      }
    }
  }

  /**
   * Example: with searchResult.pageCount = 3, a request for page 4 is refused and only the loading
   * flag is reset. A page of 1 or below always passes the page check, so a fresh search still
   * starts after the last page.
   */
  private void performSearch(String keyword, int page) {
    // One request at a time; later pages only while the last result reports more of them
    if (keyword != null
        && !searching
        && (page <= 1 || this.searchResult == null || page <= this.searchResult.pageCount)) {
      this.keyword = keyword;
      searching = true;
      // The page is given twice: once for the request, and once as the page SearchResultTask
      // stores and uses to choose between replacing (page 1) and appending.
      new SearchResultTask(this, page, keyword, page).executeOnExecutor(MainApp.backgroundExecutor);
      return;
    }
    // Reached on any refusal, so the scroll callback is not left waiting for a load that never
    // started.
    if (scrollListener.isLoading()) {
      scrollListener.setLoading(false);
    }
  }

  private void bindListeners() {
    binding.rvSearchResult.setOnScrollListener(scrollListener);
    binding.edtKeyword.addTextChangedListener(this);
    binding.edtKeyword.setOnEditorActionListener(this);
    // A picked channel goes back to the caller under the extra "clickInfo" with result code 1010,
    // and the screen closes.
    adapter.setOnItemClickListener(
        new LiveChannelAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, ChannelGroup.ClickInfo item) {
            Intent intent = new Intent();
            intent.putExtra("clickInfo", item);
            setResult(1010, intent);
            finish();
          }
        });
  }

  private void showClearHistoryDialog() {
    // Counts SearchHistoryInfo rows with no history_type filter, unlike the LIVE queries; with
    // none, no dialog is shown.
    long countOfHistory = OrmHelper.count(SearchHistoryInfo.class);
    if (countOfHistory == 0) {
      return;
    }
    String message = getString(R.string.tip_clear_search_history);
    MessageDialog.Builder builder =
        new MessageDialog.Builder(this)
            .setMessage(message)
            .setNegativeTextRes(R.string.cancel)
            .setPositiveTextRes(R.string.ok)
            .setPositiveListener((dialog, view) -> clearHistory(dialog, view));
    builder.create().show();
  }

  /**
   * Success is judged by the deleted row count: more than zero shows a toast and reloads history,
   * which now shows the empty state; zero shows the failure toast.
   */
  private void clearHistory(MessageDialog materialDialog, View view) {
    int count = OrmHelper.deleteAll(SearchHistoryInfo.class);
    if (count > 0) {
      ToastUtil.makeToast(SearchLiveActivityPortrait.this, R.string.tip_cleared, Toast.LENGTH_SHORT)
          .show();
      loadHistory();
    } else {
      ToastUtil.makeToast(
              SearchLiveActivityPortrait.this,
              R.string.tip_clear_search_history_failed,
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Empty keywords are ignored. Otherwise the matching LIVE record is found or created, its update
   * time is set to now and it is saved, then page 1 is searched. Reusing an existing record keeps
   * one entry per keyword, so a repeated search moves it to the top of the newest-first list.
   */
  private void saveSearch(String keyword, SearchHistoryInfo historyInfo) {
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    // A fixed-width format that puts the largest unit first, so comparing two stamps as strings
    // gives their time order.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    if (historyInfo == null) {
      List<SearchHistoryInfo> historys =
          OrmHelper.find(
              SearchHistoryInfo.class,
              "history_type = ? AND keyword = ?",
              new String[] {"LIVE", keyword});
      if (historys == null || historys.isEmpty()) {
        historyInfo = new SearchHistoryInfo();
        historyInfo.setInfoId(UUID.randomUUID().toString());
        historyInfo.setKeyword(keyword);
        historyInfo.setHistoryType("LIVE");
      } else {
        // If several records share the keyword, only the first one returned is refreshed.
        historyInfo = historys.get(0);
      }
    }
    historyInfo.setUpdateDateTime(dateFormat.format(new Date()));
    historyInfo.save();
    performSearch(keyword, 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLiveSearchPortraitBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.getRoot());
    ActivityStyleHelper.apply(this);
    // setupViews must run before bindListeners, which sets the item click listener on the adapter
    // created there.
    setupViews();
    loadHistory();
    bindListeners();
  }

  @Override
  public void onClick(View view) {
    if (view == binding.btnSearch) {
      // Blank or whitespace-only input is trimmed to empty and ignored.
      String keyword = binding.edtKeyword.getText().toString().trim();
      if (TextUtils.isEmpty(keyword)) {
        return;
      }
      saveSearch(keyword, null);
    } else if (view == binding.ibClearSearchHistory) {
      showClearHistoryDialog();
    } else if (view == binding.ivBack) {
      finish();
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returns true only when a non-blank keyword is submitted with Done or Search; any other
    // action, or empty input, falls through to default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keyword = binding.edtKeyword.getText().toString().trim();
      if (TextUtils.isEmpty(keyword)) {
        return false;
      }
      saveSearch(keyword, null);
      return true;
    }
    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override
  public void afterTextChanged(Editable editable) {
    // Emptying the field hides results, shows history and reloads it; non-empty edits do nothing,
    // so searching waits for an explicit submit.
    if (editable.length() == 0) {
      binding.rvSearchResult.setVisibility(View.GONE);
      binding.rlSearchHistoryWrapper.setVisibility(View.VISIBLE);
      loadHistory();
    }
  }

  /**
   * Fetches one page of live-channel matches behind a modal indeterminate spinner; its
   * onPostExecute only dismisses that spinner, and SearchResultTask handles the result.
   */
  public class SearchRequestTask extends AsyncTask<Void, Integer, ChannelGroup> {

    public int page;
    public String keyword;

    public MaterialDialog progressDialog;

    public SearchRequestTask(int page, String keyword) {
      this.page = page;
      this.keyword = keyword;
    }

    @Override
    public void onPreExecute() {
      progressDialog =
          new MaterialDialog.Builder(SearchLiveActivityPortrait.this).progress(true, 100).build();
      progressDialog.show();
    }

    @Override
    public ChannelGroup doInBackground(Void... voids) {
      // The query carries a fixed num=100; SearchApi.searchWithCount receives the keyword, the
      // page and the constant 28.
      String url =
          String.format(Locale.CHINA, "%s?data=so&num=%d", ApiUrls.getLiveChannelSearchUrl(), 100);
      return SearchApi.searchWithCount(url, keyword, page, 28);
    }

    @Override
    public void onPostExecute(ChannelGroup channelGroup) {
      // Subclasses call this first, so the spinner is gone before they update the screen.
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.cancel();
      }
    }
  }
}
