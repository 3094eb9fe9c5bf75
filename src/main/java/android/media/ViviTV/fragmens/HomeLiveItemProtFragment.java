/*
 * Shows the live TV page of the home screen: a list of channel types, a list of the chosen type's
 * channels and a small embedded player, driven by remote keys and touch. Types and channels come
 * from a local store, which is filled in the background when it holds no types. Channels for a
 * type are looked up through the app-wide channel map, a per-fragment cache and the store. Playing
 * goes through the static uiHandler: a switch message locates the channel and asks for its source,
 * requestPlaySource debounces that into a play message, and the play message rebuilds the video
 * view, picks decoding, builds the URL and starts playback. Player callbacks send messages back to
 * the same handler to show or hide the loading indicator, and errors or long buffering move to the
 * next source or replay the only one. The static isFragmentShown flag gates playing, so nothing
 * starts while the page is hidden.
 */
package android.media.ViviTV.fragmens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.SearchLiveActivityPortrait;
import android.media.ViviTV.databinding.FragmentHomeLiveItemProtBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.player.PlayerMenuPortLivePopup;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.alravo.sdk.AlraVo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AppConfigManager;
import unnamed.ChannelGroup;
import unnamed.ChannelListAdapter;
import unnamed.ChannelProbe;
import unnamed.ConfigManager;
import unnamed.CustomToast;
import unnamed.EpgGlobalCache;
import unnamed.EventSource;
import unnamed.KeyEventHelper;
import unnamed.LiveDataHelper;
import unnamed.LiveDataLoader;
import unnamed.MessageDialog;
import unnamed.OrmHelper;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter2;
import unnamed.PlaybackReporter;
import unnamed.Reporter;
import unnamed.SelectableAdapter;
import unnamed.StreamItem;
import unnamed.ToastUtil;
import unnamed.TypeListAdapter;

