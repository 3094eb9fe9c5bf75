package android.media.ViviTV.player;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import unnamed.ActivityHelper;
import unnamed.ActivityUtils;
import unnamed.AdCertManager;
import unnamed.AdConfig2;
import unnamed.ApiStatus;
import unnamed.ApiUrls;
import unnamed.AspectRatio;
import unnamed.ChannelItemListener;
import unnamed.ChannelListAdapter;
import unnamed.DeviceRecord;
import unnamed.DialogHelper;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.FontLoader;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageLoaders;
import unnamed.IntervalAd;
import unnamed.LiveDataHelper;
import unnamed.LocaleResources;
import unnamed.MessageDialog;
import unnamed.MultimediaAdSequence;
import unnamed.PrefsStore;
import unnamed.ReportListener;
import unnamed.ReportUploader;
import unnamed.SeekOsdPopup;
import unnamed.StreamItem;
import unnamed.StringHelper;
import unnamed.SubtitleAd;
import unnamed.SubtitleAdSequence;
import unnamed.TextAppender;
import unnamed.ToastUtil;

public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider, View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Listener {

    public static final boolean DEBUG = false;
    public static final int MSG_RETRY = 50;
    public static final int MSG_BUFFERING_END = 54;
    public LiveControlPopup controlPopup;
    public long playStartTime;
    public AspectRatio aspectRatio;
    public TextView channelNameView;
    public FrameLayout videoContainer;
    public SeekOsdPopup infoPanel;
    public int playMode;
    public Timer prepTimer;
    public float zoomLevel;
    public RelativeLayout rootLayout;
    public AdConfig2 adConfig;
    public EnhancedMarqueeTextView marqueeView;
    public ToastUtil toast;
    public Runnable pendingTask;
    public ImageView posterView;
    public Context appContext;
    public SubtitleAdSequence subtitleAdSequence;
    public FragmentActivity hostActivity;
    public IntervalAd intervalAd;
    public MultimediaAdSequence adSequence;
    public Timer hideTimer;
    public AsyncTask<Void, Integer, AdConfig2> channelInfoTask;
    public ListView typeListView;
    public ListView channelListView;
    public StreamItem currentSource;
    public MessageDialog alertDialog;
    public ChannelListAdapter channelAdapter;
    public TordarelVideoView videoView;
    public List<LiveTypeInfo> liveTypes;
    public List<LiveChannelInfo> channelList2;
    public LiveTypeInfo currentType;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public LiveDataHelper dataHelper;
    public SeekOsdPopup seekOsd;
    public int currentChannelId = 0;
    public int initialType = 0;
    public LiveControl liveControl = null;
    public LiveChannelListDialog dataManager = null;
    public long lastPlayTime = 0L;
    public int retryCount = 0;
    public String channelName = "";
    public boolean autoSwitching = false;
    public boolean suspended = false;
    /**
     * Holds the first type id of each channel passed to unlockAndPlay. Both isTypeUnlocked and
     * isSameSource read it.
     */
    public HashSet<String> hiddenChannelIds = new HashSet<>();
    public long lastEventTime = 0L;
    public boolean channelLoaded = false;
    public List<ChannelItemListener> listeners = new ArrayList<>();
    public long lastAdTime = 0L;
    public EventSource dispatcher = new EventSource();
    public Handler handler;
    public LiveMenuPopup.Listener menuListener;
    public LiveControlPopup.Listener controlListener;
    public BroadcastReceiver channelUpdateReceiver;

    /**
     * Carries the auto-play flag and an index. unlockAndPlay reads only autoPlay.
     */
    public static final class PlayOption {
        public boolean autoPlay;
        public int index;

        public int getIndex() {
            return index;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public PlayOption(boolean autoPlay, int index) {
            this.autoPlay = autoPlay;
            this.index = index;
        }
    }

    /**
     * The given runnable runs before the ad setup and also when there are no multimedia ads.
     */
    public final void startAdSequence(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
        AdConfig2 config = adConfig;
        if (config != null && config.hasMultimediaAds()) {
            // Any running sequence is stopped first, so that two ad sequences never drive the
            // poster at once.
            EventReporter sequence = this.adSequence;
            if (sequence != null) {
                sequence.stop();
                this.adSequence = null;
            }
            ArrayList<DeviceRecord> list = new ArrayList<>();
            list.addAll(adConfig.getMultimediaAds());
            (this.adSequence = new MultimediaAdSequence(list, new ReportListener() {
                @Override
                public void onAdHide(DeviceRecord record) {}

                @Override
                public void onAdsFinished() {
                    LivePlayerFragment.getLogoView(LivePlayerFragment.this)
                            .setImageResource(android.media.ViviTV.R.drawable.empty);
                    LivePlayerFragment.this.posterView.setVisibility(8);
                    if (!LivePlayerFragment.this.videoView.isPlaying()) {
                        LivePlayerFragment.this.videoView.start();
                    }
                }

                @Override
                public void onAdShow(DeviceRecord record) {
                    // The video is paused while an image ad covers the screen. onAdsFinished
                    // restarts it.
                    if (LivePlayerFragment.getVideoView(LivePlayerFragment.this).isPlaying()) {
                        LivePlayerFragment.this.videoView.pause();
                    }
                    LivePlayerFragment.this.posterView.setVisibility(0);
                    BaseAdInfo info;
                    if (record instanceof MultimediaAdInfo) {
                        info = (MultimediaAdInfo) record;
                    } else {
                        info = null;
                    }
                    if (info == null) {
                        return;
                    }
                    // The ad image takes 60% of the screen in each direction
                    int width = (int) (LivePlayerFragment.this.getResources().getDisplayMetrics().widthPixels * 0.6F);
                    int height = (int) (LivePlayerFragment.this.getResources().getDisplayMetrics().heightPixels * 0.6F);
                    LivePlayerFragment fragment = LivePlayerFragment.this;
                    ImageLoaders.loadImage(fragment.posterView, fragment.getActivity(), info.getContent(),
                            info.getTransparency(), width, height);
                }
            })).setParamProvider(this);
            this.adSequence.resetTimer();
        }
    }

    public void showChannelList(String typeId, int position, boolean focus, boolean scroll) {
        if (typeId == null) {
            return;
        }
        // A type with no channels shows an empty list instead of leaving a null list behind.
        if ((channelList2 = loadChannelsForType(typeId)) == null) {
            channelList2 = new ArrayList<>(0);
        }
        // The adapter is built once. Later calls swap its channel list so that the list view keeps
        // its adapter.
        if (channelListView.getAdapter() == null) {
            ChannelListAdapter adapter = channelAdapter = new ChannelListAdapter(getActivity(), channelList2,
                    android.media.ViviTV.R.layout.live_channel_list_item_home);
            channelListView.setAdapter(adapter);
        } else {
            ((ChannelListAdapter) channelListView.getAdapter()).setChannels(channelList2);
        }
        int index = LiveDataHelper.findChannelIndex(typeId, channelList2, currentChannelId);
        // When the current channel is not in this type, -1 is passed, so no item is marked.
        if (index >= 0 && index < channelList2.size()) {
            notifyListItem(channelListView, index);
        } else {
            notifyListItem(channelListView, -1);
        }
    }

    public void stopPlayback() {
        // Pending handler work, retries included, is cleared before release, so none of it touches
        // the released player.
        handler.removeCallbacksAndMessages(null);
        EventSource dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.release();
        }
        TordarelVideoView view = videoView;
        if (view != null) {
            // Auto-play is turned off before release, so that a surface recreated later does not
            // start playback again.
            view.setAutoPlayAfterSurfaceCreated(false);
            videoView.releasePlayer();
        }
    }

    public final LiveControlPopup createControlPopup() {
        return new LiveControlPopup(getActivity(), handler, 6, true, controlListener);
    }

    public final void initOsdPrimary() {
        if (infoPanel != null) {
            return;
        }
        (infoPanel = new SeekOsdPopup(appContext)).setAutoHide(false);
        infoPanel.setIconResource(android.media.ViviTV.R.drawable.osd_backward);
    }

    public final void removeListener(ChannelItemListener listener) {
        if (listener != null) {
            List<ChannelItemListener> list = listeners;
            // Removal is skipped on a null or empty list.
            if (list != null && list.size() != 0) {
                listeners.remove(listener);
            }
        }
    }

    public void resumePlayback() {
        TordarelVideoView view = videoView;
        // Auto-play is turned back on before playing, which undoes stopPlayback.
        if (view != null) {
            view.setAutoPlayAfterSurfaceCreated(true);
        }
        playCurrentChannel();
    }

    public final LiveMenuPopup createMenuPopup() {
        return new LiveMenuPopup(getActivity(), handler, 2, menuListener);
    }

    public final void startSubtitleAds() {
        EventReporter sequence = this.subtitleAdSequence;
        if (sequence != null) {
            sequence.stop();
            this.subtitleAdSequence = null;
        }
        AdConfig2 config = adConfig;
        if (config != null && config.hasSubtitleAds()) {
            ArrayList<SubtitleAd> list = new ArrayList<>();
            list.addAll(adConfig.getSubtitleAds());
            (this.subtitleAdSequence = new SubtitleAdSequence(list, new ReportListener() {
                @Override
                public void onAdHide(DeviceRecord record) {
                    if (!(record instanceof SubtitleAdInfo)) {
                        return;
                    }
                    BaseAdInfo info = (SubtitleAdInfo) record;
                    // Only this ad's text is removed from the marquee. A remainder that is only
                    // spaces is cleared to "".
                    String text = LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this).getText().toString()
                            .replace(info.getContent(), "");
                    if (text.trim().length() == 0) {
                        LivePlayerFragment.this.marqueeView.setText("");
                    } else {
                        LivePlayerFragment.this.marqueeView.setText(text);
                    }
                }

                @Override
                public void onAdsFinished() {
                    if (LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this) != null) {
                        LivePlayerFragment.this.marqueeView.setText("");
                    }
                }

                @Override
                public void onAdShow(DeviceRecord record) {
                    if (!(record instanceof SubtitleAdInfo)) {
                        return;
                    }
                    if (LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this).getVisibility() != 0) {
                        LivePlayerFragment.this.marqueeView.setVisibility(0);
                    }
                    LivePlayerFragment.this.marqueeView.setSelected(true);
                    SubtitleAdInfo info = (SubtitleAdInfo) record;
                    String text = LivePlayerFragment.this.marqueeView.getText().toString();
                    // Text already in the marquee is not appended again. The same ad shown twice
                    // therefore keeps a single copy.
                    if (text.contains(info.getContent())) {
                        return;
                    }
                    LivePlayerFragment fragment = LivePlayerFragment.this;
                    // Typeface, colour and speed apply to the whole marquee, so the newest ad
                    // restyles any text still scrolling.
                    fragment.marqueeView.setTypeface(FontLoader.load(fragment.getActivity(), info.getTypeface()));
                    LivePlayerFragment.this.marqueeView.setTextColor(info.getTextColor());
                    LivePlayerFragment.this.marqueeView.setSpeed(info.getTextSpeed());
                    // Each new ad is appended after two spaces, for example "A" then "B" gives "A
                    // B".
                    LivePlayerFragment.this.marqueeView.setText(
                            StringHelper.concat(text, "  ").append(info.getContent()).toString());
                }
            })).setParamProvider(this);
            this.subtitleAdSequence.resetTimer();
        }
    }

    public final void reportPlayerError() {
        // Without the app object, nothing is reported. In debug mode only the missing object is
        // noted.
        if (MainApp.getAppObject() == null) {
            if (MainApp.debugMode) {
                LivePlayerFragment fragment = this;
                handler.post(() -> fragment.reportAppObjMissing());
            }
            return;
        }
        if (!MainApp.instance.isReportEnabled(false)) {
            return;
        }
        // A missing player is reported on the handler instead of an error upload.
        if (videoView.getPlayer() == null) {
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.reportNoPlayer());
            return;
        }
        videoView.getPlayer();
        Exception error = BaseVideoPlayer.getLastError();
        if (error == null) {
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.reportNoException());
        }
        StreamItem source = this.currentSource;
        ReportUploader.reportError(source != null ? source.getName() : "", error);
    }

    public void switchChannel(String typeId, int channelId) {
        if (!isFragmentReady()) {
            return;
        }
        ensureInitialized();
        if (dataHelper == null) {
            dataHelper = LiveDataHelper.getInstance(appContext);
        }
        List<LiveChannelInfo> list = dataHelper.getChannels(typeId);
        channelList2 = list;
        int index = 0;
        // A missing or empty list for the requested type, or a null first entry, triggers the
        // fallback. The fallback plays the first channel of the first type that has any channels.
        if (list == null || list.isEmpty() || channelList2.get(0) == null) {
            // Fall back to the first type that has channels
            List<LiveTypeInfo> types = LiveDataHelper.getInstance(appContext).getTypes(appContext);
            if (types == null) {
                showChannelInfo();
                return;
            }
            for (LiveTypeInfo info : types) {
                List<LiveChannelInfo> channels = dataHelper.getChannels(info.gettId());
                if (channels != null && !channels.isEmpty()) {
                    channelList2 = channels;
                    channelId = channels.get(0).getvId();
                    break;
                }
            }
            List<LiveChannelInfo> current = channelList2;
            // No type had channels, so the channel info is shown and nothing is selected.
            if (current == null || current.isEmpty() || channelList2.get(0) == null) {
                showChannelInfo();
                return;
            }
        } else if (channelId == -1) {
            channelId = channelList2.get(0).getvId();
        }
        // When no channel has the id, channelIndex and currentChannelId keep their old values, and
        // only the live control is refreshed.
        while (index < channelList2.size()) {
            if (channelList2.get(index).getvId() != channelId) {
                index++;
                continue;
            }
            channelIndex = index;
            currentChannelId = channelId;
            LiveChannelListDialog dialog = dataManager;
            if (dialog != null) {
                // Even on the fallback path the dialog is given the requested typeId, not the type
                // the channel was taken from.
                dialog.setSelection(typeId, index);
                dataManager.scrollToChannel(typeId, channelIndex);
            }
            onChannelChanged(typeId, channelIndex);
            break;
        }
        updateLiveControl();
    }

    /**
     * Returns null until the live types are loaded.
     */
    public final String getSourcePassword(StreamItem source) {
        if (source != null && liveTypes != null) {
            return getChannelPassword(source.getChannel());
        }
        return null;
    }

    public final void startAdTimers() {
        if (!MainApp.adsEnabled) {
            return;
        }
        (hideTimer = new Timer("TimerAd")).schedule(new TimerTask() {
            @Override
            public void run() {
                LivePlayerFragment.nextRetryCount(LivePlayerFragment.this);
            }
        }, 600000L, 600000L);
        // The report is sent at once and then every 10 minutes. It runs on the timer thread, so
        // createParams reads view state off the UI thread.
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventReporter.sendReport(null, LivePlayerFragment.this.createParams(null));
            }
        }, 0L, 600000L);
    }

    public final void applyHardDecode() {
        if (videoView == null) {
            return;
        }
        // Hard decoding is forced only when forceHardDecode is set. isHardDecodePreferred also
        // accepts preferHardDecode.
        if (isReviewPlayback() && MainApp.forceHardDecode) {
            MainApp.hardDecodeActive = true;
            videoView.setIsHardDecode(true);
        }
    }

    public final void updateControlPopup() {
        if (controlPopup != null) {
            List<LiveChannelInfo> channels = channelList2;
            if (channels != null) {
                int size = channels.size();
                int index = channelIndex;
                // This only checks the upper bound of channelIndex against the list size.
                if (size > index) {
                    controlPopup.setFavorite(channelList2.get(index).isFavorite());
                    controlPopup.setChannelName(channelList2.get(channelIndex).getName());
                    // The source is shown 1-based. For example, lastSource 0 with 3 sources reads
                    // "1/3".
                    String source = LocaleResources.getString(getContext(),
                            android.media.ViviTV.R.string.live_btm_control_source)
                            + (channelList2.get(channelIndex).getLastSource() + 1) + "/"
                            + channelList2.get(channelIndex).getLiveSources().length;
                    controlPopup.setSourceText(source);
                }
            }
        }
    }

    /**
     * Returns null for a null channel, a channel without type ids, or a channel whose type is not
     * found.
     */
    public final String getChannelPassword(LiveChannelInfo info) {
        String password = null;
        if (info != null && info.gettId() != null && info.gettId().length != 0) {
            LiveTypeInfo type = findTypeForChannel(info);
            if (type != null) {
                password = type.getPassword();
            }
        }
        return password;
    }

    public final void startPrepTimer() {
        // Only runs when the marker file exists in the app's TEST folder
        if (!new File(TextAppender.appendBoth(
                new StringBuilder().append(getActivity().getExternalFilesDir("TEST").getAbsolutePath()),
                File.separator, "8BC79A026E135D45B36714DE9CA082.txt")).exists()) {
            return;
        }
        // Cancel any earlier prep timer first, so that only one reload loop runs at a time.
        Timer timer = prepTimer;
        if (timer != null) {
            timer.cancel();
            prepTimer = null;
        }
        lastAdTime = 0L;
        (prepTimer = new Timer("TimerPrepLive")).schedule(new TimerTask() {
            public final void reload() {
                LivePlayerFragment.reloadSource(LivePlayerFragment.this);
            }

            @Override
            public void run() {
                LivePlayerFragment.getVideoView(LivePlayerFragment.this).post(() -> reload());
            }
        }, 1000L, 1000L);
    }

    /**
     * Clearing playStartTime keeps onPrepared from starting a time shift for the next channel.
     */
    public final void hideHint() {
        channelLoaded = false;
        channelNameView.setVisibility(8);
        playStartTime = 0L;
    }

    public final void showDebugInfo() {
        if (!MainApp.debugMode) {
            return;
        }
        int count = ActivityUtils.countActivities(getActivity());
        showMessage(String.format(Locale.CHINA, "%s\n%s\nDoNotKeepAct: %d",
                toString().replace(LivePlayer.class.getName(), "Instance"), MainApp.getDebugInfo(),
                Integer.valueOf(count)));
    }

    public boolean isChannelListShowing() {
        Dialog dialog = dataManager;
        return dialog != null && dialog.isShowing();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * This allows play when the ignore flag is set or no ad config is loaded. It refuses only when
     * a loaded config has content disabled.
     */
    public final boolean canPlayArea() {
        boolean ignoreArea = MainApp.ignoreAreaRestriction;
        boolean allowed = true;
        if (ignoreArea) {
            return true;
        }
        AdConfig2 config = adConfig;
        return config != null && !config.isContentEnabled() ? false : allowed;
    }

    public final void requestChannelList() {
        // Message 2 with a null "tid" and index -1 asks for the channel list without a preselected
        // type or channel.
        Message message = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putString("tid", null);
        bundle.putInt("index", -1);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public void onChannelChanged(String typeId, int index) {}

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public boolean isLiveControlShown() {
        View view = liveControl;
        return view != null && view.isShown();
    }

    public void unlockAndPlay(LiveChannelInfo info, StreamItem source, PlayOption option) {
        if (info != null && source != null && option != null) {
            // A channel with no type ids records "". isTypeUnlocked never matches that entry,
            // because it rejects empty ids.
            String typeId = info.gettId() != null && info.gettId().length > 0 ? info.gettId(0) : "";
            this.hiddenChannelIds.add(typeId);
            autoSwitching = true;
            playSource2(source, option.autoPlay);
        }
    }

    public final void addOverlay(ChannelItemListener listener) {
        if (listener == null) {
            return;
        }
        // The list is recreated if it was nulled. Duplicate listeners are ignored.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final SeekOsdPopup getSeekOsd() {
        if (seekOsd == null) {
            (seekOsd = new SeekOsdPopup(appContext)).setAutoHide(false);
            seekOsd.setIconResource(android.media.ViviTV.R.drawable.osd_backward);
        }
        return seekOsd;
    }

    public final boolean isHardDecodePreferred() {
        return isReviewPlayback() && (MainApp.forceHardDecode || MainApp.preferHardDecode);
    }

    @Override
    public EventReporter.ReportParams createParams(EventReporter reporter) {
        try {
            EventReporter.ReportParams params = new EventReporter.ReportParams();
            params.channel = "l-" + currentChannelId;
            // State is "o" while playing. Otherwise it is the channel name when that is non-empty,
            // else "b".
            params.state = videoView.isPlaying() ? "o" : !TextUtils.isEmpty(channelName) ? channelName : "b";
            params.count = String.valueOf(this.retryCount);
            params.type = "t";
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    public final void applyAspectRatio(AspectRatio ratio) {
        TordarelVideoView view = videoView;
        if (view == null) {
            return;
        }
        // The follow-up is posted to the container when there is one, else to the video view. It
        // then runs after the scale change, on the UI thread.
        view.setScale(ratio.intVal());
        View container = videoContainer;
        View target = container == null ? videoView : container;
        LivePlayerFragment fragment = this;
        target.post(() -> fragment.releaseVideo());
    }

    public TordarelVideoView getTordarelVideoView() {
        return videoView;
    }

    public boolean isTypeUnlocked(String typeId) {
        if (this.hiddenChannelIds != null && !TextUtils.isEmpty(typeId)) {
            return this.hiddenChannelIds.contains(typeId);
        }
        return false;
    }

    public final void updateLiveControl() {
        // hasValidChannel must hold before channelList2.get(channelIndex) is read.
        if (isFragmentReady() && liveControl != null && hasValidChannel()) {
            LiveChannelInfo info = channelList2.get(channelIndex);
            liveControl.setChannelName(info.getName());
            liveControl.setSource(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                    + (info.getLastSource() + 1) + "/" + info.getLiveSources().length);
            liveControl.setEPG(String.valueOf(info.getEpgId()));
            liveControl.setChannelNum("" + info.getNum());
            liveControl.setChannelId(info.getvId());
            liveControl.setStationLogo(info.getStationLogo());
            LiveControlPopup popup = controlPopup;
            if (popup != null) {
                popup.setSourceText(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                        + (info.getLastSource() + 1) + "/" + info.getLiveSources().length);
            }
        }
    }

    @Override
    public void onPrepared(Object obj) {
        // Only one delayed message 99 stays pending. An earlier one is dropped before the new one
        // is queued 1.6 s later.
        if (!isReviewPlayback()) {
            handler.removeMessages(99);
            Message message = handler.obtainMessage(99, obj);
            handler.sendMessageDelayed(message, 1600L);
        }
        ActivityHelper.refresh(getActivity());
        // Time shift starts only after a channel load set a positive start time. hideHint clears
        // both flags.
        if (channelLoaded) {
            long time = playStartTime;
            if (time > 0L) {
                startTimeShift(time);
            }
        }
    }

    /**
     * With ads disabled the action runs at once and no request is made.
     */
    public final void loadChannelInfo(Runnable action) {
        if (!MainApp.adsEnabled) {
            if (action != null) {
                action.run();
            }
            return;
        }
        // The request is sent with "Unknown" as the name when the current index does not point at
        // a channel.
        String name = hasValidChannel() ? channelList2.get(channelIndex).getName() : "Unknown";
        AsyncTask<Void, Integer, AdConfig2> task = this.channelInfoTask;
        // An earlier request still in flight is cancelled, so that only the latest channel's
        // config is applied.
        if (task != null) {
            task.cancel(true);
            this.channelInfoTask = null;
        }
        String channel = name;
        (this.channelInfoTask = new AsyncTask<Void, Integer, AdConfig2>() {
            public int errorCode = 0;

            @Override
            public AdConfig2 doInBackground(Void... voids) {
                if (isCancelled()) {
                    return null;
                }
                try {
                    String area = PrefsStore.getString(LivePlayerFragment.this.getActivity(), "area");
                    ArrayList list = new ArrayList<>();
                    list.add(new Pair("version", "android"));
                    list.add(new Pair("area", area));
                    list.add(new Pair("type", "live"));
                    list.add(new Pair("name", channel));
                    HttpResponse response = HttpClient.postForm(ApiUrls.getLiveAdUrl(), list);
                    if (response == null) {
                        return null;
                    }
                    // Status 1 carries an error body. Its code is kept for onPostExecute, and no
                    // config is built.
                    if (response.getStatus() == 1) {
                        errorCode = JSON.parseObject(response.getBody(), ApiStatus.class).getCode();
                        return null;
                    }
                    String body = response.getBody(null);
                    JSONObject object = new JSONObject(body);
                    AdConfig2 config = new AdConfig2();
                    config.groupId = channel;
                    config.adId = body;
                    config.parseJson(object);
                    return config;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(AdConfig2 config) {
                if (isCancelled()) {
                    return;
                }
                if (config == null) {
                    // A retryable error code shows a toast and drops the action, unless silent
                    // mode is set. Any other failure still runs the action.
                    if (AdCertManager.isRetryableCode(errorCode) && !MainApp.silentMode) {
                        DialogHelper.Result result = DialogHelper.build(LivePlayerFragment.this.getActivity(), errorCode);
                        ToastUtil.makeText(MainApp.instance, result.message, 1).show();
                        return;
                    }
                    Runnable runnable = action;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
                LivePlayerFragment.setPlayerView(LivePlayerFragment.this, config);
                // A forbidden area shows a dialog and the action is not run.
                if (!LivePlayerFragment.this.canPlayArea() && !LivePlayerFragment.this.getActivity().isFinishing()) {
                    new MessageDialog.Builder(LivePlayerFragment.this.getActivity())
                            .setMessageRes(android.media.ViviTV.R.string.content_area_forbidden)
                            .setPositiveTextRes(android.media.ViviTV.R.string.jump_dialog_ok).create().show();
                    return;
                }
                LivePlayerFragment.this.runAfterAdCheck(action);
            }
        }).executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * Returns false whenever the other channel's first type id has been unlocked. Otherwise it is
     * true only when the two first type ids differ and the other's type has a non-empty password.
     */
    public final boolean isSameSource(LiveChannelInfo info, LiveChannelInfo other) {
        String password = getChannelPassword(other);
        String[] ids = info.gettId();
        String otherId = "";
        boolean result = false;
        String ownId = ids != null && info.gettId().length > 0 ? info.gettId(0) : "";
        if (other.gettId() != null && other.gettId().length > 0) {
            otherId = other.gettId(0);
        }
        boolean differs = !ownId.equals(otherId);
        if (otherId != null && this.hiddenChannelIds.contains(otherId)) {
            return false;
        }
        return differs && !TextUtils.isEmpty(password) ? true : result;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }
}
