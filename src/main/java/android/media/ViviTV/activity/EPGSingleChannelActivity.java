/*
 * Shows one live channel's replay guide as day tabs above a pager. start launches it with a
 * serialized channel. onCreate reads that channel, then fetchPlaybackData downloads a replay
 * index, and handleEpgResult turns its days and hourly slots into epgMap and the sorted dates
 * list; setupDayTabs renders these as radio buttons paired one-to-one with pager pages. Checking a
 * tab, selecting a page and focusing a tab each bring the other two into step. A clicked entry
 * gets its URL from the stored index, or from a replay server via playEpgItem and
 * fetchLiveBackUrl, and checkVipAndPlay gates playback on the channel's VIP type or the user's VIP
 * status.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.SingleChannelEpgListAdapter;
import android.media.ViviTV.databinding.LayoutActivityEpgsingleChannelBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.dialog.CommonDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import unnamed.ConfigManager;
import unnamed.DialogUtil;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LiveDataHelper;
import unnamed.PlaybackMeta;
import unnamed.Quality;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoSet;
import unnamed.VideoSource;

public class EPGSingleChannelActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnFocusChangeListener, SingleChannelEpgListAdapter.Callback {
    /**
     * ENABLED and DISABLED are passed wherever a plain true or false is needed, such as the
     * attach-to-root argument of inflate and the checked state of tabs.
     */
    public static final boolean DISABLED = false;
    public static final boolean ENABLED = true;
    /**
     * Intent keys written by start and read back by parseIntent.
     */
    public static final String EXTRA_CHANNEL_INFO = "channel_info";
    public static final String EXTRA_TITLE = "title";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Channel taken from the launching intent; its vId becomes channelId and its playback meta URL
     * becomes playbackUrl.
     */
    public LiveChannelInfo channelInfo;
    public LayoutActivityEpgsingleChannelBinding binding;
    public String channelId;
    public String title;
    /**
     * Guide entries per day, keyed by a yyyy-MM-dd date; replaced as a whole when handleEpgResult
     * finishes, and shared with the pager adapter.
     */
    public HashMap<String, List<EpgItemInfo>> epgMap = new HashMap<>();
    /**
     * Day keys in ascending order, one per tab and per page; setupDayTabs may prepend earlier
     * padding days that have no entry in epgMap.
     */
    public List<String> dates = new ArrayList<>();
    public String playbackUrl;
    /**
     * Parsed replay index; stays null until a fetch returns code 0, and onEpgItemClick will not
     * play while it is null.
     */
    public PlaybackMeta playbackInfo;

    /**
     * 格式化时间范围字串
     *
     * @param startTime   开始时间: 13
     * @return  13:00-14:00
     */
    public static final String formatTimeRange(String startTime) {
        // Example: "13" gives "13:00-14:00"; "9" gives "9:00-10:00" because the start is copied as
        // given while the end is zero-padded; "23" gives "23:00-24:00". Empty input gives "", and
        // input that is not an integer is returned unchanged.
        if (TextUtils.isEmpty(startTime)) {
            return "";
        }

        try {
            int start = Integer.parseInt(startTime);
            int end = start + 1;

            return String.format(Locale.CHINA, "%s:00-%02d:00", startTime, end);
        } catch (Exception e) {
        }

        return startTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before parseIntent runs, since parseIntent writes the title into
        // it.
        binding = LayoutActivityEpgsingleChannelBinding.inflate(getLayoutInflater(), null, DISABLED);

        setContentView(binding.getRoot());

        binding.mainPager.addOnPageChangeListener(this);
        binding.noEpgTipText.setVisibility(View.GONE);

        // parseIntent sets playbackUrl, which fetchPlaybackData needs; with no extras it stays
        // null, so the fetch shows a tip and finishes the activity one second later.
        parseIntent();
        checkChannelId();

        fetchPlaybackData();
    }

    /**
     * Does nothing for a null channel; a null title is sent as an empty string, so parseIntent
     * leaves the title view untouched.
     */
    public static final void start(Context context, LiveChannelInfo channelInfo, String title) {
        if (channelInfo == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, EPGSingleChannelActivity.class);
        intent.putExtra(EXTRA_CHANNEL_INFO, channelInfo);
        intent.putExtra(EXTRA_TITLE, title == null ? "" : title);

        context.startActivity(intent);
    }

    public final void placeholder() {

    }

    public final void checkChannelId() {
        if (TextUtils.isEmpty(channelId)) {
        }
    }

    public final void showVipDialog() {
        // The left button only closes the dialog, while the right one finishes this screen before
        // opening the settings screen.
        CommonDialog dialog = CommonDialog.createWithRightButton(this,
                R.string.purchase_vip, R.string.tip_vip_live_channel);

        dialog.setClickListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // nop
            }

            @Override
            public void onRightButtonClick() {
                finish();
                SettingFragmentActivity.launch(EPGSingleChannelActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "PurchaseVipDlgPlayback");
    }

    /**
     * 解析传递的参数
     */
    private void parseIntent() {
        // A missing or wrongly typed channel extra leaves channelInfo null and ends the activity;
        // otherwise channelId is the string form of the channel's vId.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        Serializable serializable = bundle.getSerializable(EXTRA_CHANNEL_INFO);
        if (serializable instanceof LiveChannelInfo) {
            channelInfo = (LiveChannelInfo) serializable;
        }

        if (channelInfo == null) {
            finish();
            return;
        }

        channelId = String.valueOf(channelInfo.getvId());

        title = bundle.getString(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        playbackUrl = channelInfo.getPlaybackMetaUrl();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the pager in step with the tab bar: the checked button's position among the
        // group's children is the page index, and out-of-range positions are ignored. Checking a
        // tab from onPageSelected also arrives here and sets the same page again.
        if (isChecked && binding.mainPager.getAdapter() != null) {
            int targetPage = binding.daysGroup.indexOfChild(buttonView);
            if (targetPage >= 0 && targetPage < binding.mainPager.getAdapter().getCount()) {
                binding.mainPager.setCurrentItem(targetPage);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Reverse direction: selecting a page checks the tab at the same index, which fires
        // onCheckedChanged; positions beyond the tab count are ignored.
        if (pos >= binding.daysGroup.getChildCount()) {
            return;
        }

        View itemView = binding.daysGroup.getChildAt(pos);
        if (itemView instanceof RadioButton) {
            ((RadioButton)itemView).setChecked(ENABLED);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Moving D-pad focus onto a day tab checks it, so the pager follows focus without a click;
        // focus loss and views outside the tab group are ignored.
        if (v.getParent() == binding.daysGroup) {
            if (hasFocus) {
                RadioButton radioButton = null;
                if (v instanceof RadioButton) {
                    radioButton = (RadioButton) v;
                }

                if (radioButton == null) {
                    return;
                }

                radioButton.setChecked(ENABLED);
            }
        }
    }

    /**
     * 设置按周排列的Tab按钮
     */
    public final void setupDayTabs() {
        // Runs only once epgMap has data; tabs are appended to daysGroup, not replaced.
        if (epgMap.size() == 0 || dates == null) {
            return;
        }

        // 不足7天时向前补齐到7天
        if (dates.size() < 7 + 1) {
            // 拿第一天的数据
            String firstDate = dates.get(0);
            // With fewer than eight dates, earlier days are prepended until seven exist. With
            // three dates starting at D, the loop steps back four times, giving D-1, D-2, D-3,
            // D-4, which reversal turns into D-4..D-1 ahead of D. With exactly seven, the loop
            // runs zero times. An empty first date counts back from today, and a parse failure
            // returns before any tab is built.
            Calendar calendar = Calendar.getInstance();

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                if (!TextUtils.isEmpty(firstDate)) {
                    calendar.setTime(dateFormat.parse(firstDate));
                }

                List<String> fakedDays = new ArrayList<>();
                for (int i = 0; i < (7 - dates.size()); i++) {
                    calendar.add(Calendar.DATE, -1);
                    fakedDays.add(dateFormat.format(calendar.getTime()));
                }

                // 逆向排列
                Collections.reverse(fakedDays);

                // 添加到对应位置
                dates.addAll(0, fakedDays);
            } catch (Exception e) {
                e.printStackTrace();

                return;
            }
        }

        RadioGroup.LayoutParams params;
        RadioButton rbDay;
        for (int i = 0; i < dates.size(); i++) {
            // Each tab is inflated from its own layout. Ids start at 1, and zero width with weight
            // 1 shares the row equally.
            rbDay = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_rb_day, null);

            rbDay.setId(i + 1);

            params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;

            // 设置按钮显示的文字
            String text = dates.get(i);
            // Labels drop the year: a yyyy-MM-dd key shows as MM-dd, because only the text after
            // the first dash is kept.
            int dashIndex = text.indexOf('-');
            if (dashIndex > 0) {
                text = text.substring(dashIndex + 1);
            }

            rbDay.setText(text);
            rbDay.setOnCheckedChangeListener(this);
            rbDay.setOnFocusChangeListener(this);

            binding.daysGroup.addView(rbDay, params);
        }

        // 设置分页
        SingleChannelEpgListAdapter adapter = new SingleChannelEpgListAdapter(this, epgMap, dates);
        adapter.callback = this;

        binding.mainPager.setAdapter(adapter);

        // Posted so it runs after the tabs are attached. Checking the last tab selects the newest
        // date's page, since dates are sorted ascending.
        binding.daysGroup.post(new Runnable() {
            @Override
            public void run() {
                if (binding.daysGroup.getChildCount() == 0) {
                    return;
                }

                View dayView = binding.daysGroup.getChildAt(binding.daysGroup.getChildCount() - 1);
                RadioButton targetView = null;
                if (dayView instanceof RadioButton) {
                    targetView = (RadioButton) dayView;
                }

                if (targetView == null) {
                    return;
                }

                targetView.setChecked(ENABLED);
            }
        });
    }

    /**
     * An empty URL or missing channelId does nothing. Otherwise the channel is looked up again by
     * vId through LiveDataHelper off the main thread, and the VIP decision uses that result.
     */
    public final void checkVipAndPlay(final String playbackUrl) {
        if (TextUtils.isEmpty(playbackUrl)) {
            return;
        }

        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        new AsyncTask<Void, Integer, LiveChannelInfo>() {

            @Override
            public LiveChannelInfo doInBackground(Void... voids) {
                try {
                    return LiveDataHelper.getInstance(EPGSingleChannelActivity.this).getChannelByVid(channelInfo.getvId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(LiveChannelInfo liveChannelInfo) {
                if (liveChannelInfo == null) {
                    return;
                }

                // Plays when the looked-up channel's VIP type is 1 or the app reports the user as
                // VIP; otherwise the purchase dialog appears. A failed lookup shows nothing.
                if (liveChannelInfo.getVipType() == 1 || MainApp.getInstance().isVip()) {
                    openVideoPlayer(playbackUrl);
                } else {
                    showVipDialog();
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void openVideoPlayer(String playbackUrl) {
        // Wraps the single URL in a one-source, one-set detail that the generic player accepts:
        // source index 0, URL type 2, SD quality, marked live and titled with the playback string.
        VideoDetailInfo detailInfo = new VideoDetailInfo();
        ArrayList<VideoSource> sourceList = new ArrayList<>();
        VideoSource source = new VideoSource();
        source.name = "DirectPlay";
        source.videoSets = new ArrayList<>();

        VideoSet videoSet = new VideoSet();
        videoSet.index = 1;
        videoSet.title = "";
        videoSet.playUrls = new ArrayList<>();

        VideoPlayUrl videoPlayUrl = new VideoPlayUrl();

        videoPlayUrl.sourceIndex = 0;
        videoPlayUrl.urlType = 2;
        videoPlayUrl.url = playbackUrl;
        videoSet.playUrls.add(videoPlayUrl);

        // The URL object is already in the list; these fields are set on that same instance, so
        // the order of these steps does not matter.
        videoPlayUrl.quality = Quality.SD;
        videoPlayUrl.description = "";
        videoPlayUrl.title = "";

        source.videoSets.add(videoSet);

        sourceList.add(source);
        detailInfo.sources = sourceList;
        detailInfo.isLive = ENABLED;
        detailInfo.title = getResources().getString(R.string.television_playback);

        VideoPlayActivity.launch(this, detailInfo, null);
    }

    @Override
    public void onEpgItemClick(EpgItemInfo itemInfo) {
        // Replay needs the index from fetchPlaybackData; until it loads, a click only shows a
        // failure tip. Otherwise the item's date and start time select a URL from the index, and
        // an empty result shows a no-URL tip.
        if (playbackInfo == null) {
            ToastUtil.makeResText(EPGSingleChannelActivity.this, R.string.load_playback_data_failed, Toast.LENGTH_SHORT).show();

            return;
        }

        if (itemInfo == null) {
            return;
        }

        String date = itemInfo.getPlayDate();
        String time = itemInfo.getPlayTime();
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            return;
        }

        String url = playbackInfo.getUrl(date, time);
        if (!TextUtils.isEmpty(url)) {
            checkVipAndPlay(url);

            return;
        }

        ToastUtil.makeResText(EPGSingleChannelActivity.this, R.string.have_no_play_back_url, Toast.LENGTH_SHORT).show();
    }

    public final void fetchPlaybackData() {
        // Without a meta URL there is nothing to load, so a tip is shown and finish runs after a
        // 1000 ms delay posted on the pager.
        if (TextUtils.isEmpty(playbackUrl)) {
            ToastUtil.makeResText(EPGSingleChannelActivity.this, R.string.tip_no_playback_cfg_url, Toast.LENGTH_SHORT).show();
            binding.mainPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);

            return;
        }

        AsyncTask<Void, Integer, PlaybackMeta> asyncTask = new AsyncTask<Void, Integer, PlaybackMeta>() {

            @Override
            public void onPreExecute() {
                // A non-cancelable loading dialog covers the screen while the index downloads.
                showKeyDialog();
                dialog.setCancelable(false);
            }

            @Override
            public PlaybackMeta doInBackground(Void... voids) {
                // Expected response: code, message and data, where data maps each day key to an
                // object whose urls maps time keys to URLs. Each day becomes a DayGroup of
                // TimeSlots in key iteration order. Bad JSON or any missing field returns null.
                try {
                    HttpResponse httpResponse = HttpClient.request(playbackUrl, DISABLED, DISABLED);
                    if (httpResponse == null) {
                        return null;
                    }

                    JSONObject jsonObject = new JSONObject(httpResponse.getBodyText());
                    PlaybackMeta totalOfPlaybackData = new PlaybackMeta();
                    JSONObject json = jsonObject;
                    totalOfPlaybackData.rawJson = json;
                    totalOfPlaybackData.code = json.getInt("code");
                    totalOfPlaybackData.message = jsonObject.getString("message");

                    List<PlaybackMeta.DayGroup> groups = new ArrayList<>();
                    JSONObject data = jsonObject.getJSONObject("data");
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        JSONObject dayItem = data.getJSONObject(key);

                        List<PlaybackMeta.TimeSlot> channelPlaybackDataList = new ArrayList<>();
                        JSONObject channelObj = dayItem.getJSONObject("urls");

                        Iterator<String> it = channelObj.keys();
                        while (it.hasNext()) {
                            String timeKey = it.next();

                            String content = channelObj.getString(timeKey);
                            PlaybackMeta.TimeSlot slot = new PlaybackMeta.TimeSlot(timeKey, content);
                            channelPlaybackDataList.add(slot);
                        }

                        PlaybackMeta.DayGroup groupOfPlaybackData = new PlaybackMeta.DayGroup();
                        groupOfPlaybackData.date = key;
                        groupOfPlaybackData.timeSlots = channelPlaybackDataList;

                        groups.add(groupOfPlaybackData);
                    }
                    totalOfPlaybackData.dayGroups = groups;
                    totalOfPlaybackData.prepare();
                    return totalOfPlaybackData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(PlaybackMeta playbackData) {
                // Outcomes: a null result reports -1001; a nonzero code shows the server message,
                // or the failure text with that code; code 0 builds the tabs and stores the index
                // in playbackInfo without any toast.
                dismissShownDialog();
                String errorMsg = "";
                if (playbackData != null) {
                    if (playbackData.getCode() == 0) {
                        // Builds the guide from the same index that is then kept in playbackInfo
                        // for click lookups.
                        handleEpgResult(playbackData);

                        int errorCode = playbackData.getCode();
                        if (errorCode == 0) {
                            playbackInfo = playbackData;
                            dismissShownDialog();

                            return;
                        } else {
                            dismissShownDialog();

                            errorMsg = playbackData.getMessage();
                            if (errorMsg == null) {
                                errorMsg = getString(R.string.load_playback_data_failed) + ", " + errorCode;
                            }
                        }
                    } else {
                        errorMsg = playbackData.getMessage();
                        if (errorMsg == null) {
                            errorMsg = getString(R.string.load_playback_data_failed) + ", " + playbackData.getCode();
                        }
                    }
                } else {
                    errorMsg = getString(R.string.load_playback_data_failed) + ", " + "-1001";
                }

                Toast toast = ToastUtil.makeText(EPGSingleChannelActivity.this, errorMsg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * 处理查询的EPG数据
     */
    public final void handleEpgResult(final PlaybackMeta result) {
        // A nonzero code or an empty day list shows the no-guide tip instead of tabs.
        if (result == null || result.getCode() != 0) {
            binding.noEpgTipText.setVisibility(View.VISIBLE);

            return;
        }

        final List<PlaybackMeta.DayGroup> datas = result.getDayGroups();
        if (datas == null || datas.isEmpty()) {
            binding.noEpgTipText.setVisibility(View.VISIBLE);

            return;
        }

        AsyncTask<Void, Integer, HashMap<String, List<EpgItemInfo>>> task = new AsyncTask<Void, Integer, HashMap<String, List<EpgItemInfo>>>() {

            @Override
            public void onPreExecute() {
                dialog.setCancelable(false);
                showKeyDialog();
            }

            @Override
            public HashMap<String, List<EpgItemInfo>> doInBackground(Void... voids) {
                // Day keys arrive as yyyyMMdd and are rewritten as yyyy-MM-dd; empty or
                // unparseable keys are skipped. Each kept day is appended to the shared dates
                // list, which is then sorted so the tabs run in date order.
                HashMap<String, List<EpgItemInfo>> epgMap = new HashMap<>();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date;
                List<EpgItemInfo> itemList;
                for (PlaybackMeta.DayGroup dayGroup : datas) {
                    date = dayGroup.getDate();
                    if (TextUtils.isEmpty(date)) {
                        continue;
                    }

                    try {
                        date = sdf.format(sdf1.parse(date));
                    } catch (Exception e) {
                        e.printStackTrace();

                        continue;
                    }

                    itemList = buildEpgItems(date, dayGroup.getTimeSlots());

                    epgMap.put(date, itemList);

                    dates.add(date);
                }

                Collections.sort(dates);

                return epgMap;
            }

            @Override
            public void onPostExecute(HashMap<String, List<EpgItemInfo>> epgItemInfoHashMap) {
                dismissShownDialog();
                // The new map replaces epgMap before setupDayTabs reads it; an empty map shows the
                // no-guide tip.
                epgMap = epgItemInfoHashMap;

                if (epgMap == null || epgMap.size() == 0) {
                    binding.noEpgTipText.setVisibility(View.VISIBLE);
                } else {
                    setupDayTabs();
                }
            }
        };
        task.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * 根据返回的数据构建EPG Item数据
     */
    public final List<EpgItemInfo> buildEpgItems(String date, List<PlaybackMeta.TimeSlot> urls) {
        // One entry per slot, in slot order, each with a random id, the channel id and the day.
        // The program name is the slot hour as a range, so "13" becomes "13:00-14:00". Null or
        // empty slots give an empty list, and an exception keeps the entries built so far.
        List<EpgItemInfo> epgItemInfos = new ArrayList<>();
        if (urls == null || urls.isEmpty()) {
            return epgItemInfos;
        }

        try {
            String startTime;
            String playbackUrl;
            String displayName;
            EpgItemInfo itemInfo;
            for (PlaybackMeta.TimeSlot slot : urls) {
                startTime = slot.getTime();
                playbackUrl = slot.getUrl();

                displayName = formatTimeRange(startTime);

                itemInfo = new EpgItemInfo();
                itemInfo.setChannelId(channelId);
                itemInfo.setInfoId(UUID.randomUUID().toString());
                itemInfo.setPlayDate(date == null ? "" : date);
                itemInfo.setPlayTime(startTime);
                itemInfo.setPlayUrl(playbackUrl);
                itemInfo.setProgramName(displayName);

                epgItemInfos.add(itemInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return epgItemInfos;
    }

    /**
     * 填充默认的时间槽位
     */
    public final void fillDefaultSlots() {
        // Gives every date in dates 24 hourly entries with no URL, replacing any entries epgMap
        // already holds for that date. The last hour wraps: start 23 ends at 0 and is labelled
        // "23:00-00:00". The label serves as both play time and program name.
        if (dates == null || dates.isEmpty()) {
            return;
        }

        List<EpgItemInfo> items;
        String startTime;
        EpgItemInfo epgItemInfo;
        int startHour;
        int endHour;
        for (String date : dates) {
            items = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                startHour = i;
                endHour = startHour == 23 ? 0 : startHour + 1;
                startTime = String.format(Locale.CHINA, "%02d:00-%02d:00", startHour, endHour);

                epgItemInfo = new EpgItemInfo();
                epgItemInfo.setChannelId(channelId);
                epgItemInfo.setInfoId(UUID.randomUUID().toString());
                epgItemInfo.setPlayDate(date);
                epgItemInfo.setPlayTime(startTime);
                epgItemInfo.setProgramName(epgItemInfo.getPlayTime());
                epgItemInfo.setPlayUrl("");
                epgItemInfo.setStartHour(startHour);
                epgItemInfo.setEndHour(endHour);

                items.add(epgItemInfo);
            }

            epgMap.put(date, items);
        }
    }

    @Override
    public boolean requestDayTabFocus(int requestFocus, View v) {
        // 跳转到请求焦点位置
        if (requestFocus >= 0 && requestFocus < binding.daysGroup.getChildCount()) {
            // Moves focus to tab n for the adapter; returns true only when n names an existing
            // tab.
            View targetView = binding.daysGroup.getChildAt(requestFocus);
            targetView.requestFocus();

            return ENABLED;
        }

        return DISABLED;
    }

    /**
     * startTime is how many milliseconds ago the programme began, not a clock time; zero means
     * there is nothing to fetch.
     */
    public final void fetchLiveBackUrl(final long startTime) {
        if (startTime == 0) {
            return;
        }

        // The replay server is the host parsed from playbackUrl; without it a tip is shown and
        // nothing is requested.
        final String baseUrl = ConfigManager.getInstance().parseStreamHost(playbackUrl);
        if (TextUtils.isEmpty(baseUrl)) {
            Toast toast = ToastUtil.makeResText(this, R.string.parse_stream_srv_host_err, Toast.LENGTH_SHORT);
            toast.show();

            return;
        }

        AsyncTask<Void, Integer, Boolean> asyncTask = new AsyncTask<Void, Integer, Boolean>() {
            // Task fields carry the play URL and the failure code from doInBackground to
            // onPostExecute.
            public String playUrl;
            public long lastTsTime;
            public MaterialDialog dialog;
            public int errorCode = 0;

            @Override
            public void onPreExecute() {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(EPGSingleChannelActivity.this);
                builder.content(R.string.loading, false).progress(true, 100);

                dialog = builder.build();

                dialog.show();
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                // The offset goes to the server in whole seconds: 7,200,000 ms becomes
                // backtime=7200.
                String url = baseUrl + String.format(Locale.CHINA, "live_back/%s?backtime=%d", channelInfo.getEpgId(), startTime / 1000);

                try {
                    // Failure codes shown to the user: -999 for no response, -998 for an empty
                    // m3u8 path, -997 for any exception, and otherwise the HTTP status of an
                    // unsuccessful response. On success, data.m3u8_path is the play URL.
                    HttpResponse response = HttpClient.requestUrl(url);
                    if (response == null) {
                        errorCode = -999;
                        return Boolean.FALSE;
                    }

                    if (response.isSuccessful()) {
                        // 解析回看地址
                        JSONObject jsonObject = new JSONObject(response.getResponseText());
                        JSONObject data = jsonObject.getJSONObject("data");
                        playUrl = data.getString("m3u8_path");
                        lastTsTime = data.getLong("last_ts_time");
                        if (TextUtils.isEmpty(playUrl)) {
                            errorCode = -998;
                            return Boolean.FALSE;
                        } else {
                            return Boolean.TRUE;
                        }
                    } else {
                        errorCode = response.getStatusCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCode = -997;
                }

                return Boolean.FALSE;
            }

            @Override
            public void onPostExecute(Boolean success) {
                // The spinner is dismissed first; a URL that arrives still goes through the VIP
                // check before it plays.
                DialogUtil.dismiss(dialog);
                if (!success) {
                    ToastUtil.makePlainText(EPGSingleChannelActivity.this, getString(R.string.playback_failed_ec) + errorCode).show();
                    return;
                }

                if (TextUtils.isEmpty(playUrl)) {
                    return;
                }

                checkVipAndPlay(playUrl);
            }

        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    // 根据当前条目的时间请求回看地址
    public final void playEpgItem(EpgItemInfo epgItemInfo) {
        if (epgItemInfo == null) {
            return;
        }

        // Converts the entry into an offset by subtracting its date at startHour:00 from now. For
        // an entry two hours old the offset is 7,200,000 ms, which is passed to fetchLiveBackUrl.
        // A date that does not match yyyy-MM-dd shows failure code -3002.
        String date = epgItemInfo.getPlayDate();
        String time = epgItemInfo.getPlayTime();
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        try {
            calendar.setTime(dateFormat.parse(date));
            calendar.set(Calendar.HOUR_OF_DAY, epgItemInfo.getStartHour());
            calendar.set(Calendar.MINUTE, 0);
        } catch (Exception e) {
            e.printStackTrace();

            Toast toast = ToastUtil.makeText(this, getString(R.string.playback_failed_ec) + "-3002", Toast.LENGTH_SHORT);
            toast.show();

            return;
        }

        long startTime = System.currentTimeMillis() - calendar.getTimeInMillis();
        fetchLiveBackUrl(startTime);
    }
}
