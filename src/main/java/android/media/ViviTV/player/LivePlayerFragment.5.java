package android.media.ViviTV.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.service.TaskService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;
import unnamed.AdConfig2;
import unnamed.AdInfo2;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AspectRatio;
import unnamed.ChannelItemListener;
import unnamed.ChannelListAdapter;
import unnamed.DialogUtil;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.HttpClient;
import unnamed.InfoPanel;
import unnamed.MessageDialog;
import unnamed.PlayerController;
import unnamed.PlayerHelper;
import unnamed.ProgressDialog;
import unnamed.StreamItem;
import unnamed.ToastUtil;

/**
 * Live TV player screen. It switches between a portrait layout and a fullscreen landscape layout,
 * moves between channels, channel groups and per-channel sources, and runs time-shift playback.
 * Shift offsets are in milliseconds back from live, and playStartTime holds the active one.
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements
        BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider, View.OnClickListener, BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener, BaseActivity.NumberInputListener, EventSource.Listener {
    public static final int STATE_PREPARING2 = 1;
    public static final int KEY_CODE_DOWN = 10;
    public static final int MAX_RETRY_COUNT2 = 12;
    public static final int REQUEST_CODE = 52;
    public PlayerMenuPortLivePopup channelMenu;
    public long playStartTime;
    public String currentUrl;
    public TextView channelNameView;
    public long lastSwitchTime;
    public FrameLayout playerContainer;
    public int selectedIndex;
    public View bufferingView;
    public AdConfig2 adConfig;
    public String lastTypeId;
    public ImageView adImage;
    public ImageView channelIcon;
    public ProgressBar loadingBar;
    public View bottomBanner;
    public ImageView logoView;
    public Context appContext;
    public InfoPanel infoPanel;
    public PlayerHelper playerHelper;
    public ProgressDialog progressDialog;
    public InfoPanel epgInfoPanel;
    public int defaultVideoHeight;
    public Timer hideTimer;
    public RelativeLayout leftDrawer;
    public RelativeLayout channelPanel;
    public StreamItem currentSource;
    public MessageDialog alertDialog;
    public ChannelListAdapter channelAdapter;
    public Activity hostActivity2;
    public TordarelVideoView videoView;
    public View rootView2;
    public ChangeListener fullscreenListener;
    public List<LiveChannelInfo> channelList2;
    public LiveTypeInfo currentType;
    public int channelIndex;
    public TextView bitrateView;
    public TextView bitrateText;
    public Button focusButton;
    public int currentChannelId2 = 0;
    public int initialType = 0;
    public int initialChannel = 0;
    public int channelNum = 0;
    public LiveControl liveControl = null;
    public LiveChannelListDialog dataManager = null;
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<String, List<LiveChannelInfo>>();
    public long lastEventTime = 0L;
    public long adStartTime = 0L;
    public AdInfo2 advertiseInfo = null;
    public boolean initialized = false;
    public String channelName = "";
    public HashSet<String> hiddenChannelIds = new HashSet<String>();
    public long lastKeyTime = 0L;
    public float gestureRatio = 0.0F;
    public boolean channelLoaded = false;
    public long bufferTimeoutMs = 60000L;
    public boolean isEpgShown = false;
    public boolean autoPlay = true;
    public List<ChannelItemListener> listeners = new ArrayList<ChannelItemListener>();
    public boolean fullScreen = false;
    public HashMap<String, Integer> channelPositions = new HashMap<String, Integer>();
    public int retryCount;
    public int consecutiveErrors;
    public Handler handler;
    public boolean autoPlayEnabled;
    public Runnable delayedTask;
    public View.OnKeyListener keyListener;

    public interface ChangeListener {
        void onChanged(boolean fullscreen);
    }

    /**
     * Idempotent, because the flag is set first and checked on entry. Both panels are stretched to
     * MATCH_PARENT with no margins. The listener is told only after the layout has changed.
     */
    public final void enterFullscreen() {
        if (fullScreen)
            return;
        fullScreen = true;
        dismissChannelMenu();

        leftDrawer.setVisibility(View.GONE);
        hostActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) channelPanel.getLayoutParams();
        panelParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.setMargins(0, 0, 0, 0);
        channelPanel.setLayoutParams(panelParams);

        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        playerParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.setMargins(0, 0, 0, 0);
        playerContainer.setLayoutParams(playerParams);

        loadingBar.setVisibility(View.GONE);
        bitrateView.setVisibility(View.GONE);
        bitrateText.setVisibility(View.GONE);
        setImmersiveMode();

        applyScale(AspectRatio.X16_9);

        if (fullscreenListener != null) {
            fullscreenListener.onChanged(fullScreen);
        }
        channelMenu.setMenuType(2);

        // Returning true consumes every touch on the container, so its children get none while
        // this listener is set.
        playerContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        onTouchEvent(event);
                        return true;
                    }
                }
        );
    }

    public final void hideChannelLogo() {
        if (adImage == null) {
            return;
        }
        adImage.setVisibility(View.GONE);
    }

    /**
     * Moves to the next channel in the current list. From the last channel it moves to the first
     * channel (index 0) of the next group, and does nothing if there is none. For example, with 5
     * channels and channelIndex 4, playback goes to the next group's first channel.
     */
    public final void playNext() {
        if (!hasValidChannel())
            return;
        int index = 0;
        consecutiveErrors = 0;
        // Load time is reported for the channel being left, before the index changes.
        if (lastEventTime != 0) {
            adStartTime = System.currentTimeMillis();
            reportLoadTime(channelList2.get(channelIndex).getvId());
        }

        String typeId = dataManager.getCurrentCategoryId();
        List<LiveChannelInfo> channelList;
        if (channelIndex < channelList2.size() - 1) {
            channelNum = channelList2.get(channelIndex).getNum();
            index = channelIndex + 1;
            channelList = channelList2;

        } else {
            LiveChannelListDialog.CategoryChannels categoryChannels = dataManager.findNextChannelGroup();
            if (categoryChannels == null) {
                return;
            }
            typeId = categoryChannels.getCategory().gettId();
            Log.e(getClass().getSimpleName(), "tidTo:" + typeId);
            channelList = categoryChannels.getChannels();
        }

        selectSource(index, channelList, typeId);
    }

    /**
     * Starts time-shifted playback offset ms behind live. The server takes whole seconds, so
     * 300000 ms is sent as backtime=300. A zero offset, a channel without an EPG id, or a source
     * URL with no parsable host makes this a no-op.
     */
    public final void startTimeShift(final long offset) {
        if (offset == 0)
            return;
        if (!hasValidChannel()) {
            return;
        }
        final LiveChannelInfo channel = channelList2.get(channelIndex);
        if (channel == null || TextUtils.isEmpty(channel.getEpgId())) {
            return;
        }

        final String base = PlayerController.getInstance().getHost(currentSource.getUrl());
        if (TextUtils.isEmpty(base)) {
            ToastUtil.makeText(getActivity(), R.string.parse_stream_srv_host_err,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTask<Void, Integer, Boolean>() {
            private String m3u8Path;
            private int resultCode = 0;
            private String errorMessage;
            private MaterialDialog loadingDialog;

            // Failure codes are -999 (no response), the HTTP status, the server's nonzero code,
            // -998 (empty m3u8 path) and -997 (any exception, including JSON parse errors).
            @Override
            public Boolean doInBackground(Void... params) {
                String url = null;
                url = String.format(Locale.CHINA, "%slive_back/%s?backtime=%d", base,
                        channel.getEpgId(), offset / 1000);
                try {
                    ApiResponse response = HttpClient.get(url, false);
                    if (null == response) {
                        resultCode = -999;
                        return false;
                    }
                    if (!response.isSuccess()) {
                        resultCode = response.getStatusCode();
                        return false;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    if ((resultCode = object.getInt("code")) != 0) {
                        errorMessage = object.has("message") ? object.getString("message") : null;
                        return false;
                    }
                    JSONObject data = object.getJSONObject("data");
                    m3u8Path = data.getString("m3u8_path");
                    // Stored before the empty-path check. It is only used when the task succeeds.
                    lastTsTime = data.getLong("last_ts_time");
                    if (TextUtils.isEmpty(m3u8Path)) {
                        resultCode = -998;
                        return false;
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                resultCode = -997;
                return false;
            }

            @Override
            public void onPreExecute() {
                // When the activity is finishing, no dialog is created and loadingDialog stays
                // null.
                if (getActivity().isFinishing()) {
                    return;
                }
                loadingDialog = new MaterialDialog.Builder(getActivity())
                        .content(R.string.loading, false)
                        .progress(true, 100).build();
                loadingDialog.show();
            }

            @Override
            public void onPostExecute(Boolean result) {
                DialogUtil.dismiss(loadingDialog);
                if (!result) {
                    // The server message is preferred. Otherwise the numeric resultCode is
                    // appended to a generic text.
                    String msg = TextUtils.isEmpty(errorMessage) ? (getString(R.string.get_playback_url_err_with_code) + resultCode) : errorMessage;
                    ToastUtil.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The channelLoaded flag marks the time-shift mode. handleKeyEvent uses it to ask
                // before leaving on BACK.
                LivePlayerFragment.setChannelLoaded(LivePlayerFragment.this, true);
                channelNameView.setVisibility(View.VISIBLE);
                currentUrl = m3u8Path;
                lastSwitchTime = lastTsTime;
                playStartTime = offset;
                playUrl(currentUrl);
            }

            private long lastTsTime;
        }.executeOnExecutor(MainApp.TASK_EXECUTOR);
    }

    /**
     * Double-press exit. A press while autoPlayEnabled is true clears it, shows the hint and posts
     * delayedTask after 2 s. A press while it is false exits. The exitWithoutHint setting skips
     * the hint.
     */
    public void handleBackPress() {
        if (MainApp.exitWithoutHint) {
            exitPlayer();
        } else if (autoPlayEnabled) {
            autoPlayEnabled = false;
            ToastUtil toast = new ToastUtil(getActivity());
            toast.setText(R.string.toast_exit_hint);
            toast.setIconRes(MainApp.iconHidden ? 0 : R.drawable.toast_shut);
            toast.show();
            handler.postDelayed(delayedTask, 2000);
        } else {
            exitPlayer();
        }
    }

    public final void hideCover() {
        channelIcon.setVisibility(View.GONE);
        channelIcon.setImageResource(R.drawable.drawable_transparent);
        // Only when the middle ad is pushed up is the banner hidden and, on API 19/20, the
        // requested video size reset.
        if (adConfig.isMiddleAdUpthrust()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == Build.VERSION_CODES.KITKAT ||
                    sdkInt == Build.VERSION_CODES.KITKAT_WATCH) {
                // reset the requested video size on API 19 and 20
                videoView.setRequestWidthHeight(-1, -1);
            }
            bottomBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Channels with several sources rotate through them and wrap around, so with 3 sources
     * lastSource 2 goes to 0. The error count is reset in that case. A single-source channel
     * replays source 0 and increments consecutiveErrors, so only that path adds to the count.
     */
    public void playNextSource() {
        if (!hasValidChannel())
            return;
        StreamItem url = null;
        LiveChannelInfo channel = this.channelList2.get(channelIndex);
        if (channel.getLiveSources().length > 1) {
            this.consecutiveErrors = 0;
            if (this.lastEventTime != 0) {
                this.adStartTime = System.currentTimeMillis();
                this.reportLoadTime(this.channelList2.get(this.channelIndex).getvId());
            }
            int pos;
            if (channel.getLastSource() < channel.getLiveSources().length - 1) {
                pos = channel.getLastSource() + 1;
                channel.setLastSource(pos);
            } else {
                channel.setLastSource(0);
                pos = channel.getLastSource();
            }

            url = channel.getSourceUrl(pos);
        } else {
            ++this.consecutiveErrors;
            if (this.lastEventTime != 0) {
                this.adStartTime = System.currentTimeMillis();
                this.reportLoadTime(this.channelList2.get(this.channelIndex).getvId());
            }

            url = channel.getSourceUrl(0);
        }

        this.playChannel(channel, url, false);
    }

    /**
     * Turns the accumulated key value lastKeyTime into a shift seek. A negative value means
     * forward, using its magnitude. A positive value steps back toward live from the current
     * playStartTime. Either step is at least bufferTimeoutMs (60000 by default). Zero does
     * nothing.
     */
    public final void seekTimeShift() {
        if (lastKeyTime == 0 || !hasValidChannel())
            return;
        if (TextUtils.isEmpty(channelList2.get(channelIndex).getEpgId())) {
            ToastUtil.makeText(appContext, getString(R.string.tip_no_shifting_config),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        boolean forward;
        long seekMs = 0;
        if (lastKeyTime < 0) {
            forward = true;
            seekMs = Math.abs(lastKeyTime);
            if (seekMs < bufferTimeoutMs)
                seekMs = bufferTimeoutMs;
        } else {
            if (lastKeyTime > 0) {
                long step = lastKeyTime < bufferTimeoutMs ? bufferTimeoutMs : lastKeyTime;
                // For example, playStartTime 300000 and lastKeyTime 20000 give step 60000 and
                // seekMs 240000. A result of 0 or below means live is reached, so the live source
                // is resumed.
                seekMs = playStartTime - step;
                seekMs = seekMs < 0 ? 0 : seekMs;
                if (seekMs == 0) {
                    resumeSource();
                    return;
                }
            }
            forward = false;
        }

        // Rounds down to whole 10-second steps, so 137500 becomes 130000. Values of 10000 or less
        // are kept as they are.
        if (Math.abs(seekMs) > 10000) {
            seekMs = (seekMs / 10000) * 10000;
        }
        // Not time-shifted yet, so no server time is needed. The call always passes forward =
        // true, whichever direction was computed above.
        if (playStartTime <= 0) {
            doShiftSeek(seekMs, true);
            return;
        }

        final long offset = seekMs;
        final boolean isForward = forward;
        final String base = PlayerController.getInstance().getHost(currentSource.getUrl());
        if (TextUtils.isEmpty(base)) {
            ToastUtil.makeText(appContext, R.string.parse_stream_srv_host_err, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Fetches the stream server's current time. Failure codes are -899 (no response), the HTTP
        // status, a nonzero server code, -898 (time not positive) and -897 (any exception,
        // including JSON errors).
        new AsyncTask<Void, Integer, Boolean>() {
            private int resultCode = 0;
            private MaterialDialog loadingDialog;
            private long serverTime;

            @Override
            public Boolean doInBackground(Void... params) {
                String url = null;
                url = String.format(Locale.CHINA, "%sback/get_time", base);
                try {
                    ApiResponse response = HttpClient.get(url, false);
                    if (null == response) {
                        resultCode = -899;
                        return false;
                    }
                    if (!response.isSuccess()) {
                        resultCode = response.getStatusCode();
                        return false;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    if ((resultCode = object.getInt("code")) != 0)
                        return false;
                    JSONObject data = object.getJSONObject("data");
                    serverTime = data.getLong("time");
                    if (serverTime <= 0) {
                        resultCode = -898;
                        return false;
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                resultCode = -897;
                return false;
            }

            @Override
            public void onPreExecute() {
                if (getActivity().isFinishing()) {
                    return;
                }
                loadingDialog = new MaterialDialog.Builder(appContext)
                        .content(R.string.loading, false)
                        .progress(true, 100).build();
                loadingDialog.show();
            }

            @Override
            public void onPostExecute(Boolean result) {
                DialogUtil.dismiss(loadingDialog);
                if (!result) {
                    String errTip = getString(R.string.get_time_failed_with_error_code);
                    ToastUtil.makeText(getAppContext(LivePlayerFragment.this), errTip + resultCode,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Works in seconds, since playStartTime is in ms and is divided by 1000. For
                // example, serverTime 1000, startTs 400 and playStartTime 300000 give
                // startStreamTs 700. Then nowTs = 1000 - 700 - 35 = 265, which is 265000 ms after
                // scaling, and with offset 60000 the seek is 325000.
                long nowTs = serverTime;
                long startTs = getLastTapTime(LivePlayerFragment.this);
                long startStreamTs = (playStartTime / 1000) + startTs;
                nowTs -= startStreamTs;
                nowTs -= 35;
                // Clamped so a stream start ahead of server time never yields a negative position.
                nowTs = nowTs <= 0 ? 0 : nowTs;
                long currentPos = 0;
                long duration = 0;
                try {
                    currentPos = videoView.getCurrentPosition();
                    long totalDuration = videoView.getDuration();
                    // Remaining playback time. If it is zero or negative (position at or past the
                    // end), the full duration is used instead.
                    duration = totalDuration - currentPos;
                    duration = duration > 0 ? duration : totalDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeText(appContext, R.string.get_player_argument_failed,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                nowTs = nowTs * 1000;
                if (isForward) {
                    nowTs += duration;
                }
                // seekMs is negative in the forward case, because offset came from lastKeyTime <
                // 0.
                long seekMs = nowTs + offset;
                doShiftSeek(seekMs, isForward);
            }
        }.executeOnExecutor(MainApp.TASK_EXECUTOR);
    }

    /**
     * Precedence is featureAllEnabled, then the override, then the default. The context argument
     * is not read.
     */
    public boolean isFeatureEnabled(Context context) {
        if (MainApp.featureAllEnabled) {
            return true;
        }
        if (MainApp.featureOverride) {
            return MainApp.featureOverrideValue;
        }
        return MainApp.featureDefault;
    }

    /**
     * Shutdown comes before the event is logged.
     */
    public final void exitPlayer() {
        MainApp.shutdown();
        Analytics.logEvent("LV_EXT_DIR");
    }

    public final void hideBufferingView() {
        if (bufferingView == null) {
            return;
        }
        bufferingView.setVisibility(View.GONE);
    }

    /**
     * Needs at least one listener, and the first must be non-null. Iterating from the end keeps
     * the loop valid if a listener removes itself during its callback. The inverted favorite state
     * is read again for each listener.
     */
    public final void toggleFavorite() {
        if (!hasValidChannel()) {
            return;
        }
        if (listeners == null || listeners.size() == 0 || listeners.get(0) == null)
            return;
        final LiveChannelInfo channelInfo = channelList2.get(channelIndex);
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onFavoriteChanged(channelInfo, !channelInfo.isFavorite());
        }
    }

    /**
     * Backward targets under 120 s go back to live instead of shifting. Forward targets of 10 s or
     * less are ignored.
     */
    public final void doShiftSeek(final long offset, boolean isForward) {
        long realOffset = Math.abs(offset);
        if (!isForward && realOffset < 120000L) {
            resumeSource();
            return;
        }
        if (isForward && realOffset <= 10000L) {
            return;
        }
        // Without the EPG panel the shift starts at once. autoPlay works as a show-once flag for
        // the hint toast. With the panel shown, the user must confirm first.
        if (!isEpgShown) {
            if (autoPlay) {
                autoPlay = false;
                ToastUtil.makeText(appContext, R.string.tip_exit_live_shifting_oper,
                        Toast.LENGTH_LONG).show();
            }
            startTimeShift(offset);
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog.Builder(appContext)
                .setMessageRes(R.string.confirm_live_shifting_with_oper_guide)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener(
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public void onClick2(MessageDialog dialog, View which) {
                                updateBuffer(LivePlayerFragment.this, offset);
                            }
                        }
                ).create();
        dialog.show();
    }

    @Override
    public void onAdapterBound(BaseSpannableRecyclerViewAdapter adapter) {
    }

    /**
     * initialType is updated only when startService does not throw. Exceptions are swallowed, so a
     * failed report changes nothing.
     */
    public final void reportPlayLog() {
        if (appContext == null) {
            return;
        }
        try {
            Intent service = new Intent(appContext, TaskService.class);
            service.putExtra("imsg", "reportLivePlayLog");
            service.putExtra("channelid", currentChannelId2);
            appContext.startService(service);
            this.initialType = currentChannelId2;
        } catch (Exception ex) {
        }
    }

    /**
     * Reverse of enterFullscreen. The panel and player heights go back to defaultVideoHeight and
     * the menu type is set to 6.
     */
    public final void exitFullscreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        dismissChannelMenu();
        hideControlsIfShown();
        hostActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        enterImmersiveMode();
        leftDrawer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) channelPanel.getLayoutParams();
        panelParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.height = defaultVideoHeight;
        panelParams.setMargins(0, 0, 0, 0);
        channelPanel.setLayoutParams(panelParams);

        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        playerParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.height = defaultVideoHeight;
        playerParams.setMargins(0, 0, 0, 0);
        playerContainer.setLayoutParams(playerParams);
        applyScale(AspectRatio.X16_9);

        if (fullscreenListener != null) {
            fullscreenListener.onChanged(fullScreen);
        }
        channelMenu.setMenuType(6);
    }

    public final void hideButtonView() {
        if (focusButton == null) {
            return;
        }
        focusButton.setVisibility(View.GONE);
        focusButton.clearFocus();
    }

    /**
     * Returns true only when it left fullscreen, so a caller can treat the back action as
     * consumed.
     */
    public boolean dismissFullscreen() {
        if (fullScreen) {
            exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * Ad info is loaded only until initialized is set. The current channel is played on every
     * call.
     */
    public void initPlayer2() {
        if (!initialized) {
            this.advertiseInfo = MainApp.loadAdInfo();
            if (this.advertiseInfo != null) {
                this.startAdvertise();
            }
        }
        this.playCurrentChannel();
    }

    /**
     * A null item is ignored. Any pending URL is cleared before scheduling. Live URLs are
     * scheduled off the calling thread.
     */
    public final void playSource(final StreamItem streamItem, boolean isReLoad) {
        StreamItem url = streamItem;
        if (url == null) {
            return;
        }
        clearPendingUrl();
        if (isLiveUrl()) {
            runInBackground(() -> scheduleSource(url));
        } else {
            scheduleSource(url);
        }
    }

    /**
     * Only the cached favorites list is dropped before the current channel's list is reloaded.
     */
    public void refreshCurrentChannel() {
        if (!hasValidChannel()) {
            return;
        }
        // clear cache, force refresh
        if (channelCache != null) {
            channelCache.remove("favorite_tid");
        }
        updateChannelList(channelList2.get(channelIndex));
    }

    /**
     * Does nothing until the fragment is ready. Hides the status and navigation bars with sticky
     * immersive mode. On API 21+ it also makes the status bar transparent.
     */
    public final void setImmersiveMode() {
        if (!isFragmentReady()) {
            return;
        }

        Window window = getActivity().getWindow();
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiFlags);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
    }

    /**
     * Returns true when the key was handled here.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While time-shifted, BACK asks first. The neutral button exits the player and the
            // positive button returns to live.
            if (channelLoaded) {
                MessageDialog dialog = new MessageDialog.Builder(
                        appContext)
                        .setMessageRes(R.string.are_you_sure_exit_live_shifting)
                        .setNegativeTextRes(R.string.cancel)
                        .setNeutralTextRes(R.string.exit_live_activity)
                        .setPositiveTextRes(R.string.ok)
                        .setNeutralListener((dialog2, which) -> exitPlayer())
                        .setPositiveListener((dialog2, which) -> resumeSource())
                        .create();
                dialog.show();
                return true;
            }
        }

        // Repeats are ignored, so holding the key refreshes only once.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && event.getRepeatCount() == 0) {
            if (isSeekAllowed()) {
                // pause if playing
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                showCenterIcon();
            }
            requestChannelRefresh();
            return true;
        }

        // Returns false after toggling, so MENU still goes on to other handlers.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU) {
            toggleControlPanel();
            toggleChannelMenu();
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP)
                && (event.getRepeatCount() == 0)) {
            // channelKeyMode swaps the meaning of UP and DOWN between next and previous channel.
            if (MainApp.channelKeyMode == 0) {
                playNext();
            } else {
                switchToPreviousChannel();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                && (event.getRepeatCount() == 0)) {
            if (MainApp.channelKeyMode == 0) {
                switchToPreviousChannel();
            } else {
                playNext();
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            if (isSeekAllowed()) {
                handleProgressKey(event);
                return true;
            }
            if (MainApp.seekKeyEnabled) {
                handleSeekKey(event);
                return true;
            }
            if (MainApp.volumeKeyMode == 0 && !MainApp.volumeKeyLocked) {
                adjustVolume(0);
            } else {
                // A true result from canSwitchSource consumes the key without switching source.
                if (canSwitchSource())
                    return true;
                switchSource();
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            if (isSeekAllowed()) {
                handleProgressKey(event);
                return true;
            }
            if (MainApp.seekKeyEnabled) {
                handleSeekKey(event);
                return true;
            }
            if (MainApp.volumeKeyMode == 0 && !MainApp.volumeKeyLocked) {
                adjustVolume(1);
            } else {
                if (canSwitchSource())
                    return true;
                playNextSource();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_PROG_BLUE)) {
            switchToCurrentChannel();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_STAR))) {
            if (!liveControl.isShown()) {
                refreshCurrentChannel();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_PROG_GREEN || keyCode == KeyEvent.KEYCODE_POUND))) {
            if (liveControl.isShown()) {
                hideControlsIfShown();
            } else {
                showControlsIfHidden(true);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            switchEpg(1);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (consumeBackPress()) {
                return true;
            }
            if (isControlsShown()) {
                setControlTimeout(3000);
            }
            return true;
        }
        return false;
    }
}
