package android.media.ViviTV.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoErrorHelper;
import android.media.dialog.CommonDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import unnamed.AdConfig2;
import unnamed.Analytics;
import unnamed.ChannelEpgPair;
import unnamed.ChannelInfoOverlay;
import unnamed.ChannelProbe;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.ImageLoaders;
import unnamed.InfoPanel;
import unnamed.LiveDataHelper;
import unnamed.MessageDialog;
import unnamed.NetworkUtils;
import unnamed.PlaybackEpgTask;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter;
import unnamed.SeekOsdPopup;
import unnamed.StreamItem;
import unnamed.StringUtils2;
import unnamed.ToastUtil;
import unnamed.UiUtils;

public class LivePlayerFragment extends BaseHomeItemFragment
        implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener,
        BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider,
        View.OnClickListener, BaseVideoPlayer.CompletionListener,
        BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener,
        EventSource.Callback
{

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int MAX_RETRY_COUNT2 = 12;

    public PlayerMenuPortLivePopup channelMenu;
    public WindowManager.LayoutParams windowParams;
    /** 当前正在播放的视频的url. */
    public String currentUrl;
    public Timer bufferTimer;
    // 信息面板
    public SeekOsdPopup infoPanel;
    public int pendingChannelIndex;
    public RelativeLayout adLayout;
    public AdConfig2 adConfig;
    public EpgItemInfo currentEpg;
    public String currentTitle;
    // 浮层图片广告
    public ImageView adImage;
    public ToastUtil toast;
    public String currentUrl2;
    public Runnable pendingAction;
    // 控制界面
    public View controlsLayout;
    public ImageView posterView;
    public Context appContext;
    public InfoPanel errorPanel;
    // 当前ACTIVITY
    public FragmentActivity hostActivity;
    public ChannelInfoOverlay channelInfoOverlay;
    public View rootView;
    public InfoPanel statusPanel;
    public int focusPosition;
    public Timer hideTimer;
    public RelativeLayout leftDrawer;
    /** 频道列表. */
    public ListView channelList;
    public ListView channelListView;
    /** 当前播放源 */
    public StreamItem currentSource;
    public MessageDialog alertDialog;
    public Activity hostActivity2;
    public TordarelVideoView videoView;
    /** 当前分类的频道 */
    public List<LiveChannelInfo> channelList2;
    public LiveTypeInfo currentType;
    /** 当前频道在列表中的位置 */
    public int channelIndex;
    public LinearLayout infoLayout;
    public TextView tipText;
    public EditText passwordInput;
    // 频道仓库
    public LiveDataHelper channelRepo;
    public PlayerController controlPanel;
    // 当前频道id
    public int currentChannelId = 0;
    // 当前频道序号
    public int channelNum = 0;
    public LiveControl liveControl = null;
    public LiveChannelListDialog dataManager = null;
    public long lastChannelTime = 0L;
    // 频道缓存
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<String, List<LiveChannelInfo>>();
    public long lastEventTime = 0L;
    public long adStartTime = 0L;
    public Timer advertiseTimer = null;
    // 是否自动调节亮度
    public boolean autoBrightness = true;
    public String channelName = "";
    public boolean hasSource = false;
    public boolean autoSwitching = false;
    public boolean hasPendingRefresh = false;
    public long lastKeyTime = 0L;
    public float gestureRatio = 0.0F;
    public boolean channelLoaded = false;
    public long errorPosition = 0L;
    public String currentPlayUrl = null;
    public boolean fullScreen = false;
    public HashMap<String, Integer> channelPositions = new HashMap<String, Integer>();
    public int consecutiveErrors;
    public Handler handler;

    public static final class ToggleState {
        public boolean enabled;
        public int index;

        public int getIndex() {
            return index;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ToggleState(boolean enabled, int index) {
            this.enabled = enabled;
            this.index = index;
        }
    }

    /**
     * 回放某一项
     */
    public final void playEpgItem(EpgItemInfo info, String url) {
        if (info == null || TextUtils.isEmpty(url)) {
            return;
        }
        // currentEpg and currentPlayUrl are stored before playback starts, so they keep the new
        // values even if the try block fails; any exception there is only printed.
        currentEpg = info;
        currentPlayUrl = url;
        applyDecodeMode(url);
        try {
            StreamItem sc = currentSource.copy();
            sc.setUrl(url);
            PlaybackEventInfo playInfo = resolvePlayUrl(getActivity(), sc);
            videoView.pause();
            enableHardDecode();
            videoView.setIsLivePlayback(true);
            videoView.setVideoURI(Uri.parse(playInfo.getUrl()));
            videoView.start();
            // Message 53 is sent at once. Message 54 is removed and re-sent so that only one is
            // pending, 30000 ms after the latest call.
            handler.sendEmptyMessage(53);
            handler.removeMessages(54);
            handler.sendEmptyMessageDelayed(54, 30000);
            hideBufferingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        hostActivity2 = requireActivity();
        return rootView;
    }

    public final void playStream(StreamItem srcConfig, boolean autoPlay) {
        hideChannelLogo();

        Runnable run = new Runnable() {
            @Override
            public void run() {
                playSource(LivePlayerFragment.this, srcConfig, autoPlay);
            }
        };
        // The stream starts only after the channel info has loaded.
        loadChannelInfo(run);
    }

    /**
     * 设置收藏
     */
    public void toggleFavorite(LiveChannelInfo channel) {
        ToastUtil toast;
        if (!hasValidChannel()) {
            return;
        }
        if (channel == null) {
            // A null channel means the channel currently playing.
            channel = channelList2.get(channelIndex);
        }
        if (controlPanel == null) {
            // The control panel is created on first use so the label can be updated.
            controlPanel = createDataLoader();
        }
        if (channel.isFavorite()) {
            channelRepo.setFavorite(channel.getvId(), false);
            channel.setFavorite(false);
            controlPanel.setFavoriteLabel(getString( R.string.player_menu_fav_text));
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_err);
            toast.setMessage(channel.getName() + getString( R.string.collect_cancel));
            toast.show();
        } else {
            channelRepo.setFavorite(channel.getvId(), true);
            channel.setFavorite(true);
            controlPanel.setFavoriteLabel(getString( R.string.current_collect_cancel));
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_smile);
            toast.setMessage(channel.getName() + getString( R.string.collect_add));
            toast.show();
        }
        MainApp.getInstance().logEvent("favorite_tid");
        onFavoriteChanged();
        if (channelMenu != null) {
            // The menu shows the state of the current channel, which is not the toggled one when a
            // different channel was passed in.
            channelMenu.setCollected(channelList2.get(channelIndex).isFavorite());
        }
    }

    /**
     * 显示广告，及播放
     * @param onAdFinished 回调
     */
    public final void runAfterAdCheck(final Runnable onAdFinished) {
        this.startSubtitleAds();
        this.showAdBanner();
        this.initOverlayAd();
        this.initPreRollAd();

        // The callback waits for the ad sequence only when multimedia ads exist; otherwise it runs
        // at once. A null callback is allowed.
        if (adConfig != null && adConfig.hasMultimediaAds()) {
            startAdSequence(new Runnable() {
                @Override
                public void run() {
                    if (onAdFinished != null) {
                        onAdFinished.run();
                    }
                }
            });
        } else if (onAdFinished != null) {
            onAdFinished.run();
        }
    }


    public boolean handleSeekKey(int keyCode, KeyEvent event) {
        // Only left and right are consumed here, and both always return true.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (isSeekAllowed()) {
            // In live-only mode the key is consumed but nothing seeks.
            if (!MainApp.liveOnlyMode) {
                videoView.seekTo(infoPanel.getPosition());
                dismissPopup(infoPanel);
            }
            return true;
        }
        seekTimeShift();
        // Resetting lastKeyTime to 0 makes the next key press start a fresh time-shift sequence.
        lastKeyTime = 0;
        dismissTip();
        return true;
    }



    public final void showEpgForPlayTime(EpgItemInfo epg, String url) {
        if (TextUtils.isEmpty(url) || currentSource == null) {
            return;
        }
        String start = epg.getPlayTime();
        String end = epg.getEndTime();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }
        // 结束时间与开始时间相同时，结束时间取 23:59
        if (end.equals(start)) {
            end = "23:59";
        }
        fetchEpgDetails(epg, start, end);
    }

    /**
     * 播放选中源
     * @param source 源配置
     */
    public final void resolveAndPlay(StreamItem source, ToggleState keyInfo, LiveChannelInfo channel) {
        // Evaluates to false only when hasSource and autoSwitching are both true; every other
        // combination asks for a password when the source has one.
        boolean needPassword = (hasSource && (!hasSource || autoSwitching)) ? false : true;
        final String password = resolvePassword(source);
        if (!TextUtils.isEmpty(password)) {
            // hasSource stays true once any source with a password has been seen; nothing here
            // sets it back.
            hasSource = true;
        }
        int index = keyInfo.index;
        // 需要密码时，先校验密码再播放
        if (index != 3457 && index != 3458 && needPassword && !TextUtils.isEmpty(password)) {
            // hasPendingRefresh is set by onCategoryChanged and used once. If the source belongs
            // to the current category, it plays without a prompt. Setting autoSwitching also skips
            // the prompt on the next call, because hasSource is already true.
            if (hasPendingRefresh) {
                hasPendingRefresh = false;
                if (source.getChannelInfo() != null && currentType != null && source.getChannelInfo().isBelongsToType(currentType.gettId())) {
                    autoSwitching = true;
                    playStream(source, keyInfo.enabled);
                    return;
                }
            }
            autoSwitching = false;
            if (getActivity().isFinishing()) {
                return;
            }
            if (MainApp.passwordProtectionEnabled) {

                playWithPassword(source.getChannelInfo(), new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onPasswordResult(boolean accessible) {
                        // Verification is reset whatever the result.
                        PasswordVerifyFragment.resetVerification();
                    }

                    @Override
                    public void onPasswordPassed(PasswordVerifyFragment f) {
                        switchChannel(channel, source, keyInfo);
                    }

                });
                return;
            }
            // The dialog is built only once. Its callback keeps the channel, source, key info and
            // password from the call that created it, and later calls reuse it as it is.
            if (alertDialog == null) {
                alertDialog = createPasswordDialog(getActivity(), channel, new MessageDialog.ButtonCallback() {
                    @Override
                    public void onButtonClick(MessageDialog activityDialog, View view) {
                        if (view == activityDialog.getPositiveButton()) {
                            // Input is trimmed before the comparison. Empty input is ignored and
                            // the dialog stays open; a wrong password shows a toast and also keeps
                            // it open.
                            String inputPassword = activityDialog.getInputView().getText().toString().trim();
                            if (TextUtils.isEmpty(inputPassword)) {
                                return;
                            }
                            if (!password.equals(inputPassword)) {
                                getToast(LivePlayerFragment.this).show();
                                return;
                            }
                            switchChannel(channel, source, keyInfo);
                            activityDialog.clearInput();
                        } else {
                            getChannelLockDialog(LivePlayerFragment.this).cancel();
                        }
                    }
                });
            }
            alertDialog.show();
            return;
        }
        playStream(source, keyInfo.enabled);
    }

    public final void hideTips() {
        advertiseTimer.cancel();
        adLayout.setVisibility(View.GONE);
    }

    @Deprecated
    public final void playPlaybackHour(ChannelEpgPair pos) {
        if (pos == null) {
            return;
        }
        LiveChannelInfo channel = pos.getChannel();
        int targetHour = ChannelEpgPair.getPlayHour(pos);
        if (channel == null) {
            ToastUtil.makeText(getActivity(), R.string.tips_has_no_channel_info, Toast.LENGTH_SHORT).show();
            return;
        }
        if (targetHour < 0) {
            ToastUtil.makeText(getActivity(), R.string.tips_has_no_hour_info, Toast.LENGTH_SHORT).show();
            return;
        }
        // targetHour 0..22 is accepted. For example, 14 looks for the first item whose hour prefix
        // is 15 or more. A targetHour of 23 gives nextHour 24, which shows the day-has-ended
        // toast.
        final int nextHour = targetHour + 1;
        if (nextHour >= 24) {
            ToastUtil.makeText(getActivity(), R.string.tips_playback_of_today_has_end, Toast.LENGTH_SHORT).show();
            return;
        }
        new PlaybackEpgTask(getActivity(),
                String.valueOf(channel.getvId()), channel.getPlaybackMetaUrl()) {
            public EpgItemInfo matchedItem;

            @Override
            public void findPlaybackItem(List<EpgItemReviewInfo> allItems, boolean override) {
                // A null list leaves matchedItem null.
                if (allItems == null) {
                    return;
                }
                EpgItemReviewInfo matchedDay = null;
                String targetDate = pos.getEpgItem().getPlayDate();
                for (int i = 0; i < allItems.size(); i++) {
                    EpgItemReviewInfo day = allItems.get(i);

                    // Days are matched by exact string equality between the EPG item's play date
                    // and the day's start time.
                    if (targetDate.equals(day.getStartTime())) {
                        matchedDay = day;
                        break;
                    }
                }
                if (matchedDay == null || matchedDay.getEpgItemInfoList() == null) {
                    return;
                }
                List<EpgItemInfo> daysItems = matchedDay.getEpgItemInfoList();
                // Items are scanned in list order. The first one with a readable hour at or after
                // nextHour wins; items with a null or unparsable time are skipped.
                for (int i = 0; i < daysItems.size(); i++) {
                    EpgItemInfo item = daysItems.get(i);
                    if (item.getPlayTime() == null) {
                        continue;
                    }
                    int itemHour = ChannelEpgPair.parsePrefixInt(item.getPlayTime());
                    if (itemHour < 0) {
                        continue;
                    }
                    if (itemHour >= nextHour) {
                        matchedItem = item;
                        break;
                    }
                }
            }

            @Override
            public void onPlaybackLoaded(List<EpgItemReviewInfo> own) {

                if (matchedItem == null) {
                    String noData = getString(R.string.tips_has_no_playback_info_hour);
                    // The message is the resource text, a colon and the hour, e.g. "...:15".
                    ToastUtil.makeMessage(getActivity(),
                            StringUtils2.join(noData, ":").append(nextHour).toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String url = matchedItem.getPlayUrl();
                showEpgItem(LivePlayerFragment.this, matchedItem, url);
            }
        }.executeOnExecutor(MainApp.taskExecutor);
    }

    public final void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The decode mode is applied before the null check, so it changes even when currentSource
        // is null and nothing plays.
        applyDecodeMode(url);
        StreamItem currentSource = this.currentSource;
        if (currentSource == null) {
            return;
        }
        // The URL is set on the result of copy(), not on currentSource itself.
        StreamItem sc = currentSource.copy();
        sc.setUrl(url);
        PlaybackEventInfo playInfo = resolvePlayUrl(getActivity(), sc);
        videoView.setVideoURI(Uri.parse(playInfo.getUrl()));
        videoView.start();
    }

    public final void playWithVipCheck(final LiveChannelInfo channel, final StreamItem source, final ToggleState keyInfo) {
        // With VIP checks off, or for a null channel, this goes straight to the password check.
        if (!MainApp.vipChannelEnabled) {
            resolveAndPlay(source, keyInfo, channel);
            return;
        }
        if (channel != null && !isChannelAccessible(channel)) {
            CommonDialog dlg = CommonDialog.createWithRightButton(getActivity(), R.string.purchase_vip, R.string.tip_vip_live_channel);
            dlg.setClickListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    if (!hasChannelOf(LivePlayerFragment.this)) {
                        return;
                    }
                    final LiveChannelInfo channel2 = channelList2.get(channelIndex);
                    final LiveChannelInfo targetChannel = channelRepo.getChannelByNum(channelNum);
                    // 要播放的频道与当前频道不同时才切换
                    if (targetChannel != null && channel2 != null && targetChannel.getvId() != channel2.getvId()) {
                        currentChannelId = targetChannel.getvId();
                        channelNum = channelList2.get(channelIndex).getNum();
                        playChannel(targetChannel.gettId(0), targetChannel.getvId());
                    }
                }

                @Override
                public void onRightButtonClick() {
                    SettingFragmentActivity.openPurchasePage(getActivity());
                }
            });
            dlg.show(getActivity().getSupportFragmentManager(), "PurchaseVipDlg");
            return;
        }
        resolveAndPlay(source, keyInfo, channel);
    }

    public final void showAdBanner() {
        if (adConfig != null && adConfig.getFloatingAd() != null) {
            BaseAdInfo ad = adConfig.getFloatingAd();
            UiUtils.alignImageRule(ad.getLocation(), adImage, true);
            // The same dimension is used for both width and height.
            int minSize = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            ImageLoaders.loadImage(adImage, getActivity(), ad.getContent(), ad.getTransparency(), minSize, minSize);
        }
    }

    @Override
    public boolean onError(Object mp, int what, int extra, long position) {
        PlaybackReporter.getInstance().reportError(mp, what, extra, currentTitle);
        Date curdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String curTime = sdf.format(curdate);

        StringBuffer sb =  new StringBuffer();
        // The logged line reads "[time] DecodeType:d,IsHard:h, info:
        // what,extra:e,currentPosition:p".
        sb.append("[" + curTime+"] ");
        sb.append("DecodeType:");
        sb.append(String.valueOf(MainApp.getDecodeType()));
        sb.append(",IsHard:");
        sb.append(String.valueOf(MainApp.hardDecodeEnabled));
        sb.append(", info: ");
        sb.append(String.valueOf(what));
        sb.append(",extra:");
        sb.append(String.valueOf(extra));
        sb.append(",currentPosition:");
        sb.append(String.valueOf(position));

        Log.e("onError:", sb.toString());
        Analytics.log(sb.toString());

        Exception ex = null;
        if (videoView.getPlayer() != null) {
            ex = videoView.getPlayer().getLastError();
        }
        if (ex != null) {
            Analytics.logException(ex);
        }
        LiveChannelInfo channel = null;
        if (hasValidChannel()) {
            channel = channelList2.get(channelIndex);
        }
        if (channel != null) {
            // In review playback the URL passed on is the EPG URL; otherwise it is the current
            // source URL, or "" when there is no source.
            String url = isReviewPlayback() ? currentPlayUrl : (currentSource != null ? currentSource.url : "");
            ChannelProbe.onPlayerError(url, mp, what, channel);
            // The channel error is posted only when the failing source is the channel's last one.
            if (channel.isPlayingLastSource()) {
                postChannelError();
            }
        }
        if (MainApp.sharedPlayer == null) {
            MainApp.initSharedPlayer(getActivity());
        }
        restartPlayback();
        // When message 7 is already queued, this returns before the stop, release, decoder switch
        // and retry below, and leaves the queued message to act.
        if (handler.hasMessages(7)) {
            return true;
        } else {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            MainApp.releasePlayerResources();

        }

        if (!liveControl.isShown()) {
            showControlsIfHidden(true);
        }

        lastChannelTime = System.currentTimeMillis();

        // After a channel has loaded, an error retries the same currentUrl from the failing
        // position instead of moving to the next source. With decodeMode 0 it first flips between
        // hard and soft decoding.
        if (channelLoaded) {
            if (MainApp.decodeMode == 0) {
                MainApp.hardDecodeEnabled = !MainApp.hardDecodeEnabled;
                videoView.setIsHardDecode(MainApp.hardDecodeEnabled);
            }
            errorPosition = position;
            playUrl(currentUrl);
            return true;
        }

        // During review playback the current EPG item is replayed after one second. Without an
        // item, nothing is retried.
        if (isReviewPlayback()) {
            if (currentEpg == null) {
                return true;
            }
            handler.postDelayed(() -> {
                showCurrentEpg();
            }, 1000);
            return true;
        }

        if (MainApp.decodeMode == 0) {
            boolean isUdp = currentSource != null && currentSource.getUrl() != null && currentSource.getUrl().startsWith("udp://");
            boolean isDecodeIssue = VideoErrorHelper.isDecodeError(what, extra);
            if ((MainApp.hardDecodeEnabled && (isDecodeIssue || isUdp)) || !MainApp.hardDecodeEnabled) {
                MainApp.hardDecodeEnabled = !MainApp.hardDecodeEnabled;
            }
            videoView.setIsHardDecode(MainApp.hardDecodeEnabled);
        }

        // Without a network connection, the next source is tried after 6000 ms instead of at once.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            playNextSource();
        } else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    playNextSource();
                }
            }, 1000 * 6);
        }

        // Every error counts as handled, so the player does not go on to its own completion
        // handling.
        return true;
    }

    public final void startChannel(LiveChannelInfo channel, StreamItem source, boolean autoPlay) {
        // Index 0 keeps the password check active; autoPlay travels as the enabled flag.
        playWithVipCheck(channel, source, new ToggleState(autoPlay, 0));
    }


    /**
     * 按系统亮度设置窗口亮度
     */
    public final void adjustBrightness() {
        int level = 0;
        float brt = 0;
        try {
            level = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // Maps the system level 0..255 onto 0..1, e.g. 128 → about 0.502. If the setting
            // cannot be read, 0.01 is used.
            brt = (float)level / 255;
        } catch (Exception e) {
            e.printStackTrace();
            brt = 1f / 100;
        }
        WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
        layout.screenBrightness = brt;
        getActivity().getWindow().setAttributes(layout);
        // The window now has a fixed brightness, so the automatic flag is cleared.
        autoBrightness = false;
    }

    public final void switchToPreviousChannel() {
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo current = channelList2.get(channelIndex);
        // Load time is reported for the channel being left, and only after an event time has been
        // recorded.
        if (lastEventTime != 0) {
            adStartTime = System.currentTimeMillis();
            reportLoadTime(channelList2.get(channelIndex).getvId());
        }
        List<LiveChannelInfo> channels;
        int newIndex   ;
        String newCategoryId = dataManager.getCurrentCategoryId();

        // 已是分类第一个频道时，切到上一分类的最后一个频道
        if(channelIndex>0)
        {
            // channelNum records the channel being left, and only in this branch.
            channelNum = channelList2.get(channelIndex).getNum();
            newIndex  = channelIndex-1;
            channels =channelList2;
        }else
        {
            LiveChannelListDialog.CategoryChannels categoryChannels = dataManager.findPrevChannelGroup();
            if (categoryChannels == null) {
                return;
            } else {
                newCategoryId = categoryChannels.getCategory().gettId();
                channels = categoryChannels.getChannels();
            }
            newIndex =  channels.size()-1;
        }

        selectSource(newIndex, channels, newCategoryId);
    }


    public final void showTip(String tip,float position) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
        // Removing the pending message 10 first makes each new tip restart the 3-second hide
        // delay.
        handler.removeMessages(10);
        // 3秒后隐藏
        handler.sendEmptyMessageDelayed(10,3 * 1000);

    }

    /**
     * 启动软解检测定时器
     */
    public final void startSoftCheckTimer() {
        // The old timer is cancelled first so only one check runs. The task starts at once,
        // repeats every 500 ms and runs on the timer's own thread, not the main thread.
        if(bufferTimer!=null) {
            bufferTimer.cancel();
        }
        bufferTimer = new Timer("TimerCheckSoft");
        bufferTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                resetPlayerState(LivePlayerFragment.this);
            }
        },0,500);
    }

    public void switchSource() {
        if (!hasValidChannel()) {
            return;
        }
        final LiveChannelInfo channel = channelList2.get(channelIndex);
        StreamItem currentSourceUrl = null;
        // A channel with at most one source and lastSource <= 0 replays source 0 and counts one
        // more consecutive error. Only this branch increases consecutiveErrors.
        boolean onHasSource = channel.getLiveSources().length <= 1 && channel.getLastSource() <= 0;
        if (onHasSource) {
            ++consecutiveErrors;
            if (lastEventTime != 0) {
                adStartTime = System.currentTimeMillis();
                reportLoadTime(channelList2.get(channelIndex).getvId());
            }
            currentSourceUrl = channel.getSourceUrl(0);
        } else {
            if (lastEventTime != 0) {
                adStartTime = System.currentTimeMillis();
                reportLoadTime(channelList2.get(channelIndex).getvId());
            }
            // 从上一个源往前轮换，到第一个后回到最后一个
            int sid = channel.getLastSource() > 0 ? channel.getLastSource() : channel.getLiveSources().length;
            channel.setLastSource(sid - 1);
            currentSourceUrl = channel.getSourceUrl(channel.getLastSource());
        }
        startChannel(channel, currentSourceUrl, false);
    }

    public final void clearPendingUrl() {
        if (currentUrl2 == null) {
            return;
        }
        currentUrl2 = null;
    }

    /**
     * 打开或关闭选台菜单
     */
    public void toggleMenuDialog() {
        if (dataManager == null) {
            return;
        }
        if (!dataManager.isShowing()) {
            // Opening goes through a channel refresh instead of showing the dialog directly.
            requestChannelRefresh();
        } else {
            dataManager.dismiss();
        }
    }

    public LiveControl getLiveControl() {
        return liveControl;
    }

    /**
     * 初始化播放菜单
     */
    public final void initPlayerMenu() {
        // Both objects must exist to skip setup. If only one exists, both are rebuilt.
        if (dataManager != null && liveControl != null) {
            return;
        }
        liveControl = new LiveControl(appContext, handler);
        dataManager = new LiveChannelListDialog(appContext, handler);
        addOverlay(dataManager);
        liveControl.setWindowLayout(false);
        showControlsIfHidden(true);
        liveControl.startSpeedUpdates();
        dataManager.setChannelListener(new LiveChannelListDialog.ChannelListener() {
            @Override
            public boolean isCategoryAllowed(LiveTypeInfo category) {
                if (category == null || category.gettId() == null) {
                    return false;
                }
                // A category is allowed only after onCategoryPasswordOk has added its id to the
                // set.
                return getTypeIdSet(LivePlayerFragment.this).contains(category.gettId());
            }
            @Override
            public void onReviewPlay(EpgItemInfo epg) {
                showEpgItem(LivePlayerFragment.this, epg, epg.getPlayUrl());
            }

            @Override
            public void onChannelLongPress(LiveChannelInfo channel) {
                toggleFavorite(channel);
            }

            @Override
            public void onCategoryPasswordOk(LiveTypeInfo category) {
                if (category != null && category.gettId() != null) {
                    getTypeIdSet(LivePlayerFragment.this).add(category.gettId());
                }
            }
            @Override
            public void onCategoryChanged(LiveTypeInfo category) {
                setCurrentType(LivePlayerFragment.this, category);
                // Read and cleared by resolveAndPlay on the next play.
                hasPendingRefresh = true;
            }
        });
    }



}
