/*
 * Builds the home screen's top bar and its horizontal movie row. The bar holds the clock and date,
 * account name and expiry, network and download indicators, a USB button, the logo, and a rotating
 * notice marquee. onViewCreated calls initUi, which wires the views, calls requestHomeData and
 * starts the timers. requestHomeData fetches movies on MainApp.backgroundExecutor, sorts them and
 * installs a fresh adapter. Three SafeTimers share this fragment's fields: accountTimer reloads
 * the movies unless a row key was pressed recently, refreshTimer polls the notice list each
 * minute, and marqueeTimer cycles the notice shown; onDestroy cancels all three and removes the
 * USB listener.
 */
package android.media.ViviTV.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;
import android.media.ViviTV.adapters.HomeMovieAdapterRr;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.FragmentHomeTopViewVetvBinding;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import unnamed.ActivityNavigator;
import unnamed.ApiUrls;
import unnamed.AccountInfo;
import unnamed.ConfigManager;
import unnamed.MessageDialog;
import unnamed.MovieListResult;
import unnamed.NetworkState;
import unnamed.RemoteConfig;
import unnamed.SafeTimer;
import unnamed.SearchApi;
import unnamed.SplashScreenConfig;
import unnamed.TimerUtils;
import unnamed.UiUtils;
import unnamed.VideoInfo;