public class HomeLiveItemProtFragment extends BaseHomeItemFragment implements EpgGlobalCache.Listener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnPlayerEventListener, EventSource.Listener,
        View.OnClickListener {
    public static String dayEndTime = "23:59";
    public static final boolean DEBUG = false;
    public static final String MSG_PLAY_LIVE_TAG = "MSG_LV";
    /**
     * Static, so every instance shares it; set in onVisibilityChanged and read by
     * requestPlaySource, playCurrentChannel, onError and the show-loading message so a hidden page
     * does not play.
     */
    public static boolean isFragmentShown;

    public PlayerMenuPortLivePopup favoritePopup;

    public List<LiveChannelInfo> channels; // channels of the current type
    public int channelIndex; // index of the current channel in channels
    public int channelSelection = 0; // checked position of a list
    /**
     * Position last highlighted in the type list, set by its selection listener; a channel switch
     * compares it with channelSelection when deciding whether to play.
     */
    public int typeSelection = 0;
    /**
     * vId of the channel being played; set when a channel is located or switched to, used to
     * highlight it in the lists and to decide whether a center press opens fullscreen.
     */
    public int playingChannelId = 0;
    /**
     * 1 means the next play message stops and starts the player at once and records lastPlayTime,
     * after which the state becomes 2. In state 2 play messages that come within 400 ms of
     * lastPlayTime are put off. Opening the player menu popup sets it back to 1.
     */
    public int playState = 1;
    public String playingUrl;
    /**
     * Built by createRetryTask; posted 10 s after buffering starts and cancelled when buffering
     * ends, so a 10 s stall is handled as a player error.
     */
    public Runnable retryTask;
    /**
     * Raised on each play message and on each replay of a single-source channel; reset to 0 on a
     * channel switch, in onStart and when a multi-source channel moves to its next source.
     */
    public int retryCount = 0;

    public TextView groupTitle;

    /**
     * Holds the count of stored live types from countLiveTypes; 0 makes the page fetch live data
     * in the background.
     */
    public long cacheTime = 0L;
    public List<LiveTypeInfo> types;
    public LiveDataHelper channelStore;

    /**
     * Channel lists per type id already read from channelStore; not read once useCache is false,
     * and its favorite_tid entry is dropped whenever a favorite changes.
     */
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<>();
    public ListView typeList;
    public ListView channelList;
    public FrameLayout playerContainer;
    public ImageView fullscreenButton;
    public TordarelVideoView videoView;
    public FragmentHomeLiveItemProtBinding binding;
    public Button reloadButton;
    public TypeListAdapter typeAdapter;
    public ChannelListAdapter channelAdapter;
    /**
     * Channels of every type joined in type order; filled only by setupChannelList.
     */
    public List<LiveChannelInfo> allChannels;

    /**
     * Shared placeholder put into channels when a type has no list, so list code sees an empty
     * list instead of null.
     */
    public List<LiveChannelInfo> emptyChannels = new ArrayList<>(0);
    /**
     * Source last handed to a play message; the next play message compares against it to decide
     * whether decoding is reset.
     */
    public StreamItem playingSource;
    /**
     * Time the player was last started through the state 1 path; play messages within 400 ms of it
     * are put off.
     */
    public long lastPlayTime;
    /**
     * Time of the last requestPlaySource call, used to debounce switches to 500 ms.
     */
    public long lastSwitchTime = 0L;
    /**
     * Maps a type id to its row in types, filled by buildTypeIndex; used to highlight and focus a
     * channel's type.
     */
    public HashMap<String, Integer> typeIndexMap = new HashMap<>();
    public long lastLoadTime = 0L;
    /**
     * Feeds onBitrateUpdate while the loading indicator shows; started and stopped by the show and
     * hide loading messages.
     */
    public EventSource networkMonitor = new EventSource();

    // Holds the fragment only weakly
    public static FragmentHandler uiHandler = new FragmentHandler() {
        // True when the fragment, its binding or the binding's root view is gone; play and resize
        // work stops there because messages can still be queued after the views are released.
        public final boolean isBindingGone() {
            Reference<HomeLiveItemProtFragment> f = fragmentRef;
            return f == null || f.get() == null || f.get().binding == null || f.get().binding.rootView == null;
        }

        // Sets the player wrapper back to its fixed small height; posted on the root view so it
        // runs after the current message, once the new view is in place.
        public final void resizePlayer() {
            if (isBindingGone()) return;
            HomeLiveItemProtFragment.resetPlayerHeight(fragmentRef.get().binding);
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler is static and shared, so each message first checks that setFragment
            // still points at a live fragment; after onDestroy the reference holds null and every
            // message is dropped.
            Reference<HomeLiveItemProtFragment> f = fragmentRef;
            if (f == null || f.get() == null)
                return;
            switch (msg.what) {
                case 7: // play a stream source
                    if (isBindingGone()) return;
                    // setupPlayer runs on every play message. It empties playerContainer and
                    // attaches a new TordarelVideoView, so every call below acts on that fresh view.
                    f.get().binding.rootView.post(() -> resizePlayer());
                    f.get().setupPlayer(MSG_PLAY_LIVE_TAG);
                    // setupPlayer returns early when there is no activity or the activity is
                    // finishing or destroyed, and then any earlier videoView stays; only when no
                    // view was ever built is the case marked and the message dropped.
                    if (f.get().videoView == null) {
                        Analytics.mark("PLV_NOVV");
                        return;
                    }
                    final StreamItem info = (StreamItem) msg.obj;
                    // Recorded before playing so onError can report the URL that failed.
                    f.get().playingUrl = info.url;
                    Reporter.getInstance().log("homeLive " + info.url);
                    // With decode type 0 and a new source by StreamItem.equals, hard decoding is
                    // switched back on, except for type 1 sources, which get soft decoding;
                    // replaying the same source keeps the current flag.
                    if (MainApp.getDecodeType() == 0 && (f.get().playingSource == null || !f.get().playingSource.equals(info))) {
                        MainApp.hardDecode = true;
                        f.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        if (info.type == 1) {
                            MainApp.hardDecode = false;
                            f.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        }
                    }
                    // A per-URL decode mode from ConfigManager overrides the choice above; any
                    // value other than soft or hard leaves it as it is.
                    String urlAccMode = ConfigManager.getInstance().getDecodeMode(info.url);
                    if ("soft".equals(urlAccMode)) {
                        MainApp.hardDecode = false;
                        f.get().videoView.setIsHardDecode(MainApp.hardDecode);
                    } else if ("hard".equals(urlAccMode)) {
                        MainApp.hardDecode = true;
                        f.get().videoView.setIsHardDecode(MainApp.hardDecode);
                    }

                    // Per-URL analyze duration, with 1000000 as the default when ConfigManager has
                    // none for this URL.
                    long analyzeDuration = ConfigManager.getInstance().getAnalyzeDuration(info.url, 1000000L);
                    f.get().videoView.setAnalyzeDuration(analyzeDuration);
                    if (!MainApp.hardDecode) {
                        f.get().videoView.setMediaCodecEnabled(true);
                    }
                    Log.e("VodPlayFragment", "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);
                    // Timeout from app config, 30 000 ms when none is set.
                    f.get().videoView.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30 * 1000));
                    f.get().videoView.setExoExtEnabled(MainApp.exoExtEnabled);
                    f.get().retryCount++;
                    // Each pass reaches this point with a freshly built view and a raised
                    // retryCount. In state 2 a message within 400 ms of lastPlayTime is copied and
                    // posted again after the elapsed time, or after 300 ms when that is 0.
                    // Example: started 120 ms ago, it comes back after 120 ms (240 ms elapsed),
                    // then after 240 ms (480 ms elapsed) and plays. lastPlayTime is set only in
                    // state 1.
                    if (f.get().playState == 1) {
                        f.get().videoView.stopPlayback();
                        // buildPlayUrl chooses the final URL, and the headers come from the media
                        // helper for that exact URL.
                        PlaybackEventInfo pi = f.get().buildPlayUrl(info);

                        Log.d("info", "play live url:" + pi.getUrl());
                        Uri uri = Uri.parse(pi.getUrl());
                        f.get().videoView.setVideoURI(uri, f.get().buildPlayHeaders(uri.toString()));
                        f.get().videoView.start();
                        f.get().playState = 2;
                        f.get().lastPlayTime = System.currentTimeMillis();

                    } else {
                        long delayedMs = 0;
                        if ((System.currentTimeMillis() - f.get().lastPlayTime) <= 400) {
                            delayedMs = System.currentTimeMillis() - f.get().lastPlayTime;
                            // copyFrom keeps obj, so the same StreamItem comes back in the delayed
                            // message.
                            Message msgNewTemp = this.obtainMessage(msg.what);
                            msgNewTemp.copyFrom(msg);

                            this.sendMessageDelayed(msgNewTemp, delayedMs <= 0 ? 300 : delayedMs);
                            return;
                        }
                        f.get().videoView.stopPlayback();
                        PlaybackEventInfo pi = f.get().buildPlayUrl(info);
                        Log.d("info", "play live url:" + pi.getUrl());
                        Uri uri = Uri.parse(pi.getUrl());
                        f.get().videoView.setVideoURI(uri, f.get().buildPlayHeaders(uri.toString()));
                        f.get().videoView.start();

                    }

                    // Remembered so the next play message can tell whether the source changed.
                    f.get().playingSource = info;
                    if (f.get().hasValidChannel()) {
                        // Stores the playing channel's vId app-wide; loadLiveData and the player
                        // popup read it back through getLastChannelId.
                        MainApp.setLastChannelId(f.get().channels.get(f.get().channelIndex).getvId());
                    }
                    uiHandler.sendEmptyMessage(53); //show progressbar
                    break;

                case 0: // switch to a channel
                    // The outgoing channel is reported with end before anything changes.
                    if (f.get().hasValidChannel())
                        PlaybackReporter2.getInstance().startLive(f.get().channels.get(f.get().channelIndex).getvId(), "end");
                    f.get().retryCount = 0;
                    LiveChannelInfo dic = (LiveChannelInfo) msg.obj;
                    // A message without a channel stops here, after retryCount has already been
                    // reset.
                    if (dic == null) {
                        return;
                    }
                    LiveChannelInfo oldDic = f.get().hasValidChannel() ? f.get().channels.get(f.get().channelIndex) : null;
                    int oldId = oldDic != null ? oldDic.getvId() : 0;

                    // Replaces channels with the new channel's type list, or with a fallback
                    // type's list, and sets channelIndex and playingChannelId when the vId is
                    // found; if it is not found, channelIndex keeps its old value.
                    f.get().locateChannel(dic.gettId(0), dic.getvId());

                    // Playback is requested only when the located channel differs from the one
                    // before, or when channelSelection and typeSelection differ, so pressing the
                    // playing channel again plays nothing. The source index is the located
                    // channel's lastSource, and the URL is read from dic.
                    if (f.get().hasValidChannel() && f.get().channels.get(f.get().channelIndex).getvId() != oldId
                            || f.get().hasValidChannel() && f.get().channelSelection != f.get().typeSelection) {
                        f.get().playingChannelId = f.get().channels.get(f.get().channelIndex).getvId();
                        StreamItem dicinfo = dic.getSourceUrl(f.get().channels.get(f.get().channelIndex).getLastSource());
                        f.get().requestPlaySource(dicinfo);
                    }
                    break;
                case 2:
                    Bundle bundle = msg.getData();
                    String tid = bundle.getString("tid");
                    int index = bundle.getInt("index");
                    if (tid == null && f.get().hasValidChannel()) {
                        f.get().channels.get(f.get().channelIndex).gettId(0);
                    }
                    if (index == -1) {
                        int currentIndex = f.get().channelIndex;
                    }
                    break;
                // Shows the indicator with the speed and source labels and replaces any pending
                // hide with one 30 s out, so the indicator still hides if no prepare or
                // buffering-end arrives.
                case 53:
                    f.get().binding.homeLiveLoading.setVisibility(View.VISIBLE);
                    f.get().binding.tvSpeed.setVisibility(View.VISIBLE);
                    f.get().binding.tvSource.setVisibility(View.VISIBLE);
                    uiHandler.removeMessages(54);
                    uiHandler.sendEmptyMessageDelayed(54, 30 * 1000);
                    if (!isFragmentShown) {
                        f.get().networkMonitor.stop();
                        return;
                    }
                    f.get().networkMonitor.start();

                    break;
                case 13:
                    MainApp.releasePlayerResources();
                    break;
                // Hides the indicator and stops bitrate reporting; sent on prepare, on buffering
                // end and 30 s after a show.
                case 54:
                    f.get().binding.homeLiveLoading.setVisibility(View.GONE);
                    f.get().binding.tvSpeed.setVisibility(View.GONE);
                    f.get().binding.tvSource.setVisibility(View.GONE);
                    f.get().networkMonitor.stop();
                    break;
            }
        }
    };
    /**
     * Width over height of the video, set on each size change; 1920x1080 gives about 1.78.
     */
    public float progressRatio;
    public boolean useCache = true;
    public ToastUtil tipToast;
    /**
     * Search pick waiting to be played; set by onActivityResult, then played and cleared by
     * applyType once the type's channels are focused.
     */
    public ChannelGroup.ClickInfo pendingClick = null;
    /**
     * Collect toggles the current channel's favorite, and full screen closes the popup and opens
     * the fullscreen player; the other actions do nothing here.
     */
    public PlayerMenuPortLivePopup.PlayerMenuListener popupListener = new PlayerMenuPortLivePopup.PlayerMenuListener() {
        @Override
        public String getAspectRatioLabel(int index) {
            return "";
        }

        @Override
        public void onCollect() {
            toggleFavorite();

        }

        @Override
        public void onFullScreen() {
            favoritePopup.dismiss();
            LivePlayer.startFullscreen(getContext());
        }

        @Override
        public void onLiveBack() {

        }

        @Override
        public void onChooseSound() {

        }

        @Override
        public void onSwitchSource() {

        }

        @Override
        public void onChannel() {

        }

    };
    public BaseVideoPlayer.OnPreparedListener preparedListener = new BaseVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(Object mp, int width, int height) {
            // The player is reported as prepared and the indicator is hidden at once, since the
            // first frame is on its way.
            PlaybackReporter.getInstance().reportPrepared(mp);
            uiHandler.sendEmptyMessage(54); //hide progressbar
        }
    };
    public BaseVideoPlayer.OnInfoListener infoListener = new BaseVideoPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(Object mp, int what, int extra) {
            // Code -700001 is reported as buffering start: the indicator shows after 1 s and the
            // retry is moved 10 s out, so buffering that lasts 10 s goes to onError and a source
            // switch. Code -700002, reported as buffering end, hides the indicator, drops a
            // pending show and cancels the retry.
            if (what == -700001) {
                Reporter l = Reporter.getInstance();
                l.onBufferingStart(mp);
                uiHandler.sendEmptyMessageDelayed(53, 1000); //show progressbar

                uiHandler.removeCallbacks(retryTask);
                uiHandler.postDelayed(retryTask, 10000);

            } else if (what == -700002) {
                Reporter l = Reporter.getInstance();
                l.onBufferingEnd(mp);
                uiHandler.sendEmptyMessage(54); //hide progressbar
                uiHandler.removeMessages(53);
                uiHandler.removeCallbacks(retryTask);
            }
            // -700005 also cancels the pending retry.
            if (what == -700005) {
                uiHandler.sendEmptyMessage(52);
                uiHandler.removeCallbacks(retryTask);
            }
            // Returns false for every code, the handled ones included.
            return false;
        }
    };
    public BaseVideoPlayer.OnCompletionListener completionListener = new BaseVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(Object mp) {
        }
    };
    public BaseVideoPlayer.VideoSizeListener videoSizeListener = new BaseVideoPlayer.VideoSizeListener() {
        @Override
        public void onVideoSizeChanged(Object mp, int width, int height, int videoWidth, int videoHeight, int sarNum, int sarDen) {
            // The division is in float: 1280x720 gives about 1.78, and a zero height gives
            // Infinity or NaN instead of an exception. The wrapper is then set back to its fixed
            // height.
            progressRatio = videoWidth * 1f / videoHeight;
            resizePlayerHeight();
        }
    };
    public BaseVideoPlayer.SeekCompleteListener seekListener = new BaseVideoPlayer.SeekCompleteListener() {
        @Override
        public void onSeekComplete(Object mp) {
            Log.d("debug", "onSeekComplete");
        }
    };
    public View.OnKeyListener keyListener;
    public Runnable sourceSwitchTask;

    /**
     * The source switch task is bound once here so onError can remove the same Runnable from the
     * view's queue before posting it again.
     */
    public HomeLiveItemProtFragment() {
        keyListener = this::handleListKey;
        sourceSwitchTask = this::switchToNextSource;
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeLiveItemProtFragment newInstance(String param1, String param2) {
        HomeLiveItemProtFragment fragment = new HomeLiveItemProtFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Replaces whatever is in playerContainer with a new live TordarelVideoView wired to this
     * fragment's listeners; runs on creation and on every play message.
     */
    private void setupPlayer(String tag) {
        TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));
        Analytics.trace("FRM:" + tag + "-HM_LV_CVV_USE_CTX", getActivity());
        if (getActivity() == null) {
            Analytics.trace("HM_LV_NOCTX_IAM", this);
            return;
        }

        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            Analytics.mark("HM_LV_CTX_FIN_OR_DS");
            return;
        }

        // Old views go first, so afterwards the container holds only the new view.
        playerContainer.removeAllViews();

        videoView = new TordarelVideoView(getActivity(), false);
        Analytics.trace("HM_LV_VV_INS", videoView);
        videoView.setLive(true);
        videoView.setAspectRatio(MainApp.aspectRatio);


        Log.d("FileLog", "selectScales =" + MainApp.aspectRatio);
        videoView.setLiveKey(MainApp.getLiveKey());

        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnSeekCompleteListener(seekListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setLayoutUseParentSize(true);
        // Hard decoding starts off; applyHardDecodeSetting at the end applies the app-wide decode
        // type over it.
        videoView.setIsHardDecode(false);
        // Buffer sizes come from ConfigManager, with the player's defaults as fallback.
        videoView.setExoMaxBufferMs(ConfigManager.getInstance().getExoMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
        videoView.setExoMinBufferMs(ConfigManager.getInstance().getExoMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
        videoView.setExoBufferForPlayBackMs(ConfigManager.getInstance().getExoBufferForPlaybackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setExoBufferForPlayBackAfterReBufferMs(ConfigManager.getInstance().getExoBufferForPlaybackAfterRebufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setOnPlayerEventListener(this);

        // Playback begins only when a play message calls start(), not when the surface appears.
        videoView.setAutoPlayAfterSurfaceCreated(false);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerContainer.addView(videoView, lp);
        applyHardDecodeSetting();
    }

    /**
     * Binds types to the type list, finds which type holds playingChannelId, highlights it and
     * opens it with that channel's position. The scan has no break, so when the channel is in
     * several types the last one wins; with no match, type 0 and position 0 are used.
     */
    private void setupTypeList() {
        typeAdapter = new TypeListAdapter(getActivity(), types);
        typeList.setAdapter(typeAdapter);
        int typeId = 0;
        int channelId = 0;

        for (int i = 0; i < types.size(); i++) {
            // Types with no channel list are skipped.
            List<LiveChannelInfo> dic = getChannelsByType(types.get(i).gettId());
            if (dic == null) continue;

            for (int j = 0; j < dic.size(); j++) {
                if (dic.get(j).getvId() == playingChannelId) {
                    typeId = i;
                    channelId = j;
                }
            }
        }
        selectListItem(typeList, typeId);

        if (hasTypes()) {
            // The channel list takes the focus only on the page shown, not from another home page.
            chooseType(types.get(typeId), channelId, pageSelected);
        }
    }

    private void bindListeners() {

        // A click opens the type with focus, asking first for its password when it has one.
        final AdapterView.OnItemClickListener typeClickListener = (parent, view, position, id) -> {

            Object selectItem = parent.getItemAtPosition(position);
            LiveTypeInfo selectType = selectItem instanceof LiveTypeInfo ? (LiveTypeInfo) selectItem : null;

            if (selectType == null) return;
            chooseType(selectType, position, true);
        };

        typeList.setOnItemClickListener(typeClickListener);

        // Highlighting a type only records typeSelection and the adapter's focused row; the
        // channel list changes only on click.
        final AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object selectItem = parent.getItemAtPosition(position);
                LiveTypeInfo selectType = selectItem instanceof LiveTypeInfo ? (LiveTypeInfo) selectItem : null;

                if (selectType == null) return;
                typeSelection = position;
                ((TypeListAdapter) (typeList.getAdapter())).setFocusedPosition(position, typeList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        };
        typeList.setOnItemSelectedListener(typeSelectedListener);
        typeList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The shared key handler runs first and may move focus up out of the list from its
                // first row.
                if (keyListener.onKey(v, keyCode, event)) return true;
                // Right jumps to the fullscreen button; left slides the panel back to 0 and
                // refocuses the selected type, and the key still passes on.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    focusFullscreenButton();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    slideView(binding.homeLivePanelRl, 0);
                    focusTypeSelection();
                }
                return false;
            }
        });
        final AdapterView.OnItemSelectedListener channelSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only selection moves made while the channel list has focus update its focused
                // row.
                if (!channelList.hasFocus())
                    return;
                ((ChannelListAdapter) (channelList.getAdapter())).setFocusedPosition(position, channelList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        channelList.setOnItemSelectedListener(channelSelectedListener);

        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Clicking an item should automatically trigger PLAY_CHANNEL logic.
                Message msgNew = uiHandler.obtainMessage();
                msgNew.what = 0;
                // Sends a switch message for the clicked row, highlights it, writes the 1-based
                // source label (lastSource 1 of three shows 2/3) and highlights the channel's type
                // through typeIndexMap.
                LiveChannelInfo dic = (LiveChannelInfo) channelAdapter.getItem(position);
                msgNew.obj = dic;
                msgNew.arg1 = 3456;

                uiHandler.sendMessage(msgNew);
                selectListItem(channelList, position);
                // gettId(0) is the channel's first type id, used to find its type row.
                String type = dic.gettId(0);
                MainApp.onChannelSwitch(getActivity());
                binding.tvSource.setText(getString(R.string.live_btm_control_source) + (dic.getLastSource() + 1) + "/" + dic.getLiveSources().length);
                Integer idx = typeIndexMap.get(type);
                if (types != null && idx != null && idx >= 0 && idx < types.size()) {
                    selectListItem(typeList, idx);
                }
            }
        });

        channelList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener.onKey(v, keyCode, event)) return true;
                // Left slides the panel back, focuses the selected type and is consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    slideTypesBack();
                    return true;
                }
                // Center is handled only with a valid current channel; on a row other than the
                // playing one it returns false and is left to the list.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN && hasValidChannel()) {
                    LiveChannelInfo selectInfo = (LiveChannelInfo) channelList.getSelectedItem();
                    LiveChannelInfo info = channels.get(channelIndex);
                    if (selectInfo != null && selectInfo.getvId() == playingChannelId) {
                        // 点击正在播放的剧集直接进入全屏
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                        MainApp.setSmallWindowMode(false);
                        MainApp.setLastChannelId(info.getvId());
                        LivePlayer.startFullscreen(getContext());
                        return true;
                    }
                    return false;
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusFullscreenButton();
                        return true;
                    }
                }
                return false;
            }
        });
        // A long press toggles the favorite of the channel at channelIndex, not of the pressed
        // row.
        channelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                   @Override
                                                   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                                                       toggleFavorite();
                                                       return false;
                                                   }
                                               }
        );
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePlayer.startFullscreen(getContext());
            }
        });
        fullscreenButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Center stops the small player, saves the current channel app-wide and opens
                // fullscreen. Any other key down sends focus to the type list when it is visible,
                // else to the channel list, and is consumed; key up events pass.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    MainApp.setSmallWindowMode(false);
                    if (hasValidChannel()) {
                        MainApp.setLastChannelId(channels.get(channelIndex).getvId());
                    }
                    LivePlayer.startFullscreen(getContext());
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (binding.homeLiveItemCategoryLv.getVisibility() == View.VISIBLE) {
                        focusTypeSelection();
                    } else {
                        focusChannelSelection();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideTypesBack();
            }
        });
        binding.llBack.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Up goes to returnFocusView when one is set, right goes to the fullscreen button,
                // left slides the panel back.
                if (returnFocusView != null && v == binding.llBack && KeyEventHelper.isUpKey(keyCode, event)) {
                    returnFocusView.requestFocus();
                    return true;
                } else if (KeyEventHelper.isRightKey(keyCode, event)) {
                    focusFullscreenButton();
                    return true;
                } else if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    slideTypesBack();
                    return true;
                }
                return false;
            }
        });

        playerContainer.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // A tap on the player shows or hides the player menu
                                                   // popup.
                                                   toggleFavoritePopup();
                                               }
                                           }
        );

        playerContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Left goes back to the type list when it is visible, else to the channel list.
                if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    if (binding.homeLiveItemCategoryLv.getVisibility() == View.VISIBLE) {
                        focusTypeSelection();
                    } else {
                        focusChannelSelection();
                    }
                    return true;
                }

                if (KeyEventHelper.isUpKey(keyCode, event)) {
                    if (returnFocusView != null) {
                        returnFocusView.requestFocus();
                        return true;
                    }
                    return false;
                }

                // Enter opens fullscreen, and the key is still consumed below.
                if (KeyEventHelper.isEnterEvent(event)) {
                    LivePlayer.startFullscreen(getContext());
                }
                // Every key is consumed here, including keys not handled above; only Up without a
                // returnFocusView passes through.
                return true;
            }
        }
        );
        // This fragment receives bitrate updates from networkMonitor.
        networkMonitor.setListener(this);

    }

    /**
     * Turns a source into a play message (what 7). While the page is hidden it stops the player
     * and sends nothing. Calls 500 ms or more apart send at once; closer calls drop any queued
     * play message and post this one 500 ms later. Example: calls at 0 and 300 ms play the first
     * at once and schedule the second for 800 ms; a third at 600 ms replaces it and plays at 1100
     * ms.
     */
    private void requestPlaySource(StreamItem source) {
        long currentTime = System.currentTimeMillis();
        if (!isFragmentShown) {
            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }
            return;
        }
        if (currentTime - lastSwitchTime >= 500) {
            uiHandler.sendMessage(uiHandler.obtainMessage(7, source));
        } else {
            uiHandler.removeMessages(7);
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(7, source), 500);
        }
        // Stamped on every call, so switches kept under 500 ms apart keep pushing playback back.
        lastSwitchTime = currentTime;
    }

    /**
     * Loads live data on the background executor when the store lacks types or channels, then
     * builds the lists and plays on the main thread; returns early when the binding or its loading
     * view is missing.
     */
    private void loadLiveInfoTask() {

        if (binding == null || binding.homeLiveLoading == null)
            return;
        new AsyncTask<Void, Integer, Integer>() {
            @Override
            public void onPreExecute() {
                binding.homeLiveLoading.setVisibility(View.VISIBLE);
                // Hides the indicator after 30 s even if the task has not finished.
                binding.homeLiveLoading.postDelayed(() -> this.hideLoading(), 30 * 1000);
            }

            public final void hideLoading() {
                binding.homeLiveLoading.setVisibility(View.GONE);
            }

            @Override
            public Integer doInBackground(Void... params) {
                // The loader runs only when either table is empty; with both filled, the result is
                // 0 and the stored data is used.
                long typeCache = OrmHelper.count(LiveTypeInfo.class);
                long dataCache = OrmHelper.count(LiveChannelInfo.class);
                int ret = 0;
                if (!(typeCache > 0 && dataCache > 0)) {
                    ret = LiveDataLoader.load(getActivity());
                    MainApp.getInstance().setLiveDataLoaded(true);
                }
                return ret;
            }

            @Override
            public void onPostExecute(final Integer result) {
                binding.homeLiveLoading.setVisibility(View.GONE);
                // 0 means the data is ready: the lists are built, the current channel plays if the
                // player is idle and the reload button is hidden. -1009 shows the no-data message,
                // and any other code is appended to the failure text; in both cases the reload
                // button is shown and focused.
                if (result != null && result == 0) {
                    loadLiveData();
                    setupTypeList();
                    if (videoView != null && !videoView.isPlaying()) {
                        playCurrentChannel();
                    }
                    reloadButton.setVisibility(View.GONE);
                    reloadButton.clearFocus();
                } else {
                    int errorCode = result;
                    String error;
                    ToastUtil toast;
                    if (errorCode == -1009) {
                        reloadButton.setVisibility(View.VISIBLE);
                        reloadButton.requestFocus();
                        error = getString(R.string.no_live_data);
                        toast = ToastUtil.create(getActivity(), error);

                    } else {
                        reloadButton.setVisibility(View.VISIBLE);
                        reloadButton.requestFocus();
                        error = getString(R.string.load_live_data_failed_ec);
                        error += result;
                        toast = ToastUtil.create(getActivity(), error);
                    }
                    toast.show();
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[]{});
    }

    /**
     * Returns true when the row holds no type, and false after showing that type's channels.
     */
    private boolean selectTypeAt(AdapterView<?> parent, int index) {
        Object selectItem = parent.getItemAtPosition(index);
        LiveTypeInfo selectType = selectItem instanceof LiveTypeInfo ? (LiveTypeInfo) selectItem : null;
        if (selectType == null) return true;

        selectType(selectType);
        return false;

    }

    /**
     * Sets the group title and swaps the channel list to this type's channels.
     */
    private final void selectType(LiveTypeInfo type) {
        groupTitle.setText(type.getTname());
        loadChannels(type.gettId(), 0, false, false);
    }

    /**
     * A type with a password is opened only after the password is accepted: through the password
     * fragment when MainApp.usePasswordFragment is set, otherwise through a message dialog whose
     * positive button runs verifyPassword.
     */
    public void chooseType(LiveTypeInfo type, int index, boolean focus) {
        if (!TextUtils.isEmpty(type.getPassword())) {
            if (MainApp.usePasswordFragment) {

                LivePlayer.showPasswordVerify(getActivity(), type, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerified(PasswordVerifyFragment dialog) {
                        applyType(type, index, focus);
                    }
                });
            } else {
                MessageDialog.ButtonCallback confirmCallback = (dialog, which) -> verifyPassword(type, index, focus, dialog, which);
                int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                builder.setTitleRes(R.string.user_accountPasswordHint).setInputWithType(true, "vod", inputType);
                builder.setNegativeTextRes(R.string.confirm_dialog_return).setPositiveTextRes(R.string.confirm_dialog_ok);
                builder.params.positiveListener = confirmCallback;
                builder.create().show();
            }
        } else {
            applyType(type, index, focus);
        }
    }

    /**
     * Shows the type's channels. With focus, it moves focus to the channel list and plays any
     * pending search pick, or shows a no-channels toast when the list is empty; a null type does
     * nothing.
     */
    public void applyType(LiveTypeInfo type, int index, boolean focus) {
        if (type == null) {
            return;
        }
        selectType(type);
        if (focus) {
            if (channels != null && channels.size() > 0) {
                channelList.requestFocus();
                if (pendingClick != null) {
                    playPendingClick(pendingClick);
                    pendingClick = null;
                }
            } else {
                CustomToast.showErrorText(getActivity(), getString(R.string.live_no_channels));
            }
        }
    }

    /**
     * Empty input or a missing input view does nothing and leaves the dialog open, and a wrong
     * password shows an error toast and keeps it open; only an exact match applies the type and
     * closes the dialog.
     */
    public final void verifyPassword(LiveTypeInfo type, int index, boolean focus, MessageDialog dialog, View which) {
        EditText editText = dialog.getInputView();
        String password = editText != null ? editText.getText().toString() : "";
        if (editText != null && !TextUtils.isEmpty(password)) {
            if (type.getPassword().equals(password)) {
                applyType(type, index, focus);
                dialog.cancel();
            } else {
                ToastUtil.fromText(getContext(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when types has a non-null first element.
     */
    private boolean hasTypes() {
        return types != null && !types.isEmpty() && types.get(0) != null;
    }

    /**
     * Maps each type id to its row; a repeated id keeps its last row, and entries from earlier
     * lists are not cleared.
     */
    private void buildTypeIndex(List<LiveTypeInfo> types) {
        for (int i = 0; i < types.size(); i++) {
            LiveTypeInfo type = types.get(i);
            if (type != null && type.gettId() != null) {
                typeIndexMap.put(type.gettId(), i);
            }
        }
    }

    /**
     * Puts typeId's channels into channels and the channel list, creating the adapter on first use
     * and swapping its data afterwards. The playing channel is highlighted when the list holds it;
     * otherwise -1 clears the highlight.
     */
    public void loadChannels(String typeId, int id, boolean b, boolean cleanCache) {

        if (typeId == null) {
            return;
        }
        channels = getChannelsByType(typeId);

        if (channels == null)
            channels = emptyChannels;
        if (channelList.getAdapter() == null) {
            channelAdapter = new ChannelListAdapter(getActivity(), channels, R.layout.live_channel_list_item_home);
            channelList.setAdapter(channelAdapter);
        } else {
            ((ChannelListAdapter) (channelList.getAdapter())).setData(channels);
        }
        int pos = LiveDataHelper.indexOfVid(typeId, channels, playingChannelId);
        if (pos >= 0 && pos < channels.size()) {
            selectListItem(channelList, pos);
        } else {
            selectListItem(channelList, -1);
        }
    }

    /**
     * Looks a type up in order: the app-wide channel map, then channelCache (only while useCache
     * is true), then channelStore, whose non-null result is cached. Returns null when none of them
     * has the type.
     */
    private List<LiveChannelInfo> getChannelsByType(String typeId) {
        Map<String, List<LiveChannelInfo>> map = MainApp.getInstance().getChannelMap();
        if (map != null) {
            List<LiveChannelInfo> filterList = map.get(typeId);
            if (filterList != null) {
                return filterList;
            }
        }
        if (channelCache == null) {
            channelCache = new HashMap<>();
        }
        List<LiveChannelInfo> dic = channelCache.get(typeId);
        if (dic != null && useCache) {
            return dic;
        }
        dic = channelStore.loadChannels(typeId);
        if (dic != null) {
            channelCache.put(typeId, dic);
        }
        return dic;
    }

    /**
     * Reloads types from the store, indexes them and points channels at the app's last channel, or
     * at the first channel of the first type; with neither, a no-channels toast is posted.
     */
    private void loadLiveData() {

        if (channelStore == null) {
            channelStore = LiveDataHelper.getInstance(getActivity());
        }

        types = channelStore.getLiveTypes(getActivity());
        buildTypeIndex(types);

        // The last channel is looked up under its first type id.
        LiveChannelInfo dic = LiveDataHelper.getInstance(getActivity()).getChannelByVid(MainApp.getLastChannelId());
        if (dic != null) {
            String typeId = String.valueOf(dic.gettId(0));
            int channelId = dic.getvId();
            locateChannel(typeId, channelId);
        } else if (hasTypes()) {
            locateChannel(types.get(0).gettId(), -1);
        } else {
            uiHandler.post(() -> this.showNoChannelToast());
        }
    }

    // Finds the channel in the given type, falling back to the first type that has channels
    private void locateChannel(String typeId, int channelId) {
        // channels is replaced even by a null or empty list; the fallback then walks every stored
        // type and takes the first non-empty list and its first channel. Example: when the last
        // channel's type now has no channels, channel 0 of the first type with channels is chosen.
        // channelId -1 means the first channel of the list.
        List<LiveChannelInfo> list = getChannelsByType(typeId);
        channels = list;
        if (list == null || list.isEmpty() || channels.get(0) == null) {
            List<LiveTypeInfo> allTypes = LiveDataHelper.getInstance(getActivity()).getLiveTypes(getActivity());
            if (allTypes == null) {
                return;
            }
            for (LiveTypeInfo type : allTypes) {
                List<LiveChannelInfo> typeChannels = getChannelsByType(type.gettId());
                if (typeChannels != null && !typeChannels.isEmpty()) {
                    channels = typeChannels;
                    channelId = typeChannels.get(0).getvId();
                    break;
                }
            }
            if (channels == null || channels.isEmpty() || channels.get(0) == null) {
                return;
            }
        } else if (channelId == -1) {
            channelId = channels.get(0).getvId();
        }
        // If the vId is not in the list, channelIndex and playingChannelId keep their old values,
        // which can lie outside the new list; hasValidChannel guards every read.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == channelId) {
                channelIndex = i;
                playingChannelId = channelId;
                break;
            }
        }
    }

    public final void showNoChannelToast() {
        // Checked when the toast runs, because it is posted through uiHandler.
        if (!isVisible()) return;
        ToastUtil toast = new ToastUtil(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(R.string.toast_live_list_unexsit);
        toast.show();
    }

    /**
     * Plays the channel at channelIndex from its saved source, only while the page is shown and a
     * video view exists. A saved source past the end is reset: with 2 sources and lastSource 2,
     * source 0 plays.
     */
    private void playCurrentChannel() {
        if (!isFragmentShown || videoView == null) return;
        LiveChannelInfo dic = hasValidChannel() ? channels.get(channelIndex) : null;
        if (dic == null) return;

        MainApp.onChannelSwitch(getActivity());
        if (playingChannelId != dic.getvId()) {
            playingChannelId = dic.getvId();
        }
        if (dic.getLastSource() >= dic.getLiveSources().length) {
            dic.setLastSource(0);
        }
        StreamItem source = dic.getSourceUrl(dic.getLastSource());

        videoView.destroyDrawingCache();
        requestPlaySource(source);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The home activity's refresh action reloads live data without the cache.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).setRefreshCallback(() -> refreshLiveData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1010 is handled, and it carries a ClickInfo under clickInfo. The player
        // stops, and the pick's type is selected and clicked in code; any other result drops the
        // pending pick.
        if (resultCode == 1010) {
            pendingClick = (ChannelGroup.ClickInfo) data.getSerializableExtra("clickInfo");
            videoView.stopPlayback();
            int finalPos = 0;
            for (int i = 0; i < types.size(); i++) {
                // The first type whose id is the clicked type id, bare or in parentheses, is
                // chosen; 0 is used when none matches.
                if (types.get(i).isTidEqualsWith(String.valueOf(pendingClick.getTypeId()))) {
                    finalPos = i;
                    break;
                }
            }
            typeList.setSelection(finalPos);
            typeList.setItemChecked(finalPos, true);
            View view = typeList.getChildAt(finalPos);
            // performItemClick runs the type click listener at once. For a type without a password
            // and with channels, applyType has already played and cleared pendingClick, so the
            // call below returns on null. A type with a password returns below and plays when
            // applyType runs after verification.
            typeList.performItemClick(view, finalPos, typeList.getItemIdAtPosition(finalPos));
            typeList.smoothScrollToPositionFromTop(finalPos, 0);
            String pwd = types.get(finalPos).getPassword();
            if (!TextUtils.isEmpty(pwd)) return;
            playPendingClick(pendingClick);
        } else {
            pendingClick = null;
        }
    }

    /**
     * Plays a search pick: loads its type's channels under the id in parentheses, finds the picked
     * vId and sends a switch message; an unknown vId does nothing, though channels has already
     * been replaced. The row is selected 100 ms later on a new Handler, then the source label and
     * type row are updated as on a click.
     */
    public final void playPendingClick(ChannelGroup.ClickInfo clickInfo) {
        if (clickInfo == null) return;

        channels = getChannelsByType("(" + clickInfo.getTypeId() + ")");
        LiveChannelInfo dic = null;
        int pos = 0;
        for (int j = 0; j < channels.size(); j++) {
            if (channels.get(j).getvId() == clickInfo.getChannelId().intValue()) {
                pos = j;
                dic = channels.get(j);
                break;
            }
        }
        if (dic == null) return;
        final int finalPos = pos;
        new Handler().postDelayed(() -> selectChannelAt(finalPos), 100);

        //播放
        Message msgNew = uiHandler.obtainMessage();
        msgNew.what = 0;
        msgNew.obj = dic;
        msgNew.arg1 = 3456;
        uiHandler.sendMessage(msgNew);
        String type = dic.gettId(0);
        MainApp.onChannelSwitch(getActivity());
        binding.tvSource.setText(getString(R.string.live_btm_control_source) + (dic.getLastSource() + 1) + "/" + dic.getLiveSources().length);
        Integer idx = typeIndexMap.get(type);
        if (types != null && idx != null && idx >= 0 && idx < types.size()) {
            selectListItem(typeList, idx);
        }
    }

    /**
     * Highlights, selects and checks the same row.
     */
    public final void selectChannelAt(int pos) {
        selectListItem(channelList, pos);
        channelList.setSelection(pos);
        channelList.setItemChecked(pos, true);
    }

    /**
     * Highlighting goes through the adapter only when it is a SelectableAdapter; -1 is passed on
     * as it is.
     */
    private void selectListItem(ListView listView, int position) {
        SelectableAdapter adapter = null;

        if (listView.getAdapter() instanceof SelectableAdapter) {
            adapter = (SelectableAdapter) listView.getAdapter();
        }

        if (adapter == null) return;
        adapter.setSelectedPosition(position, listView);
    }

    /**
     * Like selectListItem, but it records channelSelection and uses the adapter's selectPosition.
     */
    private void checkListItem(ListView lv, int pos) {

        SelectableAdapter adapter = null;

        if (lv.getAdapter() instanceof SelectableAdapter) {
            adapter = (SelectableAdapter) lv.getAdapter();
        }

        if (adapter == null)
            return;
        channelSelection = pos;
        adapter.selectPosition(pos);
    }

    @Override
    public boolean onError(Object mp, int what, int extra, long playTime) {
        // Once playback is stopped (the page not shown), errors are swallowed and no source switch
        // is scheduled.
        if (!isFragmentShown) return true;
        // Reports the failure, then schedules a source switch 800 ms out, replacing a pending one,
        // so errors close together cause a single switch; errors at 0 and 500 ms give one switch
        // at 1300 ms.
        PlaybackReporter.getInstance().reportError(mp, what, extra, playingUrl);
        binding.rootView.removeCallbacks(sourceSwitchTask);
        binding.rootView.postDelayed(sourceSwitchTask, 800);
        final LiveChannelInfo currentChannel = getCurrentChannel();
        String url = playingSource != null ? playingSource.url : "";
        ChannelProbe.onPlayerError(url, mp, what, currentChannel);
        // When the channel reports its last source as playing, a can't-play tip is posted as well.
        if (currentChannel != null && currentChannel.isPlayingLastSource()) {
            uiHandler.post(() -> HomeLiveItemProtFragment.this.showCannotPlayTip());
        }
        // Returns true on every path.
        return true;
    }

    public LiveChannelInfo getCurrentChannel() {
        return hasValidChannel() ?
                channels.get(channelIndex) : null;
    }

    /**
     * True when channels is non-empty and channelIndex lies in 0..size-1; callers check it before
     * indexing channels.
     */
    private final boolean hasValidChannel() {
        return !(channels == null || channels.size() == 0 || channelIndex < 0 || channelIndex >= channels.size());
    }

    /**
     * With several sources it moves to the next one and wraps: with 3 sources, lastSource 2
     * becomes 0, and retryCount resets. With one source it replays source 0 and raises retryCount.
     * The choice is saved on the channel.
     */
    public void switchToNextSource() {
        if (!hasValidChannel()) return;
        LiveChannelInfo dic = channels.get(channelIndex);
        StreamItem source = null;

        if (dic.getLiveSources().length > 1) {
            retryCount = 0;
            int lastSource = dic.getLastSource();
            lastSource = lastSource < dic.getLiveSources().length - 1 ? lastSource + 1 : 0;

            dic.setLastSource(lastSource);
            source = dic.getSourceUrl(dic.getLastSource());
        } else {
            retryCount++;
            source = dic.getSourceUrl(0);
        }

        requestPlaySource(source);
    }

    public final void onSwitchSource() {
        switchToNextSource();
    }

    public final void refreshLiveData() {
        // useCache stays false from here on, so channel lookups read the store again while still
        // writing the cache.
        useCache = false;
        loadLiveData();
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    public final void showCannotPlayTip() {
        // The tip toast is created once and reused.
        if (tipToast == null) {
            tipToast = ToastUtil.fromResource(getActivity(), R.string.tip_channel_can_not_play, Toast.LENGTH_LONG);
        }
        tipToast.show();
    }

    /**
     * Static so the handler can call it with only the binding; sets the wrapper to the fixed small
     * height and full width when its params are RelativeLayout params, and ignores a missing
     * dimension.
     */
    public static void resetPlayerHeight(FragmentHomeLiveItemProtBinding binding) {
        if (binding != null && binding.homeLiveItemVideoViewWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            try {
                View container = binding.homeLiveItemVideoViewWrapper;
                RelativeLayout.LayoutParams lpPlayerSmall = (RelativeLayout.LayoutParams) container.getLayoutParams();
                lpPlayerSmall.height = container.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_210dp_sw_320_dp);
                lpPlayerSmall.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(lpPlayerSmall);
            } catch (Resources.NotFoundException ignored) {
            }
        }
    }

    /**
     * Same height reset as resetPlayerHeight but keeps the width; runs on each video size change.
     */
    private void resizePlayerHeight() {
        if (binding == null || binding.homeLiveItemVideoViewWrapper == null || !(binding.homeLiveItemVideoViewWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams))
            return;
        try {
            RelativeLayout.LayoutParams lpPlayerSmall = (RelativeLayout.LayoutParams) binding.homeLiveItemVideoViewWrapper.getLayoutParams();
            lpPlayerSmall.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_210dp_sw_320_dp);
            binding.homeLiveItemVideoViewWrapper.setLayoutParams(lpPlayerSmall);
        } catch (Resources.NotFoundException ignored) {
            return;
        }

    }

    /**
     * Pausing and stopping together leave no active playback while the page is hidden.
     */
    public void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
        }
    }

    /**
     * With no stored types it loads live data in the background, which plays when done; otherwise
     * it plays the current channel.
     */
    public void onShowPlayback() {
        channelStore = LiveDataHelper.getInstance(getActivity());
        cacheTime = channelStore.countLiveTypes();
        if (cacheTime == 0) {
            loadLiveInfoTask();
        } else {
            playCurrentChannel();
        }
    }

    /**
     * Fills the channel list with the channels of every type, in type order.
     */
    private void setupChannelList() {
        allChannels = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {

            List<LiveChannelInfo> dic = getChannelsByType(types.get(i).gettId());
            allChannels.addAll(dic);
        }

        if (channelList.getAdapter() == null) {

            channelAdapter = new ChannelListAdapter(getActivity(), allChannels, R.layout.live_channel_list_item_home);

            channelList.setAdapter(channelAdapter);

        } else {

            ((ChannelListAdapter) (channelList.getAdapter())).setData(allChannels);
        }

    }

    /**
     * An empty or null source gives a result with no URL set. When P2P is enabled on the result,
     * the SDK may rewrite the URL first. Then local-proxy URLs go through the media helper, .m3u8
     * URLs are used as they are, and other sources are rewritten by name and logo, by type 1 or 2,
     * or to their resolved realUrl.
     */
    private PlaybackEventInfo buildPlayUrl(StreamItem source) {
        PlaybackEventInfo ret = new PlaybackEventInfo();
        if (source == null || TextUtils.isEmpty(source.url)) return ret;
        String url = source.url;
        if (ret.isP2pEnabled()) {

            try {
                // The SDK's running session is stopped before a new stream URL is parsed; an
                // exception keeps the original URL.
                AlraVo.getInstance().stopP2p();
                url = AlraVo.getInstance().parseStreamUrl(source.url);
                if (!TextUtils.isEmpty(url)) {
                    Log.e("debug", "live acc enabled");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ConfigManager.getInstance().useLocalProxy(source.url)) {
            ret.url = MediaEncHelper.get(getActivity()).getLocalDownUrlWithParallelForVod(url, 1, false, false);
        } else if (source.url != null && source.url.contains(".m3u8")) {
            ret.url = url;
        } else {
            // The first matching rule wins: name and logo both non-empty, then type 1, then type
            // 2, then a resolvable source with a non-empty realUrl; otherwise the URL is kept.
            if (!source.name.isEmpty() && !source.logo.isEmpty()) {
                url = MainApp.buildSourceUrl(source.name, source.logo);
            } else if (source.type == 1) {
                url = MainApp.convertUrl(url, 1);
            } else if (source.type == 2) {
                url = MainApp.convertUrl(url, 0);
            } else if (source.isResolvable() && source.realUrl != null && source.realUrl.length() > 0) {
                url = source.realUrl;
            }
            // With decode type 3, only type 21 sources get hard decoding; this runs after the play
            // message's per-URL decode mode and overrides it.
            if (MainApp.getDecodeType() == 3 && videoView != null) {
                if (source.type == 21) {
                    MainApp.hardDecode = true;
                    videoView.setIsHardDecode(MainApp.hardDecode);
                } else {
                    MainApp.hardDecode = false;
                    videoView.setIsHardDecode(MainApp.hardDecode);
                }
            }
            ret.url = url;
        }
        return ret;
    }

    private void applyUserAgent(PlaybackEventInfo playInfo) {
        // Clears the user agent, then sets the p2p one only when P2P is enabled on the given info.
        if (playInfo != null && videoView != null) {
            videoView.setUserAgent(null);
            if (playInfo.isP2pEnabled()) {
                videoView.setUserAgent("p2p-engine");
            }
        }
    }

    private Map<String, String> buildPlayHeaders(String url) {
        return MediaEncHelper.get(getActivity()).getHeaders(url);
    }

    private void applyHardDecodeSetting() {
        if (videoView == null) return;
        // 0 keeps the current hardDecode flag, 1 and 3 force hard, and 2 forces soft; any other
        // value leaves the view as setupPlayer set it, with soft decoding.
        switch (MainApp.getDecodeType()) {
            case 0:
                videoView.setIsHardDecode(MainApp.hardDecode);
                break;
            case 1:
            case 3:
                MainApp.hardDecode = true;
                videoView.setIsHardDecode(true);
                break;
            case 2:
                MainApp.hardDecode = false;
                videoView.setIsHardDecode(false);
                break;
        }
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Showing the page reloads or plays, and hiding it pauses and stops.
        isFragmentShown = visible;
        if (visible) {
            onShowPlayback();
        } else {
            pausePlayback();
        }
    }

    @Override
    public void onFocusRequest() {
        if (binding == null) return;
        // With the back widget and the type list both visible, focus goes to the back widget when
        // the panel is slid (translationX not 0) and to the type list otherwise. When they are not
        // both visible, the back widget is chosen if it is visible, else the type list. Example:
        // translationX -200 with both visible focuses llBack.
        boolean enableTypeBackWidget = binding.llBack.getVisibility() == View.VISIBLE && typeList.getVisibility() == View.VISIBLE;
        View focusTarget = enableTypeBackWidget
                ? ((int) binding.homeLivePanelRl.getTranslationX() != 0 ? binding.llBack : typeList)
                : (binding.llBack.getVisibility() == View.VISIBLE ? binding.llBack : typeList);
        focusTarget.requestFocus();
    }

    public final boolean handleListKey(View v, int keyCode, KeyEvent event) {
        // Up on the first item moves focus to returnFocusView. The channel list never does this, because
        // the method returns false while it has focus.
        if (v instanceof ListView && KeyEventHelper.isUpKey(keyCode, event)) {
            if (binding.homeLiveItemChannelLv.hasFocus()) return false;
            if (((ListView) v).getChildCount() == 0) return false;
            // The key is consumed only at row 0 with a returnFocusView set.
            if (returnFocusView != null && ((ListView) v).getSelectedItemPosition() == 0) {
                returnFocusView.requestFocus();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBitrateUpdate(float speed, String speedText) {
        // Shows the measured speed text and the source label, such as 1/3 for source 0 of three.
        if (binding != null && binding.tvSpeed != null) {
            binding.tvSpeed.setText(speedText);
            LiveChannelInfo info = hasValidChannel() ? channels.get(channelIndex) : null;
            if (info == null) {
                return;
            }
            binding.tvSource.setText(getString(R.string.live_btm_control_source) + (info.getLastSource() + 1) + "/" + info.getLiveSources().length);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared handler is pointed at this instance first, so queued messages act on it.
        uiHandler.setFragment(this);
        Analytics.trace("HM_LV", this);
        binding = FragmentHomeLiveItemProtBinding.inflate(inflater, null, false);

        // Views are kept in fields before setupPlayer, which empties playerContainer.
        playerContainer = binding.homeLiveItemVideoViewWrapper;
        typeList = binding.homeLiveItemCategoryLv;
        channelList = binding.homeLiveItemChannelLv;
        groupTitle = binding.homeLiveItemCategoryTv;
        binding.homeLiveLoading.setVisibility(View.GONE);
        fullscreenButton = binding.homeLiveItemBt;
        binding.ivSearch.setOnClickListener(this);
        reloadButton = binding.reloadLayout.reloadButton;
        reloadButton.setText(R.string.reload_live_data);
        reloadButton.setOnClickListener(this);
        setupPlayer("FRG_CRT");
        bindListeners();

        EpgGlobalCache.getInstance(MainApp.getInstance()).addListener(this);
        // The retry task must exist before playback can report buffering.
        createRetryTask();
        channelStore = LiveDataHelper.getInstance(getActivity());
        cacheTime = channelStore.countLiveTypes();
        // types starts empty so the lists can be set up before any data loads.
        types = new ArrayList<>();
        // No stored live types (0) means no live data is stored yet, so it is fetched in the
        // background. Otherwise the stored lists are used and played at once.
        if (cacheTime == 0) {
            loadLiveInfoTask();
        } else {
            loadLiveData();
            setupTypeList();
            playCurrentChannel();
        }
        return binding.rootView;
    }

    private void createRetryTask() {
        // The retry reports a player error with code -700006, which goes through onError and
        // schedules a source switch.
        retryTask = new Runnable() {
            @Override
            public void run() {
                HomeLiveItemProtFragment.this.onError(videoView.getRawPlayer(), -700006, 0, 0);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // Five seconds after resuming, live data is reloaded from the store and the type list
        // redrawn; useCache stays false afterwards.
        typeList.postDelayed(new Runnable() {
            @Override
            public void run() {
                useCache = false;
                loadLiveData();
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }, 5 * 1000);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets retries and plays the current channel; playCurrentChannel does nothing while the
        // page is hidden.
        retryCount = 0;
        playCurrentChannel();
    }


    @Override
    public void onDestroy() {
        // Stops bitrate reporting, unregisters from the EPG cache, detaches the shared handler so
        // its queued messages are dropped, and cancels a pending retry.
        Analytics.trace("HM_LV_DS", this);
        networkMonitor.stop();
        EpgGlobalCache.getInstance(MainApp.getInstance()).removeListener(this);
        uiHandler.setFragment(null);
        uiHandler.removeCallbacks(retryTask);
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // The search screen is started for a result so onActivityResult can play the pick; the
        // reload button runs the background load again.
        if (v == binding.ivSearch) {
            Intent intent = new Intent(getContext(), SearchLiveActivityPortrait.class);
            startActivityForResult(intent, 1010);
        } else if (v == binding.reloadLayout.reloadButton) {
            loadLiveInfoTask();
        }
    }

    @Override
    public void onDataUpdated() {
        // The finally block runs on every path, the early return included, so the listener is
        // removed after the first update.
        try {
            if (!hasValidChannel()) return;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                EpgGlobalCache.getInstance(MainApp.getInstance()).removeListener(this);
            } catch (Exception e) {

            }
        }
    }


    private void focusTypeSelection() {
        // Moves focus to the type list at the selected type's indexed row; a type without an id,
        // or not in typeIndexMap, leaves focus where it is.
        Object selectItem = typeList.getSelectedItem();
        LiveTypeInfo selectType = selectItem instanceof LiveTypeInfo ? (LiveTypeInfo) selectItem : null;
        if (selectType == null || selectType.gettId() == null || selectType.gettId().length() == 0)
            return;
        String tid = selectType.gettId();
        if (!typeIndexMap.containsKey(tid))
            return;
        int pos = typeIndexMap.get(tid);
        typeList.setSelection(pos);
        typeList.requestFocus();
    }

    private void focusChannelSelection() {
        // Focuses the channel list only when its selected row is a channel with at least one type
        // id.
        Object selectItem = channelList.getSelectedItem();
        LiveChannelInfo selectInfo = selectItem instanceof LiveChannelInfo ? (LiveChannelInfo) selectItem : null;
        if (selectInfo == null || selectInfo.gettId() == null || selectInfo.gettId().length == 0)
            return;
        channelList.requestFocus();
    }

    private void focusFullscreenButton() {
        // Does nothing when the button is missing or not visible.
        if (fullscreenButton == null || fullscreenButton.getVisibility() != View.VISIBLE) return;

        fullscreenButton.requestFocus();
    }

    private void slideTypesBack() {
        // Slides the panel to translationX 0 and focuses the selected type.
        slideView(binding.homeLivePanelRl, 0.0F);
        focusTypeSelection();
    }

    public void slideView(View v, float destValue) {
        // The animation always starts from 0, so with destValue 0, as in every call here, the view
        // stays at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, destValue);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.start();
    }

    /**
     * Keeps the fragment behind a WeakReference so the static handler does not hold it alive;
     * setFragment(null) turns every message into a no-op.
     */
    public static class FragmentHandler extends Handler {
        public WeakReference<HomeLiveItemProtFragment> fragmentRef;

        public FragmentHandler() {
        }

        public void setFragment(HomeLiveItemProtFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * Creates the popup on first use and toggles it. When showing, it takes the video view's
     * height and sets playState back to 1, so the next play message restarts at once. The collect
     * mark comes from the favorite flag of the app's last channel.
     */
    public final void toggleFavoritePopup() {

        if (getActivity().isFinishing()) {
            return;
        }

        if (favoritePopup == null) {
            favoritePopup = createFavoritePopup();
        }

        if (favoritePopup.isShowing()) {
            favoritePopup.dismiss();
        } else {
            favoritePopup.setPopupHeight(videoView.getHeight());
            favoritePopup.showAsDropDown(binding.viewTop);
            playState = 1;
            LiveChannelInfo info = LiveDataHelper.getInstance(getActivity()).getChannelByVid(MainApp.getLastChannelId());
            favoritePopup.setCollected(info != null && info.isFavorite());
        }
    }

    public final PlayerMenuPortLivePopup createFavoritePopup() {
        // Menu actions from the popup go to popupListener.
        return new PlayerMenuPortLivePopup(getContext(), uiHandler, 6, true, popupListener);
    }

    public void toggleFavorite() {
        // Flips the current channel's favorite flag in the store and in memory and shows a toast
        // with its name. It then drops favorite_tid from both the fragment and app caches so the
        // next lookup reads it again.
        if (!hasValidChannel()) return;
        ToastUtil toast;
        if (channels.get(channelIndex).isFavorite()) {
            channelStore.setFavorite(channels.get(channelIndex).getvId(), false);
            channels.get(channelIndex).setFavorite(false);
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_err);
            toast.setMessage(channels.get(channelIndex).getName() + getString(R.string.collect_cancel));
            toast.show();

        } else {
            channelStore.setFavorite(channels.get(channelIndex).getvId(), true);
            channels.get(channelIndex).setFavorite(true);
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_smile);
            toast.setMessage(channels.get(channelIndex).getName() + getString(R.string.collect_add));
            toast.show();
        }
        if (channelCache != null) {
            channelCache.remove("favorite_tid");
        }
        MainApp.getInstance().removeChannelCache("favorite_tid");
        if (favoritePopup != null) {
            favoritePopup.setCollected(channels.get(channelIndex).isFavorite());
        }
    }

    public void setChannels(List<LiveChannelInfo> channels) {
        // Replaces the list without touching channelIndex or the adapter.
        this.channels = channels;
    }

    @Override
    public void onPlaybackEvent(BaseVideoPlayer player, String backUrl, String event, Object extra) {
        // Every player event is passed to the reporter.
        Reporter.getInstance().trace(player, backUrl, event, extra);
    }

    @Override
    public void onAdapterBound(BaseSpannableRecyclerViewAdapter adapter) {

    }


}
