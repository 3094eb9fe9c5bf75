package android.media.ViviTV.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import unnamed.AdConfig2;
import unnamed.Analytics;
import unnamed.ChannelListAdapter;
import unnamed.ConfigManager;
import unnamed.DeviceRecord;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.ImageLoaders;
import unnamed.InfoPanel;
import unnamed.IntervalAd;
import unnamed.LiveDataHelper;
import unnamed.LivePlayReporter;
import unnamed.MessageDialog;
import unnamed.NamedThreadFactory;
import unnamed.PlaybackController;
import unnamed.PlaybackReporter;
import unnamed.PlayerHelper;
import unnamed.ProgressDialog;
import unnamed.ReportListener;
import unnamed.StreamItem;
import unnamed.TimeFormatter;
import unnamed.ToastUtil;

/**
 * 电视播放
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener,
        EventReporter.ParamProvider, View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Callback {
    public static final int MAX_RETRY_COUNT2 = 12;
    public PlayerMenuPortLivePopup channelMenu;
    public Dialog errorDialog;
    public TextView errorText;
    public Timer bufferTimer;
    public FrameLayout playerContainer;
    public AudioManager audioManager;
    public int maxVolume;
    public int currentVolume;
    public float scale;
    public RelativeLayout rootLayout;
    public AdConfig2 adConfig;
    public ImageView channelIcon;
    public View bottomBanner;
    public ImageView posterView;
    public Context appContext;
    public PlayerHelper controlHelper2;
    public InfoPanel errorPanel;
    public ProgressDialog adSequence;
    public PlayerHelper controlHelper;
    public int defaultVideoHeight;
    public AsyncTask<Void, Integer, AdConfig2> adConfigTask;
    public ListView channelList;
    public StreamItem currentSource;
    public MessageDialog alertDialog;
    public ChannelListAdapter channelAdapter;
    public MessageDialog confirmDialog;
    public ToastUtil toast;
    public TordarelVideoView videoView;
    public MessageDialog passwordDialog;
    public List<LiveTypeInfo> liveTypes;
    public List<LiveChannelInfo> channelList2;
    public LiveTypeInfo currentType;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public LiveDataHelper channelRepo;
    public PlayerController controlPanel;
    public int currentId = 0;
    public LiveControl liveControl = null;
    public HistoryRecorder dataManager = null;
    public long lastChannelTime = 0L;
    public long lastEventTime = 0L;
    public long adStartTime = 0L;
    public boolean autoPlay = true;
    public int retryCount = 0;
    public String channelName = "";
    public HashSet<String> hiddenChannelId = new HashSet<>();
    public boolean channelLoaded = false;
    public long errorPosition = 0L;
    /**
     * One worker thread means tasks on this executor run one at a time, in the order they were
     * submitted; runAfterP2PQueue depends on that ordering.
     */
    public ExecutorService p2pExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("LvP2P"));
    public Map<String, LiveTypeInfo> typeById = new HashMap<>();
    public boolean inBackground = false;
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

        public void setIndex(int pos) {
            index = pos;
        }

        public void setEnabled(boolean state) {
            enabled = state;
        }

        public ToggleState(boolean state, int pos) {
            enabled = state;
            index = pos;
        }
    }

    /**
     * Despite its name, categoryId is used as a position in channels (channels.get(categoryId)),
     * so it must be in range for that list.
     */
    public static class CategoryInfo {
        public int categoryId;
        public String categoryName;
        public List<LiveChannelInfo> channels;

        public static List getChannels(CategoryInfo info) {
            return info.channels;
        }

        public CategoryInfo(int i, String cName, List<LiveChannelInfo> channels) {
            categoryId = i;
            categoryName = cName;
            this.channels = channels;
        }
    }

    public final void restartPlayback() {
        // This is a no-op unless the current stream is a live URL.
        if (!isLiveUrl()) {
            return;
        }
        MainApp.getInstance().refreshLiveState();
    }

    // Runs the action on the UI thread once the tasks queued before it on the P2P executor are done.
    public final void runAfterP2PQueue(Runnable action) {
        // The P2P executor has a single thread, so this empty task starts only after every task
        // queued before it has finished. The action then runs in onPostExecute on the main thread.
        // A null action is skipped.
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                return Boolean.FALSE;
            }

            @Override
            public void onPostExecute(Boolean result) {
                Runnable runnable = action;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }.executeOnExecutor(p2pExecutor, new Void[0]);
    }

    @Override
    public void onBackgroundChanged(boolean inBackground) {
        // The flag is set before the move handlers run, so they already see the new state.
        this.inBackground = inBackground;
        if (inBackground) {
            onMovedToBackground();
        } else {
            onMovedToForeground();
        }
    }

    /**
     * This returns 0 when there is no video view.
     */
    public int getBufferPercentage() {
        TordarelVideoView view = videoView;
        if (view != null) {
            return view.getBufferPercentage();
        }
        return 0;
    }

    public final void decodeSourceUrl(StreamItem source) {
        // Null or empty URLs are left untouched, and a decoding failure leaves the URL as it was.
        // The decode happens in place, so calling this twice on "%2520" gives "%20" and then a
        // space; '+' also becomes a space.
        if (TextUtils.isEmpty(source.url)) {
            return;
        }
        try {
            source.url = URLDecoder.decode(source.url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPlayChannel(LiveChannelInfo channel) {
        // This needs a valid current channel and an attached activity that is not finishing.
        // Otherwise the request is dropped silently.
        if (hasValidChannel() && !getActivity().isFinishing()) {
            // When isSameSource holds for the current and requested channel, playback goes through
            // a password check; otherwise the channel is posted straight to the handler.
            boolean protectedChannel = isSameSource(channelList2.get(channelIndex), channel);
            if (protectedChannel && MainApp.usePasswordFragment) {
                playWithPassword(channel, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerifyResult(boolean result) {
                        PasswordVerifyFragment.dismissCurrent();
                    }

                    @Override
                    public void onVerifyPassed(PasswordVerifyFragment dialogFragment) {
                        LivePlayerFragment.this.playChannel(channel);
                    }
                });
                return;
            }
            // The dialog is built once and reused. The channel to play travels in the input view's
            // tag, so the click handler plays the most recently requested channel rather than the
            // one captured when the dialog was created.
            if (passwordDialog == null) {
                (passwordDialog = createPasswordDialog(getActivity(), channel, new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog ze, View view) {
                        EditText msgInput = ze.getInputView();
                        LiveChannelInfo tag = (LiveChannelInfo) msgInput.getTag();
                        String password = LivePlayerFragment.getChannelTitle(LivePlayerFragment.this, tag);
                        // The trimmed input must equal getChannelTitle for the tagged channel
                        // exactly. On a mismatch the dialog closes and the shared password-error
                        // toast is shown.
                        if (!msgInput.getText().toString().trim().equals(password)) {
                            ze.cancel();
                            LivePlayerFragment.this.toast.show();
                            return;
                        }
                        ze.cancel();
                        LivePlayerFragment.this.playChannel(tag);
                    }
                })).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LivePlayerFragment.getSourceListener(LivePlayerFragment.this).onDialogCancelled();
                    }
                });
                passwordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        LivePlayerFragment.getSourceListener(LivePlayerFragment.this).onDialogShown();
                    }
                });
            }
            if (protectedChannel) {
                EditText protectedInput = passwordDialog.getInputView();
                if (protectedInput != null) {
                    protectedInput.setTag(channel);
                    protectedInput.setText("");
                    protectedInput.requestFocus();
                }
                passwordDialog.show();
            } else {
                // This uses the same what/arg1 pair as playChannel, so both paths are handled
                // identically by the handler.
                Message msg = handler.obtainMessage(0);
                msg.arg1 = 3457;
                msg.obj = channel;
                handler.sendMessage(msg);
            }
        }
    }

    public final void initErrorDialog() {
        errorDialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_error_dialog, null);
        errorText = (TextView) view.findViewById(R.id.live_error_dialog_txt);
        errorDialog.setContentView(view);
        // The toast is created only once and carries the password-error text. Both password
        // dialogs call toast.show(), so this method must run before a wrong password can be
        // entered.
        if (toast == null) {
            toast = new ToastUtil(getActivity());
            toast.setIcon(R.drawable.toast_smile);
            toast.setText(R.string.loginValid_passwordError);
        }
    }

    public final void reportLoadTime(int loadtimes) {
        // The load time is recorded only when both stamps are set and lastEventTime is earlier.
        // For example, 1500 and 4000 give 2500 ms. Both stamps are cleared either way, so a stale
        // pair is never reported twice.
        if (lastEventTime != 0L && adStartTime != 0L && lastEventTime < adStartTime) {
            channelRepo.setDurationAsync(loadtimes, adStartTime - lastEventTime);
        }
        lastEventTime = 0L;
        adStartTime = 0L;
    }

    public void playChannel(LiveChannelInfo video) {
        if (video == null) {
            return;
        }
        LiveTypeInfo typeInfo = findTypeForChannel(video);
        if (typeInfo != null) {
            // Only the channel's first type is recorded. A channel with no matching type adds
            // nothing.
            hiddenChannelId.add(typeInfo.gettId());
        }
        Message msg = handler.obtainMessage(0);
        msg.obj = video;
        msg.arg1 = 3457;
        handler.sendMessage(msg);
    }

    public Handler getHandler() {
        return handler;
    }

    public final void initOverlayAd() {
        AdConfig2 adc = adConfig;
        // The previous floating-ad helper is stopped before it is replaced, so only one ad timer
        // runs at a time.
        if (adc != null && adc.getFloatingAd() != null) {
            EventReporter helper = controlHelper;
            if (helper != null) {
                helper.stop();
            }
            ArrayList<IntervalAd> infos = new ArrayList<>(1);
            infos.add(adConfig.getFloatingAd());
            (controlHelper = new PlayerHelper(infos, new ReportListener() {
                @Override
                public void onAdHidden(DeviceRecord deviceRecord) {
                    LivePlayerFragment.getTitleIcon(LivePlayerFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onAdEnd() {
                }

                @Override
                public void onAdShown(DeviceRecord deviceRecord) {
                    LivePlayerFragment.getTitleIcon(LivePlayerFragment.this).setVisibility(View.VISIBLE);
                }
            })).setParamProvider(this);
            controlHelper.resetTimer();
        }
    }

    public final void checkSourceChanged() {
        try {
            new AsyncTask<Void, Integer, Boolean>() {
                public LiveChannelInfo channel;

                @Override
                public Boolean doInBackground(Void... params) {
                    try {
                        channel = LivePlayerFragment.getHistoryStore(LivePlayerFragment.this)
                                .getChannelByVid(LivePlayerFragment.this.currentId);
                        // This throws if currentSource is null. Any exception returns TRUE, which
                        // onPostExecute reads as "same source", so a failed lookup never switches
                        // the stream.
                        LiveChannelInfo currentChannel = LivePlayerFragment.this.currentSource.getChannelInfo();
                        if (currentChannel != null) {
                            LiveChannelInfo latest = channel;
                            // A missing current channel, or a stored record with a different vId,
                            // yields FALSE rather than a comparison result.
                            if (latest != null && latest.getvId() == currentChannel.getvId()) {
                                return channel.hasSameSourceWith(currentChannel);
                            }
                        }
                        return Boolean.FALSE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.TRUE;
                    }
                }

                @Override
                public void onPostExecute(Boolean sameSource) {
                    // switch to the most recent source when it has changed
                    if (channel != null && !sameSource && channel.getLiveSources() != null
                            && channel.getLiveSources().length != 0) {
                        // Only the first live source is used. A null first entry stops the switch
                        // without a toast.
                        StreamItem resource = channel.getLiveSources()[0];
                        if (resource == null) {
                            return;
                        }
                        ToastUtil.makeText(LivePlayerFragment.this.getActivity(),
                                R.string.source_changed_and_update, 1).show();
                        LivePlayerFragment.this.playSource(resource, false);
                    }
                }
            }.executeOnExecutor(MainApp.taskExecutor, new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectSource(int categoryId, List<LiveChannelInfo> channels, String title) {
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo c1 = channelList2.get(channelIndex);
        // This throws if categoryId is outside channels.
        LiveChannelInfo c2 = channels.get(categoryId);
        c2.getSourceUrl(c2.getLastSource());
        CategoryInfo category = new CategoryInfo(categoryId, title, channels);
        if (isSameSource(c1, c2) && !getActivity().isFinishing()) {
            if (MainApp.usePasswordFragment) {
                playWithPassword(c2, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerifyResult(boolean result) {
                        PasswordVerifyFragment.dismissCurrent();
                    }

                    @Override
                    public void onVerifyPassed(PasswordVerifyFragment dialogFragment) {
                        LivePlayerFragment.this.playChannelInType(category.categoryName, c2);
                    }
                });
                return;
            }
            if (confirmDialog == null) {
                (confirmDialog = createPasswordDialog(getActivity(), category, new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog ze, View view) {
                        EditText msgInput = ze.getInputView();
                        if (msgInput != null && msgInput.getTag() instanceof CategoryInfo) {
                            CategoryInfo tag = (CategoryInfo) msgInput.getTag();
                            String inputName = msgInput.getText().toString().trim();
                            LiveChannelInfo c = tag.channels.get(tag.categoryId);
                            c.getSourceUrl(c.getLastSource());
                            boolean isCorrect = inputName.equals(LivePlayerFragment.getChannelTitle(LivePlayerFragment.this, c));
                            ze.cancel();
                            LivePlayerFragment fragment = LivePlayerFragment.this;
                            if (!isCorrect) {
                                fragment.toast.show();
                                return;
                            }
                            fragment.playChannelInType(tag.categoryName, c);
                        }
                    }
                })).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LivePlayerFragment.getSourceListener(LivePlayerFragment.this).onDialogCancelled();
                    }
                });
                confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        LivePlayerFragment.getSourceListener(LivePlayerFragment.this).onDialogShown();
                    }
                });
            }
            EditText protectedInput = confirmDialog.getInputView();
            if (protectedInput != null) {
                protectedInput.setText("");
                // The tag is reset on every show so the reused dialog checks against the latest
                // category, not the first one.
                protectedInput.setTag(category);
                protectedInput.requestFocus();
            }
            confirmDialog.show();
        } else {
            playChannelInType(title, c2);
        }
    }

    @Override
    public void onPrepared(Object mp, int videoWidth, int videoHeight) {
        PlaybackReporter.getInstance().reportPrepared(mp);
        Analytics.logEvent("PRPRD");
        if (getActivity() == null) {
            return;
        }
        // This stamp is the start point that reportLoadTime later measures against adStartTime.
        lastEventTime = System.currentTimeMillis();
        if (hasValidChannel()) {
            channelRepo.saveLastSourceAsync(channelList2.get(channelIndex).getvId(),
                    channelList2.get(channelIndex).getLastSource());
        }
        // The displayed wait time runs from the last channel change to this prepare.
        liveControl.setCWTime(TimeFormatter.formatElapsed(System.currentTimeMillis() - lastChannelTime, getActivity()));
        liveControl.setState(1);
        ProgressDialog progressDialog = adSequence;
        // If an ad sequence is still running, the freshly prepared video stays paused.
        if (progressDialog != null && !progressDialog.isFinished()) {
            videoView.pause();
        }
        // This resumes at the position saved on error, once only. The position is cleared after
        // seeking so a later prepare starts from the live edge.
        if (channelLoaded) {
            long position = errorPosition;
            if (position > 0L) {
                videoView.seekTo(position);
                errorPosition = 0L;
            }
        }
        // Only a zero count is raised to 1; any other value is kept.
        if (retryCount == 0) {
            retryCount = 1;
        }
        channelName = "s";
        if (hasValidChannel()) {
            LivePlayReporter.getInstance().report(channelList2.get(channelIndex).getvId(), "start");
        }
        startPrepTimer();
    }

    public final void updateLogPosition() {
        TordarelVideoView view = videoView;
        if (view != null && view.isPlaying()) {
            TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);
            logView.setVisibility(View.VISIBLE);
            logView.setText(TimeFormatter.formatPosition(videoView.getCurrentPosition(), getActivity()));
        }
    }

    /**
     * A null type id or channel makes this a no-op. dataManager must already be set.
     */
    public void playChannelInType(String typeId, LiveChannelInfo channel) {
        if (typeId != null && channel != null) {
            // This is a set, so repeating a type id has no effect.
            hiddenChannelId.add(typeId);
            dataManager.selectType(typeId, channelIndex);
            handler.sendEmptyMessage(51);
            Message msg = handler.obtainMessage(0);
            msg.arg1 = 3458;
            msg.obj = channel;
            handler.sendMessage(msg);
            showChannelNumber(channel);
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_live_player;
    }

    public final void initPreRollAd() {
        AdConfig2 adc = adConfig;
        if (adc != null && adc.hasMultimediaAdGroups()) {
            EventReporter panel = errorPanel;
            // The old pre-roll panel is stopped and dropped before a new one is built, for the
            // same reason.
            if (panel != null) {
                panel.stop();
                errorPanel = null;
            }
            ArrayList adGroup = new ArrayList<>();
            adGroup.addAll(adConfig.getMultimediaAdGroups());
            (errorPanel = new InfoPanel(adConfig.getInsertAdInterval(), adGroup, new PlaybackController() {
                @Override
                public void onAdHidden(DeviceRecord data) {
                }

                @Override
                public void onAdEnd() {
                    LivePlayerFragment.refreshTitleOf(LivePlayerFragment.this);
                }

                @Override
                public void onAdOffset(int pos) {
                    LivePlayerFragment.prepareAdLayout(LivePlayerFragment.this);
                    LivePlayerFragment.this.channelIcon.setVisibility(View.VISIBLE);
                    if (LivePlayerFragment.this.adConfig.isMiddleAdUpthrust()) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        // Only on API 19 and 20 is the requested video height reduced by the
                        // banner height. For example, 720 − 144 = 576. Other versions keep the
                        // current size.
                        if (sdkVersion == Build.VERSION_CODES.KITKAT || sdkVersion == Build.VERSION_CODES.KITKAT_WATCH) {
                            int height = LivePlayerFragment.this.videoView.getMeasuredHeight()
                                    - LivePlayerFragment.this.channelIcon.getMeasuredHeight();
                            TordarelVideoView view = LivePlayerFragment.this.videoView;
                            view.setRequestWidthHeight(view.getVideoWidth(), height);
                        }
                        LivePlayerFragment.this.bottomBanner.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdPlayed(int pos) {
                    LivePlayerFragment.refreshTitleOf(LivePlayerFragment.this);
                }

                @Override
                public void onAdShown(DeviceRecord data) {
                    BaseAdInfo adInfo;
                    // Any record that is not a multimedia ad is ignored, and the icon keeps its
                    // previous image.
                    if (data instanceof MultimediaAdInfo) {
                        adInfo = (MultimediaAdInfo) data;
                    } else {
                        adInfo = null;
                    }
                    if (adInfo == null) {
                        return;
                    }
                    ImageLoaders.loadImage(LivePlayerFragment.getChannelIcon(LivePlayerFragment.this),
                            LivePlayerFragment.this.getActivity(), adInfo.getContent(), adInfo.getTransparency(), -1, -1);
                }
            })).setParamProvider(this);
            errorPanel.resetTimer();
        }
    }

    public final void applyDecodeMode(String vPlayMode) {
        // Only "soft" or "hard" change anything. Any other value, including a missing one, keeps
        // both the global flag and the view's current decoder.
        String decodeMode = ConfigManager.getInstance().getValue(vPlayMode);
        boolean isHardDecode;
        if ("soft".equals(decodeMode)) {
            isHardDecode = false;
        } else if ("hard".equals(decodeMode)) {
            isHardDecode = true;
        } else {
            return;
        }
        // This flag is app-wide, so the chosen mode also affects players created later.
        MainApp.hardDecode = isHardDecode;
        videoView.setIsHardDecode(isHardDecode);
    }

    public final int getVideoHeight() {
        // The fallback order is the video view's height, then the container's height, then
        // defaultVideoHeight. A height of 0 means the view is not laid out yet.
        int height = videoView != null && videoView.getHeight() > 0 ? videoView.getHeight()
                : playerContainer != null && playerContainer.getHeight() > 0 ? playerContainer
                .getHeight() : defaultVideoHeight;
        return height;
    }

    public final void adjustBannerHeight() {
        // The banner is sized only once. An already positive height is left alone, and an
        // unmeasured root (height 0) defers sizing to a later call.
        if (channelIcon.getLayoutParams().height > 0) {
            return;
        }
        float ratio = 0.2f;
        int mainHeight = rootLayout.getMeasuredHeight();
        if (mainHeight <= 0) {
            return;
        }
        // Both the top icon and the bottom banner get 20% of the root height. For example, 1080 px
        // gives 216 px.
        int adIconHeight = (int) (mainHeight * ratio);
        ViewGroup.LayoutParams params = channelIcon.getLayoutParams();
        params.height = adIconHeight;
        channelIcon.setLayoutParams(params);

        params = bottomBanner.getLayoutParams();
        params.height = adIconHeight;
        bottomBanner.setLayoutParams(params);
    }

    public final void showChannelNumber(LiveChannelInfo channelInfo) {
        if (channelInfo == null) {
            return;
        }
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        if (controlPanel == null) {
            controlPanel = createDataLoader();
        }
        int bigTextSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipBigSize);
        showTip("" + channelInfo.getNum(), bigTextSize);
        // This throws if the channel has no live-source array; the same applies in getSourceCount.
        controlPanel.setSourceCount(channelInfo.getLiveSources().length);
    }

    public int getSourceCount() {
        if (!hasValidChannel()) {
            return 0;
        }
        return channelList2.get(channelIndex).getLiveSources().length;
    }

    public final void saveMaxVolume() {
        // Besides caching the music stream's maximum volume, this re-enables autoPlay.
        autoPlay = true;
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public final void updateCacheStats() {
        // Stats exist only for the ijk player. Any other backend returns without touching the log
        // view.
        IjkMediaPlayer mp = null;
        if (videoView.getRawPlayer() instanceof IjkMediaPlayer) {
            mp = (IjkMediaPlayer) videoView.getRawPlayer();
        }
        if (mp == null) {
            return;
        }

        long vcacheTimeMs = mp.getVideoCachedDuration();
        long acacheTimeMs = mp.getAudioCachedDuration();
        long vcacheBytes = mp.getVideoCachedBytes();
        long acacheBytes = mp.getAudioCachedBytes();
        long tcpSpeed = mp.getTcpSpeed();
        mp.getBitRate();
        mp.getSeekLoadDuration();
        String statsText = String.format(Locale.US, "vcache: %s, %s\n", formatDuration(vcacheTimeMs), formatSize(vcacheBytes))
                + String.format(Locale.US, "acache: %s, %s\n", formatDuration(acacheTimeMs), formatSize(acacheBytes))
                + String.format(Locale.US, "tcpspeed: %s\n", formatSpeed(tcpSpeed, 1000L));
        TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);

        // Posting applies the text on the view's UI thread, whichever thread built the string.
        // This requires tv_log to exist in the activity.
        logView.post(new Runnable() {
            @Override
            public void run() {
                logView.setText(statsText);
            }
        });
    }

    public final void toggleDebugLog() {
        //switch debug log
        TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);
        if (logView != null) {
            if (logView.getVisibility() == View.VISIBLE) {
                logView.setVisibility(View.GONE);
                // Hiding the log also stops the periodic stats refresh.
                if (bufferTimer != null) {
                    bufferTimer.cancel();
                }
            } else {
                logView.setVisibility(View.VISIBLE);
                startSoftCheckTimer();
            }
        }
    }

    @Nullable
    public final LiveTypeInfo findTypeForChannel(LiveChannelInfo channelInfo) {
        // Only the channel's first type id is looked up.
        if (liveTypes == null || liveTypes.isEmpty() || channelInfo == null) return null;
        String firstTypeId = channelInfo.gettId(0);
        if (firstTypeId == null) return null;

        LiveTypeInfo foundTypeInfo = typeById.get(firstTypeId);
        // Hits are cached by type id. Misses are not cached, so every miss rescans liveTypes.
        if (foundTypeInfo != null) return foundTypeInfo;

        for (LiveTypeInfo typeInfo : liveTypes) {
            if (typeInfo.gettId() != null && typeInfo.gettId().equals(firstTypeId)) {
                typeById.put(firstTypeId, typeInfo);
                return typeInfo;
            }
        }

        return null;
    }
}