public class HomeTopViewVeTVFragment extends BaseHomeTopViewFragment implements View.OnClickListener,
        HomeStateListener, UsbReceiver.UsbListener, View.OnFocusChangeListener {
    /**
     * Assigned in onCreateView; onTopBarAlphaChanged, onDownloadStateChanged,
     * onNetworkStateChanged and updateTime return early while it is null.
     */
    public FragmentHomeTopViewVetvBinding binding;
    /**
     * Loaded once in setWeek and indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) reads
     * entry 0 and Saturday (7) reads entry 6.
     */
    public String[] dayNames;
    public MessageDialog dialog;

    /**
     * Restarted by scheduleMarqueeRefresh; each tick filters the notice list and posts showMarquee
     * only when the set of items changed.
     */
    public SafeTimer refreshTimer;
    public SafeTimer marqueeTimer;
    /**
     * The notice list that marqueeTimer is cycling, or null before the first non-empty
     * showMarquee; hasMarqueeChanged compares against it.
     */
    public List<SplashScreenConfig> marqueeItems;
    /**
     * Index of the next notice to display; it survives marquee restarts and is reset to 0 when it
     * falls outside the current list.
     */
    public int marqueeIndex = 0;
    public SafeTimer accountTimer;
    /**
     * Set by MovieKeyListener on every key in the movie row; accountTimer uses it to hold off
     * reloads while the user is browsing.
     */
    public long lastTouchTime = System.currentTimeMillis();
    /**
     * Cancels any earlier account timer before scheduling, so repeated calls leave one timer
     * running; the first reload comes after one full interval, 300000 ms when no RemoteConfig is
     * loaded.
     */
    public final void checkRefreshAccountHomeData(){
        TimerUtils.cancelTimer(accountTimer);
        RemoteConfig globalConfig = ConfigManager.getInstance().getConfig();
        int interval = 5 * 60 * 1000;
        if(globalConfig != null) {
            interval = globalConfig.getValidIntervalUpdateHomeDataMs();
        }
        accountTimer = new SafeTimer();
        accountTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skip the refresh while the user is still navigating the list
                if((System.currentTimeMillis() - lastTouchTime) <= 8000){
                    return;
                }
                requestHomeData();
            }
        } , interval, interval);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned rootView
        // itself.
        binding = FragmentHomeTopViewVetvBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi reads binding, so it can only run after onCreateView has inflated it.
        initUi();
    }

    private void stopRefreshTimer(){
        if(refreshTimer != null){
            refreshTimer.cancel();
        }
    }

    private void stopMarqueeTimer(){
        if(marqueeTimer != null){
            marqueeTimer.cancel();
        }
    }

    private void reloadHomeData() {
        requestHomeData();
    }

    @Override
    public void onTopBarAlphaChanged(float alpha) {
        if(binding != null){
            binding.layoutTopBar.setAlpha(alpha);
        }
    }

    /**
     * headerButton is registered with this listener in initUi but matches no branch here, so its
     * clicks do nothing in this method.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnSearch) {
            SearchActivity.start(getActivity());
        } else if (v == binding.btnSetting) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SettingFragmentActivity.class);
            startActivity(intent);
        } else if (v == binding.btnUsb) {
            UsbDeviceListActivity.start(getActivity());
        }
        if(v == binding.btnQuickSettings){
            SettingFragmentActivity.startAtPage(getActivity(), 0);
        }
    }

    @Override
    public void onUsbEjected(String usbName) {

    }

    @Override
    public void onMediaUnmounted(String usbName) {
        // The button stays visible while any other medium is still mounted.
        binding.btnUsb.setVisibility(UsbReceiver.hasMountedMedia() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for page 1 with 6 results and an empty keyword; a null or empty result becomes null, so
     * onPostExecute keeps the current adapter and leaves quick settings disabled if no load has
     * succeeded yet.
     */
    public final void requestHomeData() {
        AsyncTask<Void, Integer, MovieListResult> task = new AsyncTask<Void, Integer, MovieListResult>() {
            @Override
            protected MovieListResult doInBackground(Void... params) {
                String baseUrl = String.format(Locale.CHINA, "%s?data=so", ApiUrls.getMovieSearchListUrl());
                MovieListResult result = SearchApi.searchDetailedWithCount(baseUrl, "", 1, 6);
                if (result == null || result.items == null || result.items.size() == 0) {
                    return null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(MovieListResult result) {
                if (result == null) {
                    return;
                }
                // Each successful load replaces the whole adapter; keyListener and
                // movieClickListener are set at construction, so they are non-null here.
                HomeMovieAdapterRr adapter = new HomeMovieAdapterRr(getActivity(), sortMovies(result), false);
                adapter.keyListener = keyListener;
                adapter.autoSelect = false;
                adapter.setListener(movieClickListener);
                binding.rvMovies.setAdapter(adapter);
                // initUi disables and unfocuses quick settings, and they become reachable only
                // once a movie list has loaded.
                binding.btnQuickSettings.setEnabled(true);
                binding.btnQuickSettings.setFocusable(true);
            }
        };
        task.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @SuppressLint("SimpleDateFormat")
    private void initUi() {
        updateTime();
        binding.headerButton.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnUsb.setOnClickListener(this);
        // Hidden until onMediaMounted reports a medium.
        binding.btnUsb.setVisibility(View.GONE);

        binding.btnQuickSettings.setVisibility(MainApp.showQuickSetting ? View.VISIBLE : View.GONE);
        binding.btnQuickSettings.setOnClickListener(this);
        binding.btnQuickSettings.setOnFocusChangeListener(this);

        binding.btnQuickSettings.setFocusable(false);
        binding.btnQuickSettings.setEnabled(false);

        // Registered here and removed in onDestroy.
        UsbReceiver.addListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        binding.rvMovies.setLayoutManager(layoutManager);
        // The list itself takes no focus, so D-pad focus lands on its item views.
        binding.rvMovies.setFocusable(false);
        binding.rvMovies.setSelected(true);

        binding.tvAccount.setText(getResources().getString(R.string.account_number) + MainApp.getSavedUserName());
        // With no login info the label shows only its prefix.
        String endDate = getResources().getString(R.string.expire_date) +
                (MainApp.getInstance().getLoginInfo() == null ? "" : MainApp.getInstance().getLoginInfo().getExpireDate());
        binding.tvExpireDate.setText(endDate);

        setWeek();

        initHomeLogoAndLed();

        requestHomeData();

        checkRefreshAccountHomeData();
    }

    /**
     * Text logo and image logo are mutually exclusive, and hideLogo hides both. In appMode 3,
     * search and settings are hidden and the marquee either rotates the notice list, when it is
     * enabled and non-empty, or shows the single notice text as a static line.
     */
    private void initHomeLogoAndLed() {
        binding.ivLogo
                .setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_home_logo));
        binding.ivLogo.setVisibility(MainApp.useTextLogo ? View.GONE : View.VISIBLE);

        binding.ivCustomLogo.setVisibility(MainApp.useTextLogo ? View.VISIBLE : View.GONE);
        if (MainApp.hideLogo) {
            binding.ivCustomLogo.setVisibility(View.GONE);
            binding.ivLogo.setVisibility(View.GONE);
        }

        if (MainApp.appMode == 3) {
            binding.btnSearch.setVisibility(View.GONE);
            binding.btnSetting.setVisibility(View.GONE);
            binding.tvMarquee.setVisibility(View.VISIBLE);
            final AccountInfo account = MainApp.getInstance().getAccountInfo();
            if(account != null && account.isNoticeListEnabled()
                    && account.getNoticeList() != null && !account.getNoticeList().isEmpty()) {
                startMarquee(account.getNoticeList());
            } else {
                String ledText = "";
                // Only account is null-checked; the notice text is assumed non-null.
                if (account != null && !account.getNoticeText().isEmpty()) {
                    ledText = account.getNoticeText();
                }
                binding.tvMarquee.setText(ledText);
                binding.tvMarquee.setNotLineRoll(true);
                int margin = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
                binding.layoutTopBar.setPadding(margin, 0, margin, 0);
            }
        } else {
            binding.tvMarquee.setVisibility(View.GONE);
        }
    }

    private void startMarquee(List<SplashScreenConfig> configs) {
        if(configs != null && !configs.isEmpty()){
            scheduleMarqueeRefresh(configs);
        }
    }

    /**
     * First check after 1.5 s, then every 60 s, on the timer thread. The task keeps the same data
     * list and refilters it on each tick, so items that become active or inactive are picked up
     * later. UI work is posted to tvMarquee so it runs on the main thread.
     */
    private void scheduleMarqueeRefresh(List<SplashScreenConfig> data) {
        stopRefreshTimer();
        if (data == null) {
            return;
        }
        refreshTimer = new SafeTimer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ArrayList<SplashScreenConfig> newData = new ArrayList<SplashScreenConfig>();
                for (int idx = 0; idx < data.size(); ++idx) {
                    SplashScreenConfig item = data.get(idx);
                    if (item == null || !item.isActive()) {
                        continue;
                    }
                    newData.add(item);
                }
                if (!hasMarqueeChanged(newData)) {
                    return;
                }
                binding.tvMarquee.post(() -> {showMarquee(newData);});
            }
        }, 1500, 60 * 1000);
    }

    /**
     * Order-insensitive comparison by cache key. Old [A,B] against new [B,A] is unchanged, and
     * against [A,C] is changed. Old [A,B] against [A,A] counts as unchanged, since only membership
     * of each new key is checked. An empty list against a null marqueeItems is a change.
     */
    private boolean hasMarqueeChanged(List<SplashScreenConfig> newData) {
        if (newData == null) {
            return false;
        }
        if (marqueeItems == null || newData.size() != marqueeItems.size()) {
            return true;
        } else {
            HashMap<String, String> compareMap = new HashMap<>();
            for (int idx = 0; idx < marqueeItems.size(); idx++) {
                compareMap.put(marqueeItems.get(idx).getCacheKey(), "");
            }
            for (int idx = 0; idx < newData.size(); idx++) {
                if (compareMap.containsKey(newData.get(idx).getCacheKey())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stops any running cycle before starting a new one over newData.
     */
    private void showMarquee(List<SplashScreenConfig> newData) {
        if (newData == null) {
            return;
        }
        stopMarqueeTimer();
        // marqueeItems keeps its previous value on this path, so each later poll that still finds
        // no active items is seen as a change and clears the text again.
        if(newData.isEmpty()){
            binding.tvMarquee.setText("");
            binding.tvMarquee.setTextColor(Color.WHITE);
            return;
        }
        // Defaults to 40 s per notice; a configured notice interval of 15 seconds gives 15000 ms.
        int repeatInterval = 40 * 1000;
        AccountInfo account = MainApp.getInstance().getAccountInfo();
        if(account != null && account.getNoticeInterval() > 0){
            // the configured interval is in seconds
            long interval = account.getNoticeInterval();
            repeatInterval = (int) interval * 1000;
        }
        marqueeTimer = new SafeTimer();
        marqueeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Guards against a shorter new list; for example, index 3 with a two-item list
                // restarts at 0.
                if (marqueeIndex >= newData.size() || marqueeIndex < 0) {
                    marqueeIndex = 0;
                }
                // The item is chosen on the timer thread, and the view is updated on the main
                // thread through post.
                SplashScreenConfig item = newData.get(marqueeIndex);
                binding.tvMarquee.post(() -> {
                    // A "#RRGGBB" or "rgba(r,g,b,a)" colour; an empty one shows white.
                    binding.tvMarquee.setTextColor(item.getColorValue());
                    binding.tvMarquee.setText(item.getWelcomeWord());
                    binding.tvMarquee.setSpeed(item.getTextSpeed());
                    binding.tvMarquee.setTextSize(item.getTextSize());
                    binding.tvMarquee.setNotLineRoll(true);
                });
                // The first notice appears at once (delay 0) and the index then advances one per
                // interval, wrapping through the check above.
                marqueeIndex++;
            }
        }, 0, repeatInterval);
        marqueeItems = newData;
    }

    @Override
    public void onDownloadStateChanged(boolean mIsDownloadFinished) {
        if (binding == null) {
            return;
        }
        // The indicator shows when the flag is true and hides otherwise.
        if (mIsDownloadFinished) {
            binding.downloadIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.downloadIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNavigationHost(NavigationHost host){

    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
        if (binding == null) {
            return;
        }
        // Any other state leaves the current icon in place.
        switch (state) {
            case WIFI:
                binding.ivNetwork.setImageResource(R.drawable.wifi0401);
                break;
            case ET_NORMAL:
                binding.ivNetwork.setImageResource(R.drawable.et_connect_normal);
                break;
            case DISCONNECT:
                binding.ivNetwork.setImageResource(R.drawable.et_disconnected);
                break;
        }
    }

    @Override
    public void updateTime() {
        if (binding == null) {
            return;
        }
        // 24-hour time in the app's time zone, from the app's current date rather than the device
        // clock.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(MainApp.getInstance().getTimeZone());

        binding.tvTime.setText(sdf.format(MainApp.getInstance().getCurrentDate()));
        setWeek();
    }

    /**
     * Produces the app's date format, a newline, then the weekday name, both computed in the app's
     * time zone.
     */
    public final void setWeek() {
        if (dayNames == null) {
            dayNames = getResources().getStringArray(R.array.day_of_week);
        }
        Calendar calendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
        Date date = MainApp.getInstance().getCurrentDate();
        calendar.setTime(date);
        String currentDay = MainApp.getInstance().getDateFormat().format(date);
        StringBuilder sb = new StringBuilder(currentDay);
        sb.append("\n").append(dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        binding.tvDate.setText(sb.toString());
    }

    @Override
    public void onMediaMounted(String device) {
        binding.btnUsb.setVisibility(View.VISIBLE);

        // The dialog is built once and reused on later mounts; exceptions from show are printed
        // and otherwise ignored.
        if (dialog == null) {
            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity()).setTitleRes(
                    R.string.title_dialog_default).setMessageRes(R.string.tips_usb_mounted)
                            .setPositiveTextRes(R.string.ok).setNegativeTextRes(R.string.cancel);
            builder.setPositiveListener((clickedDialog, view) -> onUsbDialogConfirm(clickedDialog, view));
            dialog = builder.create();
        }

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the shared dialog, then opens the USB device list.
     */
    public final void onUsbDialogConfirm(MessageDialog clickedDialog, View view) {
        dialog.cancel();
        UsbDeviceListActivity.start(getActivity());
    }

    /**
     * Sorts result.items in place, descending by sort key, and returns the same list; below API 24
     * the server order is kept.
     */
    public final ArrayList<VideoInfo> sortMovies(MovieListResult result) {

        ArrayList<VideoInfo> videoInfos = result.items;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            videoInfos.sort((o1, o2) -> o2.getSortKey().compareTo(o1.getSortKey()));
        }
        return videoInfos;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * indexOfChild counts attached child views, not adapter positions. It returns true to consume
     * LEFT on the first child and RIGHT on the last, keeping focus inside the row; other keys
     * return false.
     */
    private class MovieKeyListener implements RecyclerAdapterPTR.OnItemKeyListener {

        @Override
        public boolean onItemKey(View itemView, int keycode, KeyEvent keyEvent) {
            lastTouchTime = System.currentTimeMillis();
            boolean nextFocus = true;
            if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
                nextFocus = binding.rvMovies.indexOfChild(itemView) != 0;
            } else if (keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                nextFocus = binding.rvMovies.indexOfChild(itemView) != binding.rvMovies.getChildCount() - 1;
            }
            return !nextFocus;
        }
    }

    /**
     * Opens the screen chosen by the item's UI type and id; it does nothing when the context is
     * not an Activity.
     */
    public HomeMovieAdapterRr.OnItemClickListener movieClickListener = new HomeMovieAdapterRr.OnItemClickListener() {
        @Override
        public void onItemClick(int position, VideoInfo item) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity == null) {
                return;
            }
            ActivityNavigator.open(activity, item.getUiType(), item.getId());
        }

        @Override
        public void onItemSelected(int position, VideoInfo item) {

        }
    };

    /**
     * Cancelling the timers stops their background ticks from touching binding after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UsbReceiver.removeListener(this);
        TimerUtils.cancelTimer(accountTimer);
        TimerUtils.cancelTimer(refreshTimer);
        TimerUtils.cancelTimer(marqueeTimer);
    }

    public RecyclerAdapterPTR.OnItemKeyListener keyListener = new MovieKeyListener();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(v == binding.btnQuickSettings){
            // A red ring of stroke 5 marks focus, and a transparent ring of width 0 clears it.
            int color = hasFocus ? Color.parseColor("#DF2109") : Color.parseColor("#00000000");
            int stroke = hasFocus ? 5 : 0;
            binding.btnQuickSettings.setBackground(UiUtils.createRingDrawable(color, stroke));
        }
    }
}
