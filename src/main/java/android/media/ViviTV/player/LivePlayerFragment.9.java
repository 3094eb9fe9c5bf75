package android.media.ViviTV.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.example.x5web.X5WebViewActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import unnamed.AppConfigManager;
import unnamed.Analytics;
import unnamed.AudioTrackPresenter;
import unnamed.ChannelListAdapter;
import unnamed.ConfigManager;
import unnamed.EpgProgramTask;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.KeyEventHelper;
import unnamed.MessageDialog;
import unnamed.PlayMode;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter2;
import unnamed.PlayerHelper;
import unnamed.Reporter;
import unnamed.ReportUploader;
import unnamed.StreamItem;
import unnamed.ToastUtil;
import unnamed.UrlUtils;

/**
 * Live channel player fragment. Playback, channel switching, buffering and the ad countdown are
 * all driven through handler messages.
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider, View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Listener {

    public static final boolean DEBUG = false;
    public static final int MAX_RETRY_COUNT2 = 12;
    public static final String TAG = "ViviTV/LivePlayerFragment";
    public PlayerMenuPortLivePopup channelMenu;
    // 最后一次开始播放的时间
    public long dialogShownTime;
    public WindowManager.LayoutParams windowParams;
    public int savedIndex;
    public String currentTitle;
    public ToastUtil toast;
    public ProgressBar loadingBar;
    public ImageView errorIcon;
    public ImageView logoIcon;
    public PlayerHelper playerHelper;
    public PlayerHelper secondPlayerHelper;
    public Timer timer;
    public ListView channelListView;
    public StreamItem currentSource;
    public MessageDialog alertDialog;
    public ChannelListAdapter channelListAdapter;
    public MessageDialog confirmDialog;
    public TextView hintText;
    public ToastUtil tipToast;
    public Activity hostActivity;
    public TordarelVideoView videoView;
    public View rootView;
    public List<LiveChannelInfo> channelList2;
    public int channelIndex;
    public LinearLayout infoLayout;
    public TextView tipsText;
    public TextView bitrateView;
    public TextView bitrateText;
    public EditText numberInput;
    public AudioTrackPresenter adController;
    public int currentChannelId2 = 0;
    public int initialType = 0;
    public LiveControl liveControl = null;
    // 频道管理
    public LiveChannelListDialog dataManager = null;
    // 最后一次切换频道的时间
    public long lastChannelTime = 0;
    // 是否正在播放广告
    public boolean advertiseShowing = false;
    // 广告剩余多少时间，秒为单位
    public int adRemainingSeconds = 10;
    public int retryCount = 0;
    public String channelName = "";
    public HashSet<String> idSet = new HashSet<>();
    public long lastActionTime = 0L;
    public boolean channelLoaded = false;
    // 标记是不是正在播放点播历史
    public String currentPlayUrl = null;
    public boolean fullScreen = false;
    public boolean inBackground = false;
    public boolean cacheEnabled = true;
    public EventSource dispatcher = new EventSource();
    // 1: 尚未开始播放, 2: 已开始播放
    public int menuShowing = 1;
    public int consecutiveErrors = 0;
    /**
     * Live playback has no item list, duration or position, so these callbacks return null, 0 or
     * nothing, and play mode is always 1.
     */
    public PlayerController.Listener dataLoader = new PlayerController.Listener() {
        @Override
        public String getItemName(int position) {
            return null;
        }

        @Override
        public void setItemNames(ArrayList<String> names) {
        }

        @Override
        public String getCurrentName() {
            return null;
        }

        @Override
        public int getPlayMode() {
            return 1;
        }

        // Uploads a report when MainApp allows it. It then opens the current channel's content
        // page in the X5 web view, or shows a toast when the channel has no such URL.
        @Override
        public void onReportError() {
            if (MainApp.getInstance().shouldUploadReport(false)) {
                ToastUtil.makeTextRes(LivePlayerFragment.this.getActivity(), android.media.ViviTV.R.string.loading, 0).show();
                (new ReportUploader()).executeOnExecutor(MainApp.executor, new Void[0]);
            }
            if (LivePlayerFragment.hasChannelOf(LivePlayerFragment.this)) {
                String url = UrlUtils.channelContentUrl(LivePlayerFragment.this.channelList2.get(LivePlayerFragment.this.channelIndex));
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showText(LivePlayerFragment.this.getActivity(), LivePlayerFragment.this.getString(android.media.ViviTV.R.string.tips_report_error_url_fail));
                } else {
                    X5WebViewActivity.open(LivePlayerFragment.this.getActivity(), url, false);
                }
            }
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onPlayPrevious() {
        }

        @Override
        public void onPlayNext() {
        }

        @Override
        public ArrayList<String> getItemNames() {
            return null;
        }

        @Override
        public void attach(PlayerController controller) {
            attach(controller);
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }
    };
    public PlayerMenuPortLivePopup.PlayerMenuListener cacheLoader = new PlayerMenuPortLivePopup.PlayerMenuListener() {
        @Override
        public void onRefreshChannel() {
            LivePlayerFragment.this.refreshCurrentChannel();
        }

        @Override
        public void onCloseMenu() {
            // Dismisses the menu only if it is showing, but refreshes playback in every case.
            if (LivePlayerFragment.getControls(LivePlayerFragment.this).isShowing()) {
                LivePlayerFragment.this.channelMenu.dismiss();
            }
            LivePlayerFragment.refreshPlaybackOf(LivePlayerFragment.this);
        }

        @Override
        public void onExtraAction() {
        }

        @Override
        public void onNextSource() {
            LivePlayerFragment.this.playNextSource();
            // Outside full screen, the loading bar is shown for 500 ms after switching source.
            if(LivePlayerFragment.this.fullScreen) {
                return;
            }
            LivePlayerFragment.this.loadingBar.setVisibility(View.VISIBLE);
            LivePlayerFragment.this.loadingBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LivePlayerFragment.getLoadingBar(LivePlayerFragment.this).setVisibility(View.GONE);
                }
            }, 500L);
        }

        @Override
        public void onShowAudioTracks() {
            if (LivePlayerFragment.getSideMenu(LivePlayerFragment.this) != null) {
                LivePlayerFragment.this.adController.show();
            }
        }

        @Override
        public void onShowChannelList() {
            if (LivePlayerFragment.getSourceListener(LivePlayerFragment.this) != null) {
                LivePlayerFragment.this.dataManager.show();
            }
        }

        @Override
        public String getProgramName(int position) {
            return LivePlayerFragment.this.switchEpg(position);
        }
    };
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Every message is dropped unless isLivePlaying returns true for this fragment.
            if (LivePlayerFragment.isLivePlaying(LivePlayerFragment.this)) {
                switch (message.what) {
                    case 0: {
                        if (LivePlayerFragment.hasChannelOf(LivePlayerFragment.this)) {
                            PlaybackReporter2.getInstance().startLive(LivePlayerFragment.this.channelList2.get(LivePlayerFragment.this.channelIndex).getvId(), "end");
                        }
                        if (LivePlayerFragment.this.channelLoaded) {
                            LivePlayerFragment.this.hideHint();
                        }
                        // A successful channel load resets the error streak.
                        consecutiveErrors = 0;
                        LiveChannelInfo channelInfo = (LiveChannelInfo) message.obj;

                        // A null channel only ends review playback; nothing is played.
                        if (channelInfo == null) {
                            currentPlayUrl = null; // 清除当前播放URL
                            return;
                        }
                        // Logging and reading the current channel move off the UI thread; playback
                        // resumes on the UI thread through runOnUiThread.
                        new Thread(() -> dispatchChannelInfo(channelInfo, message)).start();
                        break;
                    }
                    case 2:
                        if (LivePlayerFragment.this.dataManager != null) {
                            Bundle data = message.getData();
                            String tid = data.getString("tid");
                            int index = data.getInt("index");
                            // Without a tid in the message, the current channel's first category
                            // id is used, or an empty string when no channel is selected.
                            if (tid == null) {
                                if (LivePlayerFragment.hasChannelOf(LivePlayerFragment.this)) {
                                    tid = LivePlayerFragment.this.channelList2.get(LivePlayerFragment.this.channelIndex).gettId(0);
                                } else {
                                    tid = "";
                                }
                            }

                            if (index == -1) {
                                int currentIndex = LivePlayerFragment.this.channelIndex;
                            }

                            LivePlayerFragment.this.dataManager.setCurrentChannel(tid, LivePlayerFragment.this.channelIndex);
                            LivePlayerFragment.this.dataManager.setMode(LivePlayerFragment.this.isReviewPlayback() ? PlayMode.REVIEW : PlayMode.LIVE);
                            LivePlayerFragment.this.dataManager.switchCategory(tid, LivePlayerFragment.this.channelIndex);
                            LivePlayerFragment.this.dataManager.show();
                        }
                    // Case 2 falls through into this group, which only breaks.
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    default:
                        break;
                    case 7:
                        // The live stream is started only while inBackground is true; otherwise
                        // the message is ignored.
                        if (LivePlayerFragment.this.inBackground) {
                            // A play log is reported only once the channel id differs from
                            // initialType.
                            if (LivePlayerFragment.this.currentChannelId2 != LivePlayerFragment.this.initialType) {
                                reportPlayLog();
                            }

                            LivePlayerFragment.this.updateChannelInfo();
                            LivePlayerFragment.this.lastChannelTime = System.currentTimeMillis();
                            showTitle(LivePlayerFragment.this, "MSG_LV");
                            StreamItem streamItem = (StreamItem) message.obj;
                            Analytics.log(streamItem.url);
                            currentTitle = streamItem.url;
                            Reporter.getInstance().log("Live " + streamItem.url);

                            // During review playback a copy of the item plays currentPlayUrl and
                            // the view is marked as live playback; otherwise the hide timer is
                            // cancelled.
                            if (LivePlayerFragment.this.currentPlayUrl != null) {
                                streamItem = streamItem.copy();
                                streamItem.url = LivePlayerFragment.this.currentPlayUrl;
                                LivePlayerFragment.this.videoView.setIsLivePlayback(true);
                            } else {
                                LivePlayerFragment.this.videoView.setIsLivePlayback(false);
                                cancelHideTimer();
                            }
                            // Decoder choice is layered. In decoder mode 0 a changed source resets
                            // to hard decoding, with type 1 sources forced to soft. A per-URL
                            // "soft" or "hard" setting from ConfigManager then overrides that, and
                            // enableHardDecode applies the result last.
                            if (MainApp.getDecoderMode() == 0) {
                                // Comparing with currentSource keeps the current decoder choice
                                // when the same stream is started again.
                                if (currentSource == null || !currentSource.equals(streamItem)) {
                                    MainApp.hardDecode = true;
                                    LivePlayerFragment.this.videoView.setIsHardDecode(true);
                                    if (streamItem.type == 1) {
                                        MainApp.hardDecode = false;
                                        LivePlayerFragment.this.videoView.setIsHardDecode(false);
                                    }
                                }
                            }

                            String decoder = ConfigManager.getInstance().getDecoder(streamItem.url);
                            if ("soft".equals(decoder)) {
                                MainApp.hardDecode = false;
                                LivePlayerFragment.this.videoView.setIsHardDecode(false);

                            } else if ("hard".equals(decoder)) {
                                MainApp.hardDecode = true;
                                LivePlayerFragment.this.videoView.setIsHardDecode(true);
                            }
                            enableHardDecode();
                            long analyzeDuration = ConfigManager.getInstance().getAnalyzeDuration(streamItem.url, 1000000L);
                            LivePlayerFragment.this.videoView.setAnalyzeDuration(analyzeDuration);
                            if (!MainApp.hardDecode) {
                                LivePlayerFragment.this.videoView.setMediaCodecEnabled(true);
                            }

                            Analytics.debug( "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);
                            // Each new live start begins with a fresh retry count and the
                            // configured timeout, 30000 ms by default.
                            LivePlayerFragment.this.retryCount = 0;
                            LivePlayerFragment.this.videoView.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30000));
                            LivePlayerFragment.this.videoView.setExoExtEnabled(MainApp.exoExtEnabled);
                            // menuShowing 1 means nothing has played yet, so the first stream
                            // starts without the 400 ms gate and moves the state to 2.
                            if (LivePlayerFragment.this.menuShowing == 1) {
                                LivePlayerFragment.this.videoView.stopPlayback();
                                PlaybackEventInfo info = LivePlayerFragment.resolvePlayUrl(getActivity(),streamItem);
                                Log.d("info","play live url:"+ info.getUrl());
                                Uri playUri = Uri.parse(info.getUrl());
                                onChannelEvent(LivePlayerFragment.this,info);
                                LivePlayerFragment.this.videoView.setVideoURI(playUri, LivePlayerFragment.getHeaders4(LivePlayerFragment.this.getActivity(), playUri.toString()));
                                LivePlayerFragment.this.videoView.start();
                                LivePlayerFragment.this.menuShowing = 2;
                                LivePlayerFragment.this.dialogShownTime = System.currentTimeMillis();
                            } else if (System.currentTimeMillis() - LivePlayerFragment.this.dialogShownTime <= 400L) {
                                // 距离上次开始播放不足 400ms 时，稍后重新投递本消息
                                long delay = System.currentTimeMillis() - LivePlayerFragment.this.dialogShownTime;
                                // The message being handled is recycled once handleMessage
                                // returns, so its what, args, obj and data are copied into a fresh
                                // message before it is re-posted.
                                Message delayed = LivePlayerFragment.this.handler.obtainMessage(message.what);
                                delayed.copyFrom(message);
                                // Re-posts after as long as has passed since the first start, or
                                // 300 ms when none has. A message arriving 150 ms after the start
                                // waits 150 ms, arrives again at 300 ms, is re-posted for 300 ms
                                // more and plays at about 600 ms. dialogShownTime is only set on
                                // the first start, so this gate only throttles the first 400 ms.
                                handler.sendMessageDelayed(delayed, delay <= 0L ? 300L : delay);
                                // Returning here skips updating currentSource and the saved
                                // channel id; the re-posted copy does that when it finally plays.
                                return;
                            } else {
                                LivePlayerFragment.this.videoView.stopPlayback();
                                PlaybackEventInfo info = LivePlayerFragment.resolvePlayUrl(getActivity(),streamItem);
                                Log.d("info","play live url:"+ info.getUrl());
                                Uri playUri =Uri.parse(info.getUrl());
                                onChannelEvent(LivePlayerFragment.this,info);
                                LivePlayerFragment.this.videoView.setVideoURI(playUri, LivePlayerFragment.getHeaders4(LivePlayerFragment.this.getActivity(), playUri.toString()));
                                LivePlayerFragment.this.videoView.start();
                            }
                            // Remembered so the next start can tell whether the source changed.
                            LivePlayerFragment.this.currentSource = streamItem;
                            if (hasChannelOf(LivePlayerFragment.this)) {
                                MainApp.saveLastChannelId(LivePlayerFragment.this.channelList2.get(LivePlayerFragment.this.channelIndex).getvId());
                            }
                            LivePlayerFragment.this.liveControl.setState(0);
                            LivePlayerFragment.this.liveControl.setState(0);
                            hideBufferingView();
                        }
                        break;
                    case 8:
                        MainApp.cleanUp();
                        break;
                    case 10:
                        LivePlayerFragment.this.tipsText.setVisibility(View.GONE);
                        break;
                    case 11:
                        playNextSource();
                        break;
                    case 12:
                        switchSource();
                        break;
                    case 50:
                        if (LivePlayerFragment.this.advertiseShowing){
                            decrementTipCountdown(LivePlayerFragment.this);
                            String remaining = String.valueOf(LivePlayerFragment.this.adRemainingSeconds);
                            TextView remainingView = (TextView) LivePlayerFragment.this.getActivity().findViewById(android.media.ViviTV.R.id.vod_advertise_remainingTimes);
                            if (remainingView != null) {
                                remainingView.setText(remaining);
                            }
                            // At zero the ad tips are hidden and the menu is shown. The countdown
                            // text is skipped when its view is absent.
                            if (LivePlayerFragment.this.adRemainingSeconds <= 0) {
                                LivePlayerFragment.this.hideTips();
                                LivePlayerFragment.showMenuOf(LivePlayerFragment.this);
                            }
                        }break;
                    case 51:
                        // Controls are shown and speed updates started only if the controls are
                        // hidden; channel info refreshes either way.
                        if (!LivePlayerFragment.this.liveControl.isShown()) {
                            LivePlayerFragment.this.showControlsIfHidden(true);
                            LivePlayerFragment.this.liveControl.setState(0);
                            LivePlayerFragment.this.liveControl.startSpeedUpdates();
                        }
                        LivePlayerFragment.this.updateChannelInfo();
                        break;
                    case 52:
                        if (LivePlayerFragment.this.liveControl.isShown()) {
                            setControlTimeout(0);
                        }
                        break;
                    case 53:
                        if (!LivePlayerFragment.this.fullScreen) {
                            LivePlayerFragment.this.loadingBar.setVisibility(View.VISIBLE);
                            LivePlayerFragment.this.bitrateView.setVisibility(View.VISIBLE);
                            LivePlayerFragment.this.bitrateText.setVisibility(View.VISIBLE);
                        }
                        // Removing the pending 54 first means repeated buffering messages push the
                        // 30-second hide back instead of stacking several hides.
                        LivePlayerFragment.this.handler.removeMessages(54);
                        LivePlayerFragment.this.handler.sendEmptyMessageDelayed(54, 30000L);
                        if (LivePlayerFragment.this.inBackground) {
                            LivePlayerFragment.this.dispatcher.start();
                        } else {
                            LivePlayerFragment.this.dispatcher.stop();
                        }
                        break;
                    // Hides the buffering indicator, either after the 30-second limit or when sent
                    // directly.
                    case 54:
                        LivePlayerFragment.this.loadingBar.setVisibility(View.GONE);
                        LivePlayerFragment.this.bitrateView.setVisibility(View.GONE);
                        LivePlayerFragment.this.bitrateText.setVisibility(View.GONE);
                        LivePlayerFragment.this.dispatcher.stop();
                        break;
                    case 99: {
                        Object errorSource = message.obj;

                        // An error message without a source object is ignored.
                        if (errorSource == null) {
                            return;
                        }

                        LivePlayerFragment.this.onError(errorSource, -6001, 1, 0L);
                    }
                }
            }
        }

        // Runs on a worker thread. It reads the current channel id there and hands the result back
        // to the UI thread, where all player calls happen.
        public final void dispatchChannelInfo(LiveChannelInfo info, Message message) {
            Analytics.log(String.format(Locale.CHINA, "name:%s chId:%d", info.getName(), info.getvId()));
            LiveChannelInfo current = hasChannelOf(LivePlayerFragment.this)? channelList2.get(channelIndex):null;
            // 0 when no channel is selected.
            int currentId = current != null ? current.getvId() : 0;
            getActivity().runOnUiThread(() -> applyChannelResult(info, currentId, message));
        }

        public final void applyChannelResult(LiveChannelInfo info, int previousId, Message message) {
            playChannel(info.gettId(0), info.getvId());
            // previousId was read before playChannel ran, so changed is true only when the entry
            // at channelIndex now has a different vId.
            boolean changed = channelList2.get(channelIndex).getvId() != previousId;
            // 如果切换地址相同但当前正在播放点播历史，也需要播放
            if (hasChannelOf(LivePlayerFragment.this) && (changed || LivePlayerFragment.this.isReviewPlayback())) {
                currentChannelId2 = channelList2.get(channelIndex).getvId();
                StreamItem sourceUrl = info.getSourceUrl(channelList2.get(channelIndex).getLastSource());
                ToggleState toggleState = new ToggleState(false, message.arg1);
                playWithVipCheck(info, sourceUrl, toggleState);
            }
            // Cleared on every result, so review playback lasts only until the next channel result
            // arrives.
            LivePlayerFragment.this.currentPlayUrl = null;
        }
    };
    public boolean autoPlayEnabled = true;
    public Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            setExitRequested(LivePlayerFragment.this, true);
        }
    };
    public BroadcastReceiver channelUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the periodic live data update triggers a source check, and none is made while
            // isPlayerReady returns true.
            if ("android.media.ViviTV.v1.LIVE_DATA_UPDATE_SUCCEED_PERIOD".equals(intent.getAction())) {
                if (isPlayerReady(LivePlayerFragment.this)) {
                    return;
                }
                LivePlayerFragment.this.checkSourceChanged();
            }

        }
    };
    public View.OnKeyListener keyListener2 = (view, keyCode, event) -> handleListKey(view, keyCode, event);
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Non-Enter keys return false so other handlers receive them. Enter resumes playback
            // when isTitleVisible is true and pauses it otherwise.
            if (!KeyEventHelper.isEnterEvent(event)) {
                return false;
            } else {
                if (isTitleVisible(LivePlayerFragment.this)) {
                    LivePlayerFragment.this.hideBufferingView();
                    LivePlayerFragment.this.videoView.start();
                } else {
                    LivePlayerFragment.this.showCenterIcon();
                    LivePlayerFragment.this.videoView.pause();
                }
                return true;
            }
        }
    };

    // Fragments are recreated through this public no-argument constructor.
    public LivePlayerFragment() {
    }

    /**
     * Looks up the EPG between the two times for the last source of the current channel. Nothing
     * happens without a current source or a valid channel, or when the channel entry is null.
     */
    public final void fetchEpgProgram(EpgItemInfo info, String startTime, String endTime) {
        if (currentSource != null && channelList2 != null && hasValidChannel()) {
            LiveChannelInfo channelInfo = channelList2.get(channelIndex);
            if (channelInfo == null) {
                return;
            }
            StreamItem sourceUrl = channelInfo.getSourceUrl(channelInfo.getLastSource());
            new EpgProgramTask(getActivity(), sourceUrl.getEpgId(), info, startTime, endTime) {
                @Override
                public void onPostExecute(Boolean success) {
                    if (success != null && success) {
                        LivePlayerFragment.showEpgOf(LivePlayerFragment.this, info, channelCode);
                        return;
                    }
                    String failedText = LivePlayerFragment.this.getString(android.media.ViviTV.R.string.get_time_failed_with_error_code)
                            + errorCode;
                    // Error code -796 shows the no-data message instead of the code.
                    String text = errorCode == -796
                            ? LivePlayerFragment.this.getString(android.media.ViviTV.R.string.has_not_data) : failedText;
                    ToastUtil.makeText(LivePlayerFragment.this.getActivity(), text, 0).show();
                }

                @Override
                public void onPreExecute() {
                }
            }.executeOnExecutor(MainApp.executor, new Void[0]);
        }
    }

    /**
     * A non-null currentPlayUrl is what marks review playback.
     */
    public final boolean isReviewPlayback() {
        return currentPlayUrl != null;
    }

    /**
     * Enabled flag and index handed to playWithVipCheck. Channel results build it with enabled
     * false and the message's arg1.
     */
    public static final class ToggleState {
        public boolean enabled;
        public int index;

        public int getIndex() {
            return this.index;
        }

        public boolean isEnabled() {
            return this.enabled;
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
}
