/*
 * Runs a search screen. The on-screen keyboard fragment, the hot-word list and the speech
 * recognizer each set the keyword field and schedule a delayed request. When that request fires,
 * resultHandler runs searchRunnable on a background executor, which fetches one page of 28 results
 * and posts it back. resultHandler then appends each page into searchResult, syncs the category
 * tabs and refills the grid adapter. Tabs rebuild searchUrl from baseUrl, and reaching the bottom
 * of the grid asks for the next page, while the loading flag blocks overlapping page requests.
 */
package android.media.ViviTV.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.DetailsMiguAdapter;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.KeyEventHelper;
import unnamed.KeyboardFragmentBase;
import unnamed.KeyboardFragmentDefault;
import unnamed.KeyboardFragmentV2;
import unnamed.ActivityNavigator;
import unnamed.GridKeyListener;
import unnamed.GridViewUtil;
import unnamed.HotWordAdapter;
import unnamed.KeyValuePair;
import unnamed.MovieListResult;
import unnamed.SearchApi;
import unnamed.VideoInfo;
import unnamed.VipVideoDialogs;

/**
 * Implements KeywordListener so the keyboard fragment can report each edit through
 * onKeywordChanged.
 */
public class SearchActivity
        extends BaseActivity
        implements View.OnClickListener, KeyboardFragmentBase.KeywordListener {

    public static final String NUM_PARAM = "&num=28";

    /**
     * Message codes for resultHandler. MSG_REQUEST starts a background search, and MSG_RESULT
     * delivers a page, or a null obj for a dropped one. MSG_SHOW_LOADING lets the worker thread
     * show the spinner.
     */
    public static final int MSG_REQUEST = 0;
    public static final int MSG_RESULT = 1;
    public static final int MSG_SHOW_LOADING = 2;

    public EditText keyboardInput;

    public FrameLayout keyboardWrapper;
    public TextView keyboardHint;
    public TextView emptyText;
    public View topTables;
    public View loadingIndicator;
    public TextView hotTab;
    public TextView allTab;
    public TextView filmTab;
    public TextView tvTab;
    public TextView artTab;
    public TextView cartoonTab;
    public TextView docTab;

    public GridView resultGrid;
    public VideoListAdapter resultAdapter;

    public TextView noHotWordText;
    public RelativeLayout hotWordWrapper;
    public ListView hotWordList;
    public HotWordAdapter hotWordAdapter;
    public Animation animation;

    public KeyboardFragmentBase keyboardFragment;
    /**
     * baseUrl does not change after onCreate. searchUrl is baseUrl plus an optional posid filter
     * set by setTabSelected, and it is the URL the runnable queries.
     */
    public String baseUrl;
    public String searchUrl;

    /**
     * Holds "full" or "t9", read from MainApp in onCreate and changed by the keyboard buttons. It
     * must not be null, since updateKeyboardHint and searchRunnable call equals on it.
     */
    public String searchType;
    /**
     * Collects results across pages. search and searchTab reset it to null so the next result
     * replaces it instead of appending. Its pageCount bounds loadNextPage.
     */
    public MovieListResult searchResult;
    /**
     * One-based page number sent with each request; search and searchTab reset it to 1 and only
     * loadNextPage raises it.
     */
    public int page = 1;
    /**
     * Selected tab position minus one: -1 for the hot tab, 0 for all, and 1 and up become the
     * posid value.
     */
    public int tabIndex = -1;
    /**
     * The text searchRunnable searches with. Callers set it before calling search, because search
     * itself only writes the input box.
     */
    public String keyword = "";
    /**
     * Set by loadNextPage and cleared by any MSG_RESULT, including a dropped one, so at most one
     * next-page request is in flight.
     */
    public boolean loading = false;

    public RelativeLayout voiceStateLayout;
    public TextView voiceStateText;
    public ImageView speechButton;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;

    /**
     * Opens the portrait screen when MainApp reports portrait, else the V3 screen when enabled,
     * else this class. A null context starts nothing.
     */
    public static final void start(Context context) {
        if (context == null)
            return;
        Intent intent;
        if (MainApp.isPortrait())
            intent = new Intent(context, SearchActivityPortrait.class);
        else {
            if (MainApp.searchV3Enabled)
                intent = new Intent(context, SearchActivityV3.class);
            else
                intent = new Intent(context, SearchActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Built on the activity's thread with no looper argument, so every view update here runs on
     * the UI thread while searchRunnable runs on the background executor.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST:
                    // Hides the empty text before the fetch so the old no-result message does not
                    // show during loading.
                    emptyText.setVisibility(View.INVISIBLE);
                    MainApp.backgroundExecutor.execute(searchRunnable);
                    break;

                case MSG_RESULT:
                    // The indicator, the loading flag and the dialog are all cleared before the
                    // null check. As a result a dropped or failed page still unblocks
                    // loadNextPage.
                    loadingIndicator.setVisibility(View.GONE);
                    loading = false;
                    dismissShownDialog();
                    if (msg.obj == null)
                        return;
                    MovieListResult temp = (MovieListResult) msg.obj;
                    // With no current result the page is taken whole; otherwise its items are
                    // appended and the first page's pageCount is kept. Example: page 1 with 28
                    // items, then page 2 with 28, gives 56 items in one list.
                    if (searchResult != null) {
                        if (temp != null && temp.items != null) {
                            if (searchResult.items != null) {
                                searchResult.items.addAll(temp.items);
                            } else {
                                searchResult = temp;
                            }
                        }
                    } else
                        searchResult = temp;
                    // The first result for a non-empty keyword on the hot tab moves the selection
                    // to the all tab: setTabSelected(1) gives tabIndex 0 and leaves searchUrl as
                    // baseUrl. An empty keyword forces the hot tab back.
                    if (tabIndex == -1 && keyword.length() > 0) {
                        tabIndex = 0;
                        setTabSelected(tabIndex + 1);
                    } else if (keyword.length() <= 0) {
                        tabIndex = -1;
                        setTabSelected(tabIndex + 1);
                    }
                    // The adapter receives the same list as searchResult.items, which openItem
                    // relies on when it indexes that list by grid position.
                    if (searchResult != null)
                        resultAdapter.replaceItems(searchResult.items);
                    else {
                        resultAdapter.replaceItems(null);
                        resultGrid.setEmptyView(emptyText);
                    }
                    break;

                case MSG_SHOW_LOADING:
                    loadingIndicator.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Runs on MainApp.backgroundExecutor, so it reaches views only through resultHandler messages.
     */
    public Runnable searchRunnable = new Runnable() {
        public void run() {
            String t9Searchkey;
            // In t9 mode a non-empty keyword is sent with a fixed prefix. The staleness key built
            // below still uses the bare keyword.
            if (!TextUtils.isEmpty(keyword) &&
                    searchType.equals("t9")) {
                t9Searchkey = "T9" + "%" + "23" + keyword;
            } else {
                t9Searchkey = keyword;
            }
            resultHandler.sendEmptyMessage(MSG_SHOW_LOADING);
            // Captured before the blocking call so it can be compared with the fields once the
            // call returns.
            final String searchKey = searchUrl + keyword + "&page=" + page;
            // Page size is fixed at 28, and searchUrl already carries the tab filter.
            MovieListResult r = SearchApi.searchDetailedWithCount(searchUrl, t9Searchkey, page, 28);
            // Drop the result if the keyword, tab or page changed while the request was running
            if (searchKey.equals(searchUrl + keyword + "&page=" + page)) {
                Message msg = new Message();
                msg.obj = r;
                msg.what = MSG_RESULT;
                resultHandler.sendMessage(msg);
            } else
                resultHandler.sendEmptyMessage(MSG_RESULT);
        }
    };

    /**
     * Updates the voice panel text as recognition moves through its stages, and runs a search with
     * the top result.
     */
    class SpeechRecognitionListener implements RecognitionListener {
        SpeechRecognitionListener() {
        }

        public void onBeginningOfSpeech() {
            voiceStateText.setText(R.string.speaking);
        }

        public void onBufferReceived(byte[] buffer) {
        }

        public void onEndOfSpeech() {
            voiceStateText.setText(R.string.begain_to_recognize);
        }

        public void onError(final int error) {
            // Runs 2.5 seconds later, shows the message and hides the panel 2.5 seconds after
            // that. The default branch appends the raw error code to the message.
            voiceStateLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String message = "";
                    // The case numbers match the SpeechRecognizer ERROR_ constants. Codes 1 to 5
                    // (network timeout, network, audio, server, client) share one message, while
                    // codes such as 6 and 8 reach the default branch.
                    switch (error) {
                        case 1: //网络问题
                        case 2: //网络问题
                        case 3: //音频问题
                        case 4: //服务端错误
                        case 5: //客户端错误
                            message = getString(R.string.network_error_load);
                            break;
                        case 7: //识别不到声音
                            message = getString(R.string.voice_again);
                            break;
                        case 9: //权限问题
                            message = getString(R.string.need_voice_permission);
                            break;
                        default: //语音识别失败
                            message = getString(R.string.voice_fail) + error;
                            break;

                    }
                    final String finalMessage = message;
                    voiceStateText.setText(finalMessage);
                    voiceStateLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            voiceStateLayout.setVisibility(View.GONE);
                        }
                    }, 2500);
                }
            }, 2500);
        }

        public void onEvent(int eventType, Bundle params) {
        }

        public void onPartialResults(Bundle partialResults) {
            ArrayList<String> nbest = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        }

        /**
         * Shows the preparing message first, then switches to the speak prompt one second later.
         */
        public void onReadyForSpeech(Bundle params) {
            voiceStateText.setText(R.string.prepare_speech);
            voiceStateText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    voiceStateText.setText(R.string.please_speak);
                }
            }, 1000);
        }

        /**
         * Only the first, best-ranked hypothesis is used: it fills the input, becomes keyword and
         * starts a search. The panel closes and focus moves to the grid 1.5 seconds later, even
         * when nothing was recognised.
         */
        public void onResults(Bundle results) {
            ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (nbest != null && !nbest.isEmpty()) {
                String s = nbest.get(0);
                keyboardInput.setText(s);
                keyword = s;
                search(s);
            }
            voiceStateLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    voiceStateLayout.setVisibility(View.GONE);
                    resultGrid.requestFocus();
                }
            }, 1500);
        }

        public void onRmsChanged(float rmsdB) {
        }
    }

    public RecognitionListener voiceListener = new SpeechRecognitionListener() {};

    /**
     * Keyboard buttons store the mode in MainApp, so it persists for later screens, and in
     * searchType for this search. Tab buttons pass their position in setTabSelected's array.
     */
    public void onClick(View v) {
        String state = null;
        switch (v.getId()) {
            case R.id.search_keybord_full:
                state = "full";
                updateKeyboardHint(state);
                MainApp.setKeyboardType(state);
                this.searchType = state;
                break;

            case R.id.search_keybord_t9:
                state = "t9";
                updateKeyboardHint(state);
                MainApp.setKeyboardType(state);
                this.searchType = state;
                break;

            case R.id.search_hot:
                searchTab(0);
                break;

            case R.id.search_all:
                searchTab(1);
                break;

            case R.id.search_film:
                searchTab(2);
                break;

            case R.id.search_tv:
                searchTab(3);
                break;

            case R.id.search_cartoon:
                searchTab(4);
                break;

            case R.id.search_art:
                searchTab(5);
                break;

            case R.id.search_doc:
                searchTab(6);
                break;
        }
    }

    /**
     * Any state other than "full" gets the t9 hint. The input box is also rewritten with the
     * current keyword.
     */
    public final void updateKeyboardHint(String state) {
        if (state.equals("full")) {
            keyboardHint.setText(R.string.search_keybord_hint);
        } else {
            keyboardHint.setText(R.string.intelligent_match);
        }
        keyboardInput.setText(keyword);
    }

    /**
     * Unlike search, keeps keyword and changes only the category. Pending MSG_REQUEST messages are
     * removed before a new one is posted with a one-second delay, so rapid tab changes produce a
     * single request for the last tab.
     */
    public final void searchTab(int index) {
        setTabSelected(index);
        page = 1;
        resultHandler.removeMessages(MSG_REQUEST);
        searchResult = null;
        resultHandler.sendEmptyMessageDelayed(MSG_REQUEST, 1000);
    }

    /**
     * Does not set keyword, because searchRunnable reads the field and not this argument. The same
     * remove-then-delay step as searchTab collapses fast typing into one request.
     */
    public final void search(String key) {
        setResultVisible(View.VISIBLE);
        setHotWordVisible(View.GONE);
        keyboardInput.setText(key);
        page = 1;
        resultHandler.removeMessages(MSG_REQUEST);
        searchResult = null;
        resultHandler.sendEmptyMessageDelayed(MSG_REQUEST, 1000);
    }

    /**
     * Array order defines tab positions: 0 hot, 1 all, 2 film, 3 tv, 4 cartoon, 5 art, 6 doc.
     * Example: tv gives tabIndex 2 and searchUrl baseUrl + "&posid=2", while hot and all both
     * leave searchUrl as baseUrl.
     */
    public final void setTabSelected(int tabSelected) {
        TextView[] layouts = {hotTab, allTab, filmTab, tvTab, cartoonTab, artTab, docTab};
        for (int index = 0; index < layouts.length; index++) {
            if (index == tabSelected) {
                layouts[index].setSelected(true);
            } else {
                layouts[index].setSelected(false);
            }
        }
        tabIndex = tabSelected - 1;
        if (tabIndex >= 1)
            searchUrl = baseUrl + "&posid=" + tabIndex;
        else
            searchUrl = baseUrl;
    }

    /**
     * When showing, the no-hot-word text follows the adapter count, and it is left unchanged if no
     * adapter exists yet. Any other visibility is applied to both views.
     */
    public final void setHotWordVisible(int visibility) {
        if (visibility == View.VISIBLE) {
            hotWordWrapper.setVisibility(View.VISIBLE);
            if (hotWordAdapter != null) {
                noHotWordText.setVisibility(hotWordAdapter.getCount() == 0
                        ? View.VISIBLE : View.GONE);
            }
        } else {
            hotWordWrapper.setVisibility(visibility);
            noHotWordText.setVisibility(visibility);
        }
    }

    /**
     * Showing the grid also shows the empty text when the grid has no items. Hiding the grid
     * applies the same visibility to the empty text.
     */
    public final void setResultVisible(int visibility) {
        resultGrid.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (resultGrid.getCount() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            emptyText.setVisibility(visibility);
        }
    }

    /**
     * Needs initVoice to have created speechRecognizer and speechIntent first.
     */
    public void startVoiceRecognition() {
        speechRecognizer.startListening(speechIntent);
        voiceStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Back from the grid moves focus to the tabs. The activity closes with a fade only when
     * neither the grid nor the tabs hold focus.
     */
    public void onBackPressed() {
        if (resultGrid.hasFocus()) {
            topTables.requestFocus();
        } else if (topTables.hasFocus()) {
            if (searchType.equals("full")) {
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fade1, R.anim.fade2);
        }
    }

    /**
     * The height is the width divided by 1.6146789. For a width of 161 px that is 99.7, truncated
     * to 99 px.
     */
    public final void setEmptyImage() {
        int emptyImageW = getResources().getDimensionPixelOffset(R.dimen.dimen_106dp_sw_320_dp);
        Drawable drawableEmpty = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_no_result));
        drawableEmpty.setBounds(0, 0, emptyImageW, (int) (emptyImageW / 1.6146789f));
        emptyText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp_sw_320_dp));
        emptyText.setCompoundDrawables(null, drawableEmpty, null, null);
    }

    /**
     * getDrawable with a theme argument exists from API 21, so older devices use the one-argument
     * call. The height is the width divided by 1.4426229; for example, 40 px wide gives 27 px
     * high.
     */
    public final void setKeyboardIcon() {
        int imageWAndH = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        Drawable keyboardIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            keyboardIcon = getResources().getDrawable(R.drawable.ic_search_search_svg, getTheme());
        } else {
            keyboardIcon = getResources().getDrawable(R.drawable.ic_search_search_svg);
        }
        keyboardIcon.setBounds(0, 0, imageWAndH, (int) (imageWAndH / 1.4426229f));
        keyboardInput.setCompoundDrawables(keyboardIcon, null, null, null);
    }

    /**
     * uiStyle 1 selects KeyboardFragmentV2 and anything else the default fragment. An exception
     * from commit is ignored, and the listener is still attached.
     */
    public final void initKeyboard() {
        if (MainApp.uiStyle == 1) {
            keyboardFragment = new KeyboardFragmentV2();
        } else {
            keyboardFragment = new KeyboardFragmentDefault();
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_keyboard_wrapper, keyboardFragment);
        try {
            fragmentTransaction.commit();
        } catch (Exception ex) {

        }
        keyboardFragment.setKeywordListener(this);
    }

    /**
     * Does nothing unless voice search is enabled, which leaves speechRecognizer null; onDestroy
     * checks for that. The voice views are looked up only here.
     */
    public final void initVoice() {
        if (!MainApp.voiceSearchEnabled) {
            return;
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplication());
        speechRecognizer.setRecognitionListener(voiceListener);
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_content));
        voiceStateLayout = (RelativeLayout) findViewById(R.id.rl_voice_state);
        voiceStateText = (TextView) findViewById(R.id.tv_voice_state);
        speechButton = (ImageView) findViewById(R.id.iv_speech_search);
        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the device has no recognition service, the tap does nothing.
                if (!SpeechRecognizer.isRecognitionAvailable(getApplicationContext()))
                    return;
                startVoiceRecognition();
            }
        });
        voiceStateLayout.setVisibility(View.GONE);
    }

    public final void requestFirstPage() {
        resultHandler.sendEmptyMessage(MSG_REQUEST);
    }

    /**
     * Requests the next page only when no load is in flight, a result exists and more pages
     * remain. Example: pageCount 3 allows pages 2 and 3, then stops.
     */
    public final void loadNextPage() {
        if (!loading && searchResult != null && page < searchResult.pageCount) {
            loading = true;
            ++page;
            resultHandler.sendEmptyMessage(MSG_REQUEST);
        }
    }

    /**
     * When VIP checking is enabled and the item is not a VIP item, shows the VIP dialog instead of
     * opening it. Otherwise it opens the detail screen with the UI type from searchResult.items at
     * the same position and the item's id.
     */
    private void openItem(int position) {
        boolean vip = true;
        VideoInfo v;
        if (!(this.resultAdapter.getItem(position) instanceof VideoInfo))
            v = null;
        else
            v = (VideoInfo) this.resultAdapter.getItem(position);
        if (MainApp.vipCheckEnabled && !VipVideoDialogs.isVipItem(v))
            vip = false;
        if (!vip) {
            VipVideoDialogs.showVipDialog(this, new VipVideoDialogs.DefaultVipDialogListener() {
            });
            return;
        }
        MainApp.openedFromSearch = true;
        v = (VideoInfo) this.resultAdapter.getItem(position);
        if (this.searchResult == null || this.searchResult.items == null)
            return;
        // Positions in the adapter match searchResult.items, because the handler passes that same
        // list to replaceItems.
        ActivityNavigator.openDetail(this,
                this.searchResult.items.get(position).getUiType(),
                v.getId());
        this.overridePendingTransition(R.anim.zoout, R.anim.zoin);
    }

    @Override
    public void onKeywordChanged(KeyboardFragmentBase fragment, String keyword) {
        if (keyword == null)
            return;
        this.keyword = keyword;
        search(keyword);
    }

    private void initListeners() {
        hotTab.setOnClickListener(this);
        allTab.setOnClickListener(this);
        filmTab.setOnClickListener(this);
        tvTab.setOnClickListener(this);
        artTab.setOnClickListener(this);
        cartoonTab.setOnClickListener(this);
        docTab.setOnClickListener(this);

        this.resultAdapter.setItemClickListener(new VideoListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, VideoInfo video) {
                openItem(position);
            }
        });
        resultGrid.setOnScrollListener(new GridView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // True whenever the last row is in view. On an empty grid 0 >= 0 also passes, but
                // loadNextPage returns because searchResult is null.
                if (firstVisibleItem >= totalItemCount - visibleItemCount) {
                    loadNextPage();
                }
            }
        });
        this.resultGrid.setOnKeyListener(new GridKeyListener(this.resultGrid) {
            @Override
            public void onBottomEdge() {
                loadNextPage();
            }

            @Override
            public boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
                // Enter on key down opens the selected item only when it is a VideoInfo, and the
                // event is consumed either way.
                if (KeyEventHelper.isEnterKey(event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (resultGrid.getItemAtPosition(resultGrid.getSelectedItemPosition()) instanceof VideoInfo) {
                        openItem(resultGrid.getSelectedItemPosition());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onLeftEdge() {
                return false;
            }

            @Override
            public boolean onTopEdge() {
                return false;
            }

        });
        this.hotWordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object obj = adapterView.getItemAtPosition(position);
                // Only KeyValuePair rows trigger a search. The grid is cleared at once, and the
                // pair's value, not its shown key, becomes the keyword.
                if (!(obj instanceof KeyValuePair)) {
                    return;
                }

                KeyValuePair pair = (KeyValuePair) obj;

                resultAdapter.replaceItems(null);
                keyword = pair.getValue();
                search(pair.getValue());
            }
        });
    }

    /**
     * Needs searchType and baseUrl set beforehand: updateKeyboardHint calls equals on searchType,
     * and setTabSelected(0) copies baseUrl into searchUrl. It creates resultAdapter, which
     * initListeners then wires up.
     */
    public void initViews() {
        this.keyboardInput = (EditText) this.findViewById(
                R.id.search_keybord_input);
        this.keyboardHint = (TextView) this
                .findViewById(R.id.search_keybord_hint);
        this.emptyText = (TextView) this.findViewById(R.id.search_empty_text);
        this.topTables = this.findViewById(R.id.search_top_tables);

        this.hotTab = (TextView) this.findViewById(R.id.search_hot);
        this.allTab = (TextView) this.findViewById(R.id.search_all);
        this.filmTab = (TextView) this.findViewById(R.id.search_film);
        this.tvTab = (TextView) this.findViewById(R.id.search_tv);
        this.artTab = (TextView) this.findViewById(R.id.search_art);
        this.cartoonTab = (TextView) this.findViewById(R.id.search_cartoon);
        this.docTab = (TextView) this.findViewById(R.id.search_doc);

        this.updateKeyboardHint(this.searchType);
        this.setTabSelected(this.tabIndex + 1);

        this.resultGrid = (GridView) this.findViewById(R.id.search_result);
        this.resultGrid.setSelector(new ColorDrawable(0));
        if (MainApp.fourColumnGrid) {
            this.resultGrid.setNumColumns(4);
        }
        // Both adapter kinds go into the same field, so the listeners set later apply to whichever
        // one uiStyle chose.
        if (MainApp.uiStyle == 1) {
            this.resultAdapter = new VideoListAdapter(this, null, true);
        } else {
            this.resultAdapter = new DetailsMiguAdapter(this, null, true);
        }
        this.resultGrid.setAdapter(resultAdapter);
        this.resultGrid.setEmptyView(this.emptyText);
        this.noHotWordText = (TextView)findViewById(R.id.tv_no_hot_word_layout_search_new);
        this.hotWordWrapper = (RelativeLayout)findViewById(R.id.rl_hot_word_wrapper_layout_search_new);
        this.hotWordList = (ListView)findViewById(R.id.lv_hot_word_layout_search_new);

        this.emptyText.setVisibility(View.GONE);
        this.loadingIndicator = this.findViewById(R.id.layout_loading_indicator);
        this.loadingIndicator.setVisibility(View.GONE);
        this.noHotWordText.setVisibility(View.GONE);
        this.keyboardWrapper = (FrameLayout) this.findViewById(R.id.fl_keyboard_wrapper);

        // The hint shows only for uiStyle 1, outside compact mode, with hints enabled. Otherwise
        // it is made invisible but still takes its space.
        if (MainApp.uiStyle == 1 && !MainApp.compactMode
                && MainApp.keyboardHintEnabled) {
            keyboardHint.setVisibility(View.VISIBLE);
        } else {
            keyboardHint.setVisibility(View.INVISIBLE);
        }
        setHotWordVisible(View.GONE);
        setResultVisible(View.VISIBLE);
        setEmptyImage();
        setKeyboardIcon();
        GridViewUtil.setup(this.resultGrid, this);
        if (MainApp.gridSpacingEnabled) {
            resultGrid.setVerticalSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp));
        }

        View reportButton = this.findViewById(R.id.search_btn_report);
        // Not every layout has the report button, hence the null check.
        if (reportButton != null) {
            reportButton.setVisibility(MainApp.reportEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fetches hot words on the background executor from a JSON array whose objects give MovieName
     * as key and SearchKey as value. Entries missing either field are skipped, and any exception
     * or unsuccessful response returns null.
     */
    public final void loadHotWords() {
        final AsyncTask<Void, Integer, List<KeyValuePair>> task = new AsyncTask<Void, Integer, List<KeyValuePair>>() {
            @Override
            public List<KeyValuePair> doInBackground(Void... voids) {
                try {
                    String url = String.format(Locale.CHINA, "%sGetSearchHotNameList.aspx", ApiUrls.getMobileUrl());
                    HttpResponse response = HttpClient.get(url);
                    if (response != null && response.isSuccessful()) {
                        String content = response.getBody(null);
                        JSONArray arr = new JSONArray(content);
                        List<KeyValuePair> list = new ArrayList<>();

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            String key = object.getString("MovieName");
                            String value = object.getString("SearchKey");

                            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                                continue;

                            list.add(new KeyValuePair(key, value));
                        }

                        return list;
                    }
                } catch (Exception ex) {

                }

                return null;
            }

            @Override
            public void onPostExecute(List<KeyValuePair> pairs) {
                loadingIndicator.setVisibility(View.GONE);

                // A null or empty list shows the no-hot-word text and keeps any earlier adapter.
                if (pairs == null || pairs.size() == 0) {
                    noHotWordText.setVisibility(View.VISIBLE);
                    return;
                }

                noHotWordText.setVisibility(View.GONE);
                hotWordAdapter = new HotWordAdapter(SearchActivity.this, pairs);
                hotWordList.setAdapter(hotWordAdapter);
            }

            @Override
            public void onPreExecute() {
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        };

        task.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.search_new;
        if (MainApp.uiStyle == 1) {
            if (MainApp.voiceSearchEnabled)
                layoutId = R.layout.search_new_with_voice;
        } else
            layoutId = R.layout.search_new_v2;
        setContentView(layoutId);

        // The base URL ends in a query string, so the tab filter and page parameters are appended
        // with "&".
        this.baseUrl = String.format(Locale.CHINA, "%s?data=so", ApiUrls.getMovieSearchListUrl());
        this.searchUrl = baseUrl;
        this.searchType = MainApp.getKeyboardType();

        this.initViews();
        this.initKeyboard();
        this.initListeners();
        this.requestFirstPage();
        this.initVoice();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 4 is KeyEvent.KEYCODE_BACK. It is handled here and not passed on to
            // super.onKeyDown.
            case 4:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Releases the recognizer, if one was created, before the activity is torn down.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }
}
