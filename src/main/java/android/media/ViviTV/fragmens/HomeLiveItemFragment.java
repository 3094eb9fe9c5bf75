/*
 * Runs the live-TV tab of the home screen: a type list and a channel list beside a small preview
 * player that plays the chosen channel and hands off to LivePlayer for full screen. Channel lists
 * come from the local store, imported in the background when the store has no types, and are read
 * through loadChannels, which caches them per type id. selectChannel sets channels and
 * channelIndex, the pair that the other methods read only after hasChannelSelected. Play requests
 * go through scheduleSource to the static FragmentHandler, whose message 7 sets the decoder,
 * resolves the URL with buildStream and starts a new video view, while messages 53 and 54 show and
 * hide the loading indicator. Player errors post switchToNextSource, which rotates through a
 * channel's sources. The handler holds the fragment only through a weak reference, set in
 * onCreateContentView and cleared in onDestroy.
 */
package android.media.ViviTV.fragmens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentHomeLiveItemBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.alravo.sdk.AlraVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.Analytics;
import unnamed.CustomToast;
import unnamed.EventSource;
import unnamed.ConfigManager;
import unnamed.EpgGlobalCache;
import unnamed.PlaybackReporter;
import unnamed.Reporter;
import unnamed.MessageDialog;
import unnamed.AppConfigManager;
import unnamed.KeyEventHelper;
import unnamed.TypeListAdapter;
import unnamed.SelectableAdapter;
import unnamed.StreamItem;
import unnamed.PlaybackReporter2;
import unnamed.ChannelListAdapter;
import unnamed.OrmHelper;
import unnamed.PlaybackEventInfo;
import unnamed.LiveDataImporter;
import unnamed.ChannelProbe;
import unnamed.LiveDataHelper;
import unnamed.ToastUtil;

public class HomeLiveItemFragment extends BaseHomeItemFragment implements EpgGlobalCache.Listener, BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnPlayerEventListener, EventSource.Listener {

    public ImageView playButton;
    /**
     * Store consulted by loadChannels when neither the app-wide map nor channelCache has a type,
     * and written by toggleFavorite.
     */
    public LiveDataHelper channelStore;
    public FragmentHomeLiveItemBinding binding;
    public List<LiveTypeInfo> types;
    public ListView typeList;
    public ToastUtil toast;
    public TordarelVideoView videoView;
    public TextView typeTitleView;
    public ListView channelList;
    public TypeListAdapter typeAdapter;
    public ChannelListAdapter channelAdapter;

    /**
     * Set only by selectTypeItem. Message 0 compares it with focusedTypeIndex, so a click can
     * restart playback even when the channel vId is unchanged.
     */
    public int selectedTypeIndex = 0;
    /**
     * Follows the type list's selection as focus moves, without loading that type's channels.
     */
    public int focusedTypeIndex = 0;
    /**
     * Channels of the current type. channelIndex points into it and can go stale when the list is
     * replaced, so every read is guarded by hasChannelSelected.
     */
    public List<LiveChannelInfo> channels;
    /**
     * Filled by initChannelList with every type's channels, concatenated in type order.
     */
    public List<LiveChannelInfo> allChannels;
    /**
     * vId of the channel that should be playing. It drives list highlighting, and OK on a row with
     * this vId opens full screen instead of switching.
     */
    public int playingChannelId = 0;
    public int channelIndex;
    /**
     * Starts at 1, so message 7 starts the first stream without throttling and then sets it to 2.
     * After that, starts within 400 ms of lastPlayTime are deferred.
     */
    public int playState = 1;
    /**
     * Incremented by each message 7 and by each single-source retry. It is reset on a channel
     * pick, in onStart and when a channel with several sources rotates.
     */
    public int retryCount = 0;

    /**
     * Raw URL of the last stream handed to message 7, sent along with error reports.
     */
    public String currentUrl;

    /**
     * Origin tag that message 7 passes to initPlayer, which records it in analytics.
     */
    public static final String liveMessageTag = "MSG_LV";

    /**
     * Number of live types found at creation. Zero makes onCreateContentView run the background
     * import instead of loading directly.
     */
    public long channelVersion = 0;

    /**
     * Per-type-id cache filled by loadChannels. toggleFavorite drops the "favorite_tid" entry so
     * the favourites list is read again from the store.
     */
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap();

    /**
     * A shared empty list stands in for a type without channels, so the channel list is not given
     * null in showChannelsForType.
     */
    public List<LiveChannelInfo> emptyChannels = new ArrayList(0);

    /**
     * Time of the last scheduleSource call, used for its 500 ms throttle.
     */
    public long lastSwitchTime = 0;

    /**
     * Type id to position in types, filled by indexTypes. It lets a channel click select its type
     * row, and lets focusSelectedType find the row again.
     */
    public HashMap<String, Integer> typeIndexMap = new HashMap();
    public FrameLayout playerContainer;
    /**
     * Set only when message 7 takes its first-start branch. The 400 ms check is measured from it.
     */
    public long lastPlayTime;
    /**
     * Time of the previous click on the preview. Zero means no click yet, so the first click can
     * never launch.
     */
    public long lastClickTime = 0;

    public static String defaultEndTime = "23:59";
    /**
     * Last StreamItem actually started. Message 7 resets automatic decoding only when a new item
     * differs from it, and onError reports its URL.
     */
    public StreamItem currentSource;

    /**
     * Mirrors onVisibleChanged. playCurrentChannel does nothing while it is false, and onError
     * swallows errors.
     */
    public boolean inForeground = false;

    /**
     * Started by message 53 and stopped by message 54, so it runs only while the loading indicator
     * is up. Its listener is set to this fragment in initListeners.
     */
    public EventSource eventSource = new EventSource();

    public static final boolean debugEnabled = false;

    /**
     * Receives sarNum divided by sarDen from each size change, e.g. 16 and 11 give about 1.4545.
     * With float division a zero sarDen yields Infinity, or NaN if both are zero.
     */
    public float seekProgress;

    /**
     * Built by initTimeoutTask. It is posted 10 s after buffering starts and removed when
     * buffering ends, so only a stall longer than 10 s reaches onError.
     */
    public Runnable timeoutTask;

    /**
     * Consulted first by both list key listeners, so handleListKey can take the up key before
     * their own handling.
     */
    public View.OnKeyListener keyFilter;

    /**
     * Posted 800 ms after each error from onError.
     */
    public Runnable nextSourceTask;

    /**
     * The two lambdas call instance methods, so they are built here rather than in field
     * initialisers.
     */
    public HomeLiveItemFragment() {
        HomeLiveItemFragment fragment = this;
        keyFilter = (view, keyCode, event) -> fragment.handleListKey(view, keyCode, event);
        nextSourceTask = () -> fragment.switchToNextSource();
    }

    public static HomeLiveItemFragment newInstance(String param1, String param2) {
        HomeLiveItemFragment fragment = new HomeLiveItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message codes handled here: 0 plays a picked channel, 7 starts a stream from a StreamItem,
     * 53 and 54 show and hide loading, and 13 releases player resources. Codes without a case fall
     * through to default and are ignored.
     */
    public static class FragmentHandler extends Handler {
        public WeakReference<HomeLiveItemFragment> fragmentRef;

        public FragmentHandler() {
        }

        /**
         * Passing null, as onDestroy does, makes fragmentRef.get() return null, so handleMessage
         * drops later messages at its first check.
         */
        public void attachFragment(HomeLiveItemFragment homeLiveItemFragment) {
            this.fragmentRef = new WeakReference(homeLiveItemFragment);
        }

        /**
         * True when no fragment is attached or its view binding is gone. Message 7 and the height
         * update check it before touching views.
         */
        private boolean isDetached() {
            return fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().binding == null || fragmentRef.get().binding.rootView == null;
        }

        /**
         * Runs from the root view's queue after the current message, and checks again because the
         * view may have been destroyed by then.
         */
        private void applyPlayerHeight() {
            if (isDetached()) return;
            applyPlayerHeightDimen(fragmentRef.get().binding);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // a channel was picked from the list
                    if (fragmentRef.get().hasChannelSelected()) {
                        // Reports the end of the channel that was playing before the new pick
                        // replaces it.
                        PlaybackReporter2.getInstance().startLive(fragmentRef.get().channels.get(fragmentRef.get().channelIndex).getvId(), "end");
                    }
                    fragmentRef.get().retryCount = 0;
                    LiveChannelInfo localLiveChannelInfo = (LiveChannelInfo) msg.obj;
                    if (localLiveChannelInfo == null) {
                        break;
                    }
                    // Title and EPG update right away, even when the pick turns out to be the
                    // channel already playing.
                    fragmentRef.get().binding.tvHomeLiveChannelTitle.setText(localLiveChannelInfo.getName());
                    bindEpgInfo(fragmentRef.get().binding, localLiveChannelInfo);
                    LiveChannelInfo currentChannel = null;
                    if (fragmentRef.get().hasChannelSelected()) {
                        currentChannel = fragmentRef.get().channels.get(fragmentRef.get().channelIndex);
                    }
                    // Keeps the old vId because selectChannel is about to replace channels and
                    // channelIndex.
                    int currentVId = 0;
                    if (currentChannel != null) currentVId = currentChannel.getvId();
                    // Loads the list of the clicked channel's first type id and moves channelIndex
                    // to the clicked vId.
                    fragmentRef.get().selectChannel(localLiveChannelInfo.gettId(0), localLiveChannelInfo.getvId());
                    // Restarts only when the channel changed or the selected and focused type rows
                    // differ. Clicking the playing channel again in its own type leaves playback
                    // alone.
                    if ((fragmentRef.get().hasChannelSelected() && fragmentRef.get().channels.get(fragmentRef.get().channelIndex).getvId() != currentVId)
                            || (fragmentRef.get().hasChannelSelected() && fragmentRef.get().selectedTypeIndex != fragmentRef.get().focusedTypeIndex)) {
                        fragmentRef.get().playingChannelId = fragmentRef.get().channels.get(fragmentRef.get().channelIndex).getvId();
                        // Picks the source URL at the channel's remembered lastSource index, so a
                        // switch resumes on the source that last worked.
                        StreamItem source = localLiveChannelInfo.getSourceUrl(fragmentRef.get().channels.get(fragmentRef.get().channelIndex).getLastSource());
                        fragmentRef.get().scheduleSource(source);
                    }
                    break;
                case 2:
                    Bundle bundle = msg.getData();
                    String tid = bundle.getString("tid");
                    int index = bundle.getInt("index");
                    if (tid == null && fragmentRef.get().hasChannelSelected()) {
                        fragmentRef.get().channels.get(fragmentRef.get().channelIndex).gettId(0);
                    }
                    if (index == -1) {
                        index = fragmentRef.get().channelIndex;
                    }
                    break;
                case 7:
                    // play the stream carried by the message
                    if (isDetached()) return;
                    // Puts the wrapper back to its fixed height, which resetPlayerHeight switches
                    // to wrap content on each size change.
                    fragmentRef.get().binding.rootView.post(this::applyPlayerHeight);
                    // Builds a fresh video view in the container for each play request. initPlayer
                    // returns early and leaves videoView as it was when the activity is gone or
                    // finishing.
                    fragmentRef.get().initPlayer(liveMessageTag);
                    if (fragmentRef.get().videoView == null) {
                        Analytics.record("PLV_NOVV");
                        return;
                    }
                    StreamItem streamItem = (StreamItem) msg.obj;
                    fragmentRef.get().currentUrl = streamItem.url;
                    Reporter.getInstance().log("homeLive " + streamItem.url);
                    // With decode type 0, a new source starts on hard decoding, except stream type
                    // 1, which gets soft. Replaying the same source keeps the current choice.
                    boolean autoDecode = MainApp.getDecodeType() == 0;
                    if (autoDecode && (fragmentRef.get().currentSource == null || !fragmentRef.get().currentSource.equals(streamItem))) {
                        MainApp.hardDecode = true;
                        fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        if (streamItem.type == 1) {
                            MainApp.hardDecode = false;
                            fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        }
                    }
                    // A per-URL decoder choice from ConfigManager overrides the automatic one.
                    // Any other value leaves it unchanged.
                    String i = ConfigManager.getInstance().getDecodeMode(streamItem.url);
                    if ("soft".equals(i)) {
                        MainApp.hardDecode = false;
                        fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                    } else if ("hard".equals(i)) {
                        MainApp.hardDecode = true;
                        fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                    }
                    // This is the default passed to getAnalyzeDuration when ConfigManager has
                    // no value for the URL.
                    long timeout = 1000000 * 1;
                    long analyzeDuration = ConfigManager.getInstance().getAnalyzeDuration(streamItem.url, timeout);
                    fragmentRef.get().videoView.setAnalyzeDuration(analyzeDuration);
                    if (!MainApp.hardDecode) fragmentRef.get().videoView.setMediaCodecEnabled(true);
                    Log.e("VodPlayFragment", "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);

                    // Timeout comes from AppConfigManager, with 30000 as the fallback value.
                    fragmentRef.get().videoView.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30000));
                    fragmentRef.get().videoView.setExoExtEnabled(MainApp.exoExtEnabled);
                    fragmentRef.get().retryCount++;
                    // First start: stop whatever the view holds, resolve the URL, attach the
                    // per-URL headers and start.
                    if (fragmentRef.get().playState == 1) {
                        fragmentRef.get().videoView.stopPlayback();
                        PlaybackEventInfo stream = fragmentRef.get().buildStream(streamItem);
                        Log.d("info", "play live url:" + stream.getUrl());
                        Uri uri = Uri.parse(stream.getUrl());
                        // Headers are looked up for the resolved URL, not for the raw item URL.
                        Map headers = fragmentRef.get().getHeaders(uri.toString());
                        fragmentRef.get().videoView.setVideoURI(uri, headers);
                        fragmentRef.get().videoView.start();
                        fragmentRef.get().playState = 2;
                        fragmentRef.get().lastPlayTime = System.currentTimeMillis();
                    } else {
                        long d = System.currentTimeMillis() - fragmentRef.get().lastPlayTime;
                        if (d > 400) {
                            fragmentRef.get().videoView.stopPlayback();
                            PlaybackEventInfo stream = fragmentRef.get().buildStream(streamItem);
                            Log.d("info", "play live url:" + stream.getUrl());
                            Uri uri = Uri.parse(stream.getUrl());
                            Map headers = fragmentRef.get().getHeaders(uri.toString());
                            fragmentRef.get().videoView.setVideoURI(uri, headers);
                            fragmentRef.get().videoView.start();
                        } else {
                            // switched too quickly after the last start, try again later
                            d = System.currentTimeMillis() - fragmentRef.get().lastPlayTime;
                            // copyFrom carries the StreamItem in obj, so the deferred message
                            // plays the same source. A delay of 0 or less is replaced by 300 ms.
                            Message message = handler.obtainMessage(msg.what);
                            message.copyFrom(msg);
                            handler.sendMessageDelayed(message, d <= 0 ? 300 : d);
                            return;
                        }
                    }
                    // Reached only after a real start, so the deferred path above leaves
                    // currentSource unchanged.
                    fragmentRef.get().currentSource = streamItem;
                    if (fragmentRef.get().hasChannelSelected()) {
                        // Persists the channel, so loadChannelData restores it on the next
                        // creation.
                        MainApp.setLastChannelId(fragmentRef.get().channels.get(fragmentRef.get().channelIndex).getvId());
                    }
                    handler.sendEmptyMessage(53);
                    break;
                case 53:
                    // show loading and speed
                    fragmentRef.get().binding.homeLiveLoading.setVisibility(View.VISIBLE);
                    fragmentRef.get().binding.tvSpeed.setVisibility(View.VISIBLE);
                    handler.removeMessages(54);
                    handler.sendEmptyMessageDelayed(54, 30000);
                    fragmentRef.get().eventSource.start();
                    break;
                case 54:
                    // hide loading and speed
                    fragmentRef.get().binding.homeLiveLoading.setVisibility(View.GONE);
                    fragmentRef.get().binding.tvSpeed.setVisibility(View.GONE);
                    fragmentRef.get().eventSource.stop();
                    break;
                case 13:
                    // Releases shared player resources held by MainApp.
                    MainApp.releasePlayerResources();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared by every instance of the fragment. Only the most recently attached one receives
     * messages.
     */
    public static FragmentHandler handler = new FragmentHandler();

    /**
     * Holds an enabled flag and an index, both set by the constructor and changeable through
     * setters.
     */
    public static final class ChannelState {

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

        public ChannelState(boolean enabled, int index) {
            super();
            this.enabled = enabled;
            this.index = index;
        }
    }

    /**
     * Adds each type id with its position, e.g. ids A and B map to 0 and 1. Null entries and null
     * ids are skipped, a repeated id keeps its last position, and the map is never cleared.
     */
    public final void indexTypes(List<LiveTypeInfo> types) {
        for (int i = 0; i < types.size(); i++) {
            final LiveTypeInfo info = types.get(i);
            if (info != null && info.gettId() != null) {
                typeIndexMap.put(info.gettId(), i);
            }
        }
    }

    /**
     * True only for a non-empty channel list with channelIndex in range. Every
     * channels.get(channelIndex) in the fragment sits behind this check.
     */
    public final boolean hasChannelSelected() {
        return !(channels == null || channels.size() == 0) && !(channelIndex < 0) && !(channelIndex >= channels.size());
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The handler is attached before anything can post to it, so early messages find this
        // fragment.
        handler.attachFragment(this);
        Analytics.recordWith("HM_LV", this);
        binding = FragmentHomeLiveItemBinding.inflate(inflater, null, false);
        playerContainer = binding.homeLiveItemVideoViewWrapper;
        typeList = binding.homeLiveItemCategoryLv;
        channelList = binding.homeLiveItemChannelLv;
        typeTitleView = binding.homeLiveItemCategoryTv;
        binding.homeLiveLoading.setVisibility(View.GONE);
        playButton = binding.homeLiveItemBt;
        playButton.setVisibility(MainApp.hideLiveButton ? View.GONE : View.VISIBLE);
        // A player exists before initListeners and before any message 7 arrives.
        initPlayer("FRG_CRT");
        // The page opens on the type list, with the channel list and back button hidden.
        setListsVisible(false);
        initListeners();
        // Registration for EPG updates. onDataUpdated removes it again after the first update.
        EpgGlobalCache.getInstance(MainApp.getAppContext()).addListener(this);

        initTimeoutTask();

        channelStore = LiveDataHelper.getInstance(getActivity());
        channelVersion = channelStore.countLiveTypes();
        types = new ArrayList<>();
        // With no types stored, loadLocalData imports in the background and then runs the same
        // load, list and play steps from onPostExecute.
        if (channelVersion == 0) {
            loadLocalData();
        } else {
            loadChannelData();
            initTypeList();
            // Plays only if the page is already in the foreground. Otherwise onVisibleChanged or
            // onStart starts playback later.
            playCurrentChannel();
        }
        return binding.rootView;
    }

    /**
     * The task feeds a synthetic error into onError, so a stall longer than 10 s follows the same
     * source-switch path as a real player error.
     */
    public final void initTimeoutTask() {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                onError(videoView.getRawPlayer(), -700006, 0, 0);
            }
        };
    }

    /**
     * Reuses the existing adapter when there is one and only swaps its data, keeping list state
     * and listeners.
     */
    public final void initChannelList() {
        allChannels = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            final String id = types.get(i).gettId();
            List<LiveChannelInfo> channelInfos = loadChannels(id);
            allChannels.addAll(channelInfos);
        }
        if (channelList.getAdapter() == null) {
            channelAdapter = new ChannelListAdapter(getActivity(), allChannels, R.layout.live_channel_list_item_home);
            channelList.setAdapter(channelAdapter);
        } else {
            ((ChannelListAdapter) channelList.getAdapter()).setData(allChannels);
        }
    }

    /**
     * Restores the last played channel by its vId. Otherwise it picks the first channel of the
     * first type, or, with no types at all, posts the list-missing toast.
     */
    public final void loadChannelData() {
        if (channelStore == null) channelStore = LiveDataHelper.getInstance(getActivity());
        types = channelStore.getLiveTypes(getActivity());
        indexTypes(types);
        LiveChannelInfo playedChannel = LiveDataHelper.getInstance(getActivity()).getChannelByVid(MainApp.getLastChannelId());
        if (playedChannel != null) {
            int vId = playedChannel.getvId();
            // selectChannel takes a type id string, so the channel's first type id is converted
            // with String.valueOf.
            selectChannel(String.valueOf(playedChannel.gettId(0)), vId);
        } else {
            if (hasTypes()) {
                selectChannel(types.get(0).gettId(), -1);
            } else {
                // Posted to the handler, so the toast shows after creation. showListMissingToast
                // then checks that the fragment is visible.
                handler.post(this::showListMissingToast);
            }
        }
    }

    /**
     * Sets channels and channelIndex for a type id and a vId, where -1 means the first channel.
     * Example: tid "5" with vIds 10 and 12 and vid 12 gives channelIndex 1 and playingChannelId
     * 12. If the vid is absent, both fields keep their old values.
     */
    private void selectChannel(String tid, int vid) {
        List<LiveChannelInfo> list = loadChannels(tid);
        // channels is assigned before the check, so when every fallback fails it is left null or
        // empty and hasChannelSelected reports false.
        channels = list;
        int i = 0;
        if (list == null || list.isEmpty() || channels.get(0) == null) {
            // fall back to the first type that has channels
            List<LiveTypeInfo> typeInfos = LiveDataHelper.getInstance(getActivity()).getLiveTypes(getActivity());
            if (typeInfos == null) {
                return;
            }
            for (LiveTypeInfo info : typeInfos) {
                List<LiveChannelInfo> typeChannels = loadChannels(info.gettId());
                if (typeChannels != null && !typeChannels.isEmpty()) {
                    channels = typeChannels;
                    vid = typeChannels.get(0).getvId();
                    break;
                }
            }
            if (channels == null || channels.isEmpty() || channels.get(0) == null) {
                return;
            }
        } else if (vid == -1) {
            vid = channels.get(0).getvId();
        }
        // Linear search by vId. The first match wins.
        for (; i < channels.size(); i++) {
            if (channels.get(i).getvId() == vid) {
                channelIndex = i;
                playingChannelId = vid;
                break;
            }
        }
    }

    private void initListeners() {
        // Clicks go through handleTypeClick, so password-protected types ask for the password
        // first.
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                LiveTypeInfo info = item instanceof LiveTypeInfo ? (LiveTypeInfo) item : null;
                if (info == null) return;
                handleTypeClick(info, i, true);
            }
        });
        typeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                Object item = parent.getItemAtPosition(i);
                // Entries that are not types are ignored. Otherwise only the focus position is
                // tracked and the type's channels are not loaded.
                if ((item instanceof LiveTypeInfo ? (LiveTypeInfo) item : null) == null) return;
                focusedTypeIndex = i;
                ((TypeListAdapter) typeList.getAdapter()).setFocusedPosition(i, typeList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        typeList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // handleListKey gets first chance, so up on the first row leaves the list before
                // anything else runs.
                if (keyFilter.onKey(v, keyCode, event)) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    focusPlayButton();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Left slides the panel back to its resting position and refocuses the
                    // selected type. It returns false, so the list still sees the key.
                    translateViewAt(binding.homeLivePanelRl, 0.0F);
                    focusSelectedType();
                }
                return false;
            }
        });
        channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Highlight follows selection only while the list has focus, so programmatic
                // selection does not move the focus marker.
                if (!channelList.hasFocus()) return;
                ((ChannelListAdapter) channelList.getAdapter()).setFocusedPosition(i, channelList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The channel is sent to message 0 instead of being played here, so the whole
                // switch runs on the handler in queue order.
                Message message = handler.obtainMessage();
                message.what = 0;
                LiveChannelInfo item = (LiveChannelInfo) channelAdapter.getItem(i);
                message.obj = item;
                message.arg1 = 3456;
                handler.sendMessage(message);
                selectListItem(channelList, i);
                String tid = item.gettId(0);
                // The type row is resolved through the channel's first type id. Unknown ids or
                // positions outside types leave the type list as it is.
                Integer typeIndex = typeIndexMap.get(tid);
                if (types != null && typeIndex != null && typeIndex >= 0 && typeIndex < types.size()) {
                    selectListItem(typeList, typeIndex);
                }
            }
        });
        channelList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyFilter.onKey(v, keyCode, event)) {
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    returnFocusToTypes();
                    return true;
                }
                // OK on the playing channel opens full screen. OK on any other row returns false,
                // which lets the list treat the key as a click and play it through the listener
                // above.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN && hasChannelSelected()) {
                    LiveChannelInfo selectedItem = (LiveChannelInfo) channelList.getSelectedItem();
                    LiveChannelInfo info = channels.get(channelIndex);
                    // pressing OK on the playing channel opens the full screen player
                    if (selectedItem != null && selectedItem.getvId() == playingChannelId) {
                        if (videoView != null) videoView.stopPlayback();
                        MainApp.setSmallWindowMode(false);
                        // Saves the current channel's vId so the full-screen player can pick it
                        // up.
                        MainApp.setLastChannelId(info.getvId());
                        LivePlayer.launch(getContext());
                        return true;
                    }
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    focusPlayButton();
                    return true;
                }
                return false;
            }
        });
        // Toggles the favourite of the channel at channelIndex. Returning false leaves the long
        // press unconsumed.
        channelList.setOnItemLongClickListener((parent, view, position, id) -> {
            toggleFavorite();
            return false;
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePlayer.launch(getContext());
            }
        });
        playButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // OK stops the preview, leaves small-window mode, saves the current channel and
                // opens full screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (videoView != null) videoView.stopPlayback();
                    MainApp.setSmallWindowMode(false);
                    if (hasChannelSelected()) {
                        MainApp.setLastChannelId(channels.get(channelIndex).getvId());
                    }
                    LivePlayer.launch(getContext());
                    return true;
                }
                // Any other key-down returns focus to whichever list is visible and is consumed,
                // so focus cannot leave the button in another direction.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (binding.homeLiveItemCategoryLv.getVisibility() == View.VISIBLE) focusSelectedType();
                    else focusSelectedChannel();
                    return true;
                }
                return false;
            }
        });
        binding.llBack.setOnClickListener(v -> returnFocusToTypes());
        binding.llBack.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Up moves to returnFocusView when one is set, right to the play button and left
                // back to the type list. Other keys are not consumed.
                if (returnFocusView != null && v == binding.llBack && KeyEventHelper.isUpKey(keyCode, event)) {
                    returnFocusView.requestFocus();
                    return true;
                }
                if (KeyEventHelper.isRightKey(keyCode, event)) {
                    focusPlayButton();
                    return true;
                }
                if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    returnFocusToTypes();
                    return true;
                }
                return false;
            }
        });
        // a double click on the preview opens the full screen player
        playerContainer.setOnClickListener(v -> {
            if (lastClickTime != 0) {
                long nowTime = System.currentTimeMillis();
                // Two clicks less than 800 ms apart launch full screen. For example, clicks at 0
                // and 500 ms launch, while 0 and 900 ms do not.
                if (nowTime - lastClickTime < 800) {
                    lastClickTime = System.currentTimeMillis();
                    LivePlayer.launch(getContext());
                }
            }
            lastClickTime = System.currentTimeMillis();
        });
        playerContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left returns to whichever list is visible, and up goes to returnFocusView when
                // it exists.
                if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    if (binding.homeLiveItemCategoryLv.getVisibility() == View.VISIBLE) focusSelectedType();
                    else focusSelectedChannel();
                    return true;
                }
                if (KeyEventHelper.isUpKey(keyCode, event)) {
                    View target = returnFocusView;
                    if (target != null) {
                        target.requestFocus();
                        return true;
                    }
                    return false;
                }
                if (KeyEventHelper.isEnterEvent(event)) {
                    LivePlayer.launch(getContext());
                }
                // Every key not handled above is consumed as well, so right and down keep focus on
                // the preview.
                return true;
            }
        });
        eventSource.setListener(this);
    }

    public final void playCurrentChannel() {
        // Needs both foreground and a video view, so it is safe to call from onStart, resumePlayer
        // and the import callback at any time.
        if (!inForeground || videoView == null) return;
        LiveChannelInfo info = hasChannelSelected() ? channels.get(channelIndex) : null;
        if (info == null) return;
        binding.tvHomeLiveChannelTitle.setText(info.getName());
        if (playingChannelId != info.getvId()) playingChannelId = info.getvId();
        // An out-of-range remembered source is reset to 0, e.g. lastSource 3 on a channel with
        // three sources.
        if (info.getLastSource() >= info.getLiveSources().length)
            info.setLastSource(0);
        StreamItem source = info.getSourceUrl(info.getLastSource());
        videoView.destroyDrawingCache();
        // Goes through scheduleSource, so repeated calls within 500 ms collapse into one start.
        scheduleSource(source);
    }

    /**
     * Flips the flag in the store and on the in-memory channel, then shows a toast whose icon and
     * text differ between adding and removing.
     */
    public void toggleFavorite() {
        if (!hasChannelSelected())
            return;
        if (channels.get(channelIndex).isFavorite()) {
            channelStore.setFavorite(channels.get(channelIndex).getvId(), false);
            channels.get(channelIndex).setFavorite(false);
            final ToastUtil util = new ToastUtil(getActivity());
            util.setDuration(Toast.LENGTH_LONG);
            util.setIcon(R.drawable.toast_err);
            util.setMessage(channels.get(channelIndex).getName() + getString(R.string.collect_cancel));
            util.show();
        } else {
            channelStore.setFavorite(channels.get(channelIndex).getvId(), true);
            channels.get(channelIndex).setFavorite(true);
            final ToastUtil util = new ToastUtil(getActivity());
            util.setDuration(Toast.LENGTH_LONG);
            util.setIcon(R.drawable.toast_smile);
            util.setMessage(channels.get(channelIndex).getName() + getString(R.string.collect_add));
            util.show();
        }
        // Drops the cached favourites list so the next load reads the updated flags from the
        // store.
        if (channelCache != null) channelCache.remove("favorite_tid");
    }

    /**
     * Replaces the container's child with a new video view that reports to this fragment's
     * listeners. Without a live activity it returns early and creates nothing.
     */
    public final void initPlayer(String from) {
        TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));
        Analytics.recordWith("FRM:" + from + "-HM_LV_CVV_USE_CTX", getActivity());
        if (getActivity() == null) {
            Analytics.recordWith("HM_LV_NOCTX_IAM", this);
            return;
        }
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            Analytics.record("HM_LV_CTX_FIN_OR_DS");
            return;
        }

        playerContainer.removeAllViews();
        videoView = new TordarelVideoView(getActivity(), false);
        Analytics.recordWith("HM_LV_VV_INS", videoView);
        videoView.setLive(true);
        videoView.setAspectRatio(MainApp.aspectRatio);
        videoView.setLiveKey(MainApp.getLiveKey());
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnSeekCompleteListener(seekListener);
        videoView.setOnVideoSizeChangedListener(sizeChangedListener);
        videoView.setLayoutUseParentSize(true);
        // Starts on soft decoding. applyHardDecode at the end then applies the user's decode
        // setting.
        videoView.setIsHardDecode(false);
        // Each buffer limit comes from ConfigManager, with the player's own defaults as fallback.
        videoView.setExoMaxBufferMs(ConfigManager.getInstance().getExoMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
        videoView.setExoMinBufferMs(ConfigManager.getInstance().getExoMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
        videoView.setExoBufferForPlayBackMs(ConfigManager.getInstance().getExoBufferForPlaybackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setExoBufferForPlayBackAfterReBufferMs(ConfigManager.getInstance().getExoBufferForPlaybackAfterRebufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setOnPlayerEventListener(this);
        // Message 7 calls start itself, so the view must not start on its own when its surface
        // appears.
        videoView.setAutoPlayAfterSurfaceCreated(false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        playerContainer.addView(videoView, layoutParams);
        applyHardDecode();
    }

    /**
     * Builds the play URL in this order. First the optional P2P rewrite. A local proxy then takes
     * precedence and returns. .m3u8 URLs return the P2P result. Otherwise the name and logo,
     * the type 1 or 2 conversion, or realUrl apply. The proxy and .m3u8 checks look at item.url,
     * not the rewritten URL. A null or empty item leaves stream.url unset.
     */
    public final PlaybackEventInfo buildStream(StreamItem item) {
        PlaybackEventInfo stream = new PlaybackEventInfo();
        if (item != null && !TextUtils.isEmpty(item.url)) {
            String url = item.url;
            if (stream.isP2pEnabled()) {
                try {
                    // Any running P2P session is stopped before the new URL is parsed. If parsing
                    // throws, url keeps item.url.
                    AlraVo.getInstance().stopP2p();
                    url = AlraVo.getInstance().parseStreamUrl(item.url);
                    if (!TextUtils.isEmpty(url)) {
                        Log.e("debug", "live acc enabled");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ConfigManager.getInstance().useLocalProxy(item.url)) {
                // The proxy URL is built from url, which may already be the P2P result.
                stream.url = MediaEncHelper.get(getActivity()).getLocalDownUrlWithParallelForVod(url, 1, false, false);
                return stream;
            }
            String original = item.url;
            if (original != null && original.contains(".m3u8")) {
                stream.url = url;
                return stream;
            }
            // name and logo must be non-null here.
            if (!item.name.isEmpty() && !item.logo.isEmpty()) {
                url = MainApp.buildSourceUrl(item.name, item.logo);
            } else {
                int type = item.type;
                if (type == 1) {
                    url = MainApp.convertUrl(url, 1);
                } else if (type == 2) {
                    url = MainApp.convertUrl(url, 0);
                } else if (item.isResolvable()) {
                    String altUrl = item.realUrl;
                    if (altUrl != null && altUrl.length() > 0) {
                        url = item.realUrl;
                    }
                }
            }
            // Decode type 3 picks the decoder per source: hard for type 21, soft otherwise.
            // buildStream runs after message 7's decoder choice, so this one wins.
            if (MainApp.getDecodeType() == 3) {
                TordarelVideoView player = videoView;
                if (player != null) {
                    if (item.type == 21) {
                        MainApp.hardDecode = true;
                        player.setIsHardDecode(true);
                    } else {
                        MainApp.hardDecode = false;
                        player.setIsHardDecode(false);
                    }
                }
            }
            stream.url = url;
        }
        return stream;
    }

    /**
     * Clears the user agent, then sets "p2p-engine" when the stream has P2P enabled. A null stream
     * or a missing view leaves the view untouched.
     */
    public final void applyUserAgent(PlaybackEventInfo stream) {
        if (stream != null) {
            TordarelVideoView player = videoView;
            if (player != null) {
                player.setUserAgent(null);
                if (stream.isP2pEnabled()) {
                    videoView.setUserAgent("p2p-engine");
                }
            }
        }
    }

    /**
     * Headers come from MediaEncHelper for the given URL.
     */
    public final Map<String, String> getHeaders(String url) {
        return MediaEncHelper.get(getActivity()).getHeaders(url);
    }

    public BaseVideoPlayer.OnPreparedListener preparedListener = new BaseVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(Object provider, int what, int extra) {
            PlaybackReporter.getInstance().reportPrepared(provider);
            // A prepared stream hides the loading indicator through message 54.
            handler.sendEmptyMessage(54);
        }
    };

    public BaseVideoPlayer.OnInfoListener infoListener = new BaseVideoPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(Object provider, int what, int extra) {
            if (what == -700001) {
                // buffering started
                Reporter.getInstance().onBufferingStart(provider);
                // Loading shows only after 1 s, so short stalls do not flash it. Example:
                // buffering from 0 to 600 ms removes message 53 before it fires. The watchdog is
                // removed and posted again, so each start re-arms a full 10 s.
                handler.sendEmptyMessageDelayed(53, 1000);

                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 10000);
            } else if (what == -700002) {
                // buffering ended
                Reporter.getInstance().onBufferingEnd(provider);
                handler.sendEmptyMessage(54);
                handler.removeMessages(53);
                handler.removeCallbacks(timeoutTask);
            }
            if (what == -700005) {
                handler.sendEmptyMessage(52);
                // This event also disarms the stall watchdog.
                handler.removeCallbacks(timeoutTask);
            }
            // Returning false leaves the event unconsumed.
            return false;

        }
    };

    public BaseVideoPlayer.OnCompletionListener completionListener = new BaseVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(Object provider) {
        }
    };

    public BaseVideoPlayer.VideoSizeListener sizeChangedListener = new BaseVideoPlayer.VideoSizeListener() {
        @Override
        public void onVideoSizeChanged(Object provider, int width, int height, int sarNum, int sarDen, int extra1, int extra2) {
            // Each size change puts the wrapper into wrap-content height through
            // resetPlayerHeight.
            seekProgress = sarNum * 1.0F / sarDen;
            resetPlayerHeight();
        }
    };

    public BaseVideoPlayer.SeekCompleteListener seekListener = new BaseVideoPlayer.SeekCompleteListener() {
        @Override
        public void onSeekComplete(Object provider) {
            Log.d("debug", "onSeekComplete");
        }
    };

    @Override
    public void onBitrateUpdate(float f1, String i) {
        // Shows the passed text in the speed view while loading is visible. It is skipped once the
        // binding is gone.
        if (binding != null && binding.tvSpeed != null)
            binding.tvSpeed.setText(i);
    }

    public void pausePlayer() {
        if (videoView != null) videoView.pause();
    }

    public void resumePlayer() {
        // Resuming restarts the current channel instead of continuing the paused view.
        playCurrentChannel();
    }

    /**
     * Up on the first row of a non-empty type list moves focus to returnFocusView. The channel list
     * is left to its own handling.
     */
    public final boolean handleListKey(View v, int keyCode, KeyEvent event) {
        if (v instanceof ListView && KeyEventHelper.isUpKey(keyCode, event)) {
            // With the channel list focused, up is never intercepted here.
            if (binding.homeLiveItemChannelLv.hasFocus()) return false;
            ListView listView = (ListView) v;
            // An empty list has no first row, so the key is passed on.
            if (listView.getChildCount() == 0)
                return false;
            if (returnFocusView != null && listView.getSelectedItemPosition() == 0) {
                returnFocusView.requestFocus();
                return true;
            }
        }
        return false;
    }

    public final void retryNextSource() {
        switchToNextSource();
    }

    /**
     * With several sources it advances lastSource and wraps, e.g. 3 sources and index 2 go to 0,
     * and retryCount resets. A single source is retried and retryCount grows.
     */
    public void switchToNextSource() {
        if (!hasChannelSelected()) return;
        LiveChannelInfo channel = channels.get(channelIndex);
        StreamItem source;
        if (channel.getLiveSources().length > 1) {
            retryCount = 0;
            if (channel.getLastSource() < channel.getLiveSources().length - 1) {
                channel.setLastSource(channel.getLastSource() + 1);
            } else {
                channel.setLastSource(0);
            }

            source = channel.getSourceUrl(channel.getLastSource());
        } else {
            retryCount++;
            source = channel.getSourceUrl(0);
        }
        scheduleSource(source);
    }

    public LiveChannelInfo getCurrentChannel() {
        return hasChannelSelected() ? channels.get(channelIndex) : null;
    }

    /**
     * Calls within 500 ms of the previous one replace any pending message 7 with one sent 500 ms
     * later. Example: calls at 0, 200 and 350 ms start the first at once, and only the third
     * plays, at 850 ms.
     */
    public final void scheduleSource(StreamItem source) {
        long now = System.currentTimeMillis();
        if (now - lastSwitchTime < 500) {
            // This also drops a deferred message 7 that the handler queued for itself.
            handler.removeMessages(7);
            handler.sendMessageDelayed(handler.obtainMessage(7, source), 500);
        } else {
            handler.sendMessage(handler.obtainMessage(7, source));
        }
        // Updated on every call, so steady zapping keeps postponing playback until the calls stop.
        lastSwitchTime = now;
    }

    public void setChannels(List<LiveChannelInfo> channels) {
        this.channels = channels;
    }

    /**
     * The toast is built once and reused on later calls.
     */
    public final void showCannotPlayTip() {
        if (toast == null) {
            toast = ToastUtil.makeTextRes(getActivity(), R.string.tip_channel_can_not_play, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public void selectType(LiveTypeInfo info, int index, boolean isClick) {
        if (info == null) return;
        // The title and channel list always follow the type, even for non-click calls.
        showTypeInfo(info);
        if (isClick) {
            List<LiveChannelInfo> channels = loadChannels(info.gettId());
            // On click, an empty type only shows an error. A non-empty one shows the channel list,
            // slides the panel left by the type list's width and focuses the channel list.
            if (channels == null || channels.size() <= 0) {
                CustomToast.showErrorText(getActivity(), getString(R.string.live_no_channels));
            } else {
                setListsVisible(true);
                translateViewAt(binding.homeLivePanelRl, -binding.homeLiveItemCategoryLv.getWidth());
                channelList.requestFocus();
            }
        }
    }

    public final void showTypeInfo(LiveTypeInfo info) {
        typeTitleView.setText(info.getTname());
        showChannelsForType(info.gettId(), 0, false, false);
    }

    /**
     * Returns true when the row holds no type, and false after showing the type it holds.
     */
    public final boolean showTypeAt(AdapterView<?> adapterView, int position) {
        Object item = adapterView.getItemAtPosition(position);
        LiveTypeInfo info = item instanceof LiveTypeInfo ? (LiveTypeInfo) item : null;
        if (info == null) return true;
        showTypeInfo(info);
        return false;
    }

    public void showChannelsForType(String tid, int position, boolean focus, boolean play) {
        if (tid == null) return;
        List<LiveChannelInfo> list = loadChannels(tid);
        // A type with no loadable list shows the shared empty list.
        if (list == null) {
            list = emptyChannels;
        }
        if (channelList.getAdapter() == null) {
            channelAdapter = new ChannelListAdapter(getActivity(), list, R.layout.live_channel_list_item_home);
            channelList.setAdapter(channelAdapter);
        } else {
            ((ChannelListAdapter) channelList.getAdapter()).setData(list);
        }
        // The playing channel is highlighted when it is in this type. Otherwise position -1 is
        // passed, which LiveDataHelper-independent adapters receive as no row.
        int index = LiveDataHelper.indexOfVid(tid, list, playingChannelId);
        if (index >= 0 && index < list.size()) {
            selectListItem(channelList, index);
        } else {
            selectListItem(channelList, -1);
        }
    }

    public void handleTypeClick(LiveTypeInfo info, int index, boolean isClick) {
        // Types with no password go straight through. Otherwise it uses either the password
        // fragment or a password input dialog, depending on MainApp.usePasswordFragment.
        if (TextUtils.isEmpty(info.getPassword())) {
            selectType(info, index, isClick);
            return;
        }
        if (MainApp.usePasswordFragment) {
            LivePlayer.showTypePasswordDialog(getActivity(), info, new PasswordVerifyFragment.PasswordVerifyCallback() {
                @Override
                public void onVerified(PasswordVerifyFragment p) {
                    selectType(info, index, isClick);
                }
            });
            return;
        }
        // Only the positive button is wired. The negative button gets no listener here.
        MessageDialog.ButtonCallback listener = (dialog, view) -> onPasswordConfirm(info, index, isClick, dialog, view);
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setTitleRes(R.string.user_accountPasswordHint).setInputWithType(true, "vod", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setNegativeTextRes(R.string.confirm_dialog_return).setPositiveTextRes(R.string.confirm_dialog_ok);
        builder.params.positiveListener = listener;
        builder.create().show();
    }

    public final void onPasswordConfirm(LiveTypeInfo info, int index, boolean isClick, MessageDialog dialog, View view) {
        EditText edit = dialog.getInputView();
        String input;
        if (edit != null) {
            input = edit.getText().toString();
        } else {
            input = "";
        }
        // Empty input does nothing and the dialog stays open. A wrong password shows a toast and
        // also keeps it open.
        if (edit != null && !TextUtils.isEmpty(input)) {
            // Exact, case-sensitive match through String.equals.
            if (info.getPassword().equals(input)) {
                selectType(info, index, isClick);
                dialog.cancel();
            } else {
                ToastUtil.makeText(getContext(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final List<LiveChannelInfo> loadChannels(String tid) {
        // Lookup order: the app-wide channel map, then channelCache, then the store. Lists from
        // the app map are returned without being cached here.
        Map<String, List<LiveChannelInfo>> map = MainApp.getInstance().getChannelMap();
        if (map != null) {
            List<LiveChannelInfo> list = map.get(tid);
            if (list != null) return list;
        }
        if (channelCache == null) channelCache = new HashMap<>();
        List<LiveChannelInfo> list = channelCache.get(tid);
        if (list == null) {
            list = channelStore.loadChannels(tid);
            // A null result from the store is not cached, so the next call asks the store again.
            if (list != null) channelCache.put(tid, list);
        }
        return list;
    }

    public final void returnFocusToTypes() {
        // Resets the panel, hides the channel list and focuses the selected type row.
        translateViewAt(binding.homeLivePanelRl, 0);
        setListsVisible(false);
        focusSelectedType();
    }

    public void translateViewAt(View view, float tx) {
        // Every animation starts at 0, so the panel jumps to 0 before sliding. An animation to 0
        // just resets the translation.
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "translationX", 0.0f, tx);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorA);
        animatorSet.start();
    }

    public final void initTypeList() {
        typeAdapter = new TypeListAdapter(getActivity(), types);
        typeList.setAdapter(typeAdapter);
        int index = 0;
        // Picks the type whose list contains playingChannelId. If several do, the last one wins,
        // and with no match row 0 is selected.
        for (int i = 0; i < types.size(); i++) {
            final String id = types.get(i).gettId();
            List<LiveChannelInfo> channelInfos = loadChannels(id);
            for (int j = 0; channelInfos != null && j < channelInfos.size(); j++) {
                if (channelInfos.get(j).getvId() == playingChannelId) {
                    index = i;
                }
            }
        }
        selectListItem(typeList, index);
    }

    /**
     * Lists whose adapter is not a SelectableAdapter are left alone.
     */
    public final void selectListItem(ListView listView, int position) {
        SelectableAdapter adapter = listView.getAdapter() instanceof SelectableAdapter ? (SelectableAdapter) listView.getAdapter() : null;
        if (adapter == null) return;
        adapter.setSelectedPosition(position, listView);
    }

    public final void selectTypeItem(ListView listView, int position) {
        SelectableAdapter adapter = listView.getAdapter() instanceof SelectableAdapter ? (SelectableAdapter) listView.getAdapter() : null;
        if (adapter == null) return;
        // Unlike selectListItem, it records the position as selectedTypeIndex, the value message 0
        // compares with focusedTypeIndex.
        selectedTypeIndex = position;
        adapter.selectPosition(position);
    }

    public final void setListsVisible(boolean visible) {
        // INVISIBLE keeps each list's layout space, so the panel's width and the slide distance
        // stay the same.
        binding.homeLiveItemChannelLv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.llBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.homeLiveItemCategoryLv.setVisibility(!visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void focusSelectedType() {
        Object typeObj = typeList.getSelectedItem();
        LiveTypeInfo info = typeObj instanceof LiveTypeInfo ? (LiveTypeInfo) typeObj : null;
        if (info == null) return;
        String tId = info.gettId();
        if (tId == null || tId.length() == 0) return;
        // The row is found again by type id, so a type missing from typeIndexMap gets no focus.
        if (!typeIndexMap.containsKey(tId)) return;
        final int index = typeIndexMap.get(tId);
        typeList.setSelection(index);
        typeList.requestFocus();
    }

    public final void focusSelectedChannel() {
        Object channelObj = channelList.getSelectedItem();
        LiveChannelInfo chnl = channelObj instanceof LiveChannelInfo ? (LiveChannelInfo) channelObj : null;
        if (chnl == null) return;
        // A selected channel without type ids gets no focus.
        if (chnl.gettId() == null || chnl.gettId().length == 0) return;
        channelList.requestFocus();
    }

    public final void focusPlayButton() {
        View button = playButton;
        // A hidden play button, as with MainApp.hideLiveButton, leaves focus where it is.
        if (button != null && button.getVisibility() == View.VISIBLE) {
            playButton.requestFocus();
        }
    }

    @Override
    public void onLoadStarted(BaseSpannableRecyclerViewAdapter adapter) {
    }

    public final void loadLocalData() {
        final AsyncTask loadTask = new AsyncTask<Void, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Void... arg0) {
                // When both tables already have rows the import is skipped and 0 is returned as
                // success.
                if (OrmHelper.count(LiveTypeInfo.class) > 0
                        && OrmHelper.count(LiveChannelInfo.class) > 0
                ) {
                    return 0;
                }

                int code = LiveDataImporter.importData(getActivity());
                // The imported flag is set after the import whatever code it returned.
                MainApp.getInstance().setChannelsImported(true);
                return code;
            }

            private void hideLoading() {
                binding.homeLiveLoading.setVisibility(View.GONE);
            }

            @Override
            protected void onPostExecute(Integer result) {
                binding.homeLiveLoading.setVisibility(View.GONE);
                // Only result 0 continues, so a failed import leaves the lists empty.
                if (result == null || result != 0) return;
                loadChannelData();
                initTypeList();

                // Starts playback only if nothing is playing. playCurrentChannel also requires the
                // page to be in the foreground.
                if (videoView != null && !videoView.isPlaying())
                    playCurrentChannel();
            }

            @Override
            protected void onPreExecute() {
                binding.homeLiveLoading.setVisibility(View.VISIBLE);
                // Hides the indicator after 30 s in case the task has not finished by then.
                binding.homeLiveLoading.postDelayed(() -> {
                    hideLoading();
                }, 30000);
            }
        };
        // Runs on MainApp.backgroundExecutor, not on the default serial executor.
        loadTask.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public final boolean hasTypes() {
        // Also false when the first entry is null.
        return !(types == null || types.isEmpty() || types.get(0) == null);
    }

    public final void showListMissingToast() {
        // Nothing is shown while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        ToastUtil util = new ToastUtil(getActivity());
        util.setDuration(Toast.LENGTH_LONG);
        util.setText(R.string.toast_live_list_unexsit);
        util.show();
    }

    /**
     * While the page is not shown (its player paused), errors are swallowed without switching
     * sources. Returning true marks every error as handled.
     */
    @Override
    public boolean onError(Object provider, int what, int extra, long position) {
        if (!inForeground) {
            return true;
        }
        PlaybackReporter.getInstance().reportError(provider, what, extra, currentUrl);
        // switch to the next source shortly after an error
        binding.rootView.removeCallbacks(nextSourceTask);
        binding.rootView.postDelayed(nextSourceTask, 800);
        LiveChannelInfo info = getCurrentChannel();
        StreamItem source = currentSource;
        // An empty URL is passed when no source has started yet.
        ChannelProbe.onPlayerError(source != null ? source.url : "", provider, what, info);
        // On the channel's last source the tip is shown, and the switch still goes ahead and wraps
        // to the first source.
        if (info != null && info.isPlayingLastSource()) {
            handler.post(this::showCannotPlayTip);
        }
        return true;
    }

    @Override
    public void requestDefaultFocus() {
        if (binding == null) return;
        // The channel list counts as showing when the back button is visible.
        boolean channelListShowing = binding.llBack.getVisibility() == View.VISIBLE;
        boolean typeListShowing = typeList.getVisibility() == View.VISIBLE;
        final View targetShow;
        boolean focusBack;
        // With both lists visible, a translated panel means the channel side is in view, so the
        // back button takes focus.
        if (channelListShowing && typeListShowing) {
            int xdx = (int) binding.homeLivePanelRl.getTranslationX();
            focusBack = xdx != 0;
        } else {
            focusBack = channelListShowing;
        }
        targetShow = focusBack ? binding.llBack : typeList;
        targetShow.requestFocus();
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        // Updated before resume or pause, because playCurrentChannel checks it.
        inForeground = isVisibleToUser;
        if (isVisibleToUser) {
            resumePlayer();
        } else {
            pausePlayer();
        }
    }

    @Override
    public void onPageRefresh() {
    }

    @Override
    public void onDataUpdated() {
        try {
            // Refreshes the EPG lines for the current channel. Failures are printed and do not
            // propagate.
            if (hasChannelSelected()) {
                LiveChannelInfo info = channels.get(channelIndex);
                bindEpgInfo(binding, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Unregisters after the first update, so later EPG changes are not shown until the
                // fragment registers again.
                EpgGlobalCache.getInstance(MainApp.getInstance()).removeListener(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        Analytics.recordWith("HM_LV_DS", this);
        // Detaching first means later handler messages see a null reference. The stall watchdog is
        // removed as well.
        handler.attachFragment(null);
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start gets a fresh retry count before the current channel is played.
        retryCount = 0;
        playCurrentChannel();
    }

    public final void applyHardDecode() {
        if (videoView == null) return;
        final int settingDecode = MainApp.getDecodeType();
        // 1 and 3 force hard decoding, 2 forces soft, and 0 applies MainApp.hardDecode as it
        // stands. Other values leave the view as it is.
        switch (settingDecode) {
            case 1:
            case 3:
                MainApp.hardDecode = true;
                videoView.setIsHardDecode(true);
                break;
            case 0:
                videoView.setIsHardDecode(MainApp.hardDecode);
                break;
            case 2:
                MainApp.hardDecode = false;
                videoView.setIsHardDecode(false);
                break;
            default:
                break;
        }
    }

    public final void resetPlayerHeight() {
        FragmentHomeLiveItemBinding current = binding;
        if (current != null) {
            View wrapper = current.homeLiveItemVideoViewWrapper;
            // Height becomes wrap content so the wrapper follows the video's size. Layout params
            // of other types are left alone.
            if (wrapper != null && wrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.homeLiveItemVideoViewWrapper.getLayoutParams();
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    binding.homeLiveItemVideoViewWrapper.setLayoutParams(layoutParams);
                } catch (Resources.NotFoundException e) {
                }
            }
        }
    }

    /**
     * Static so the handler can call it with only a binding. It sets the wrapper to a fixed height
     * from dimension resources.
     */
    public static void applyPlayerHeightDimen(FragmentHomeLiveItemBinding binding) {
        if (binding != null && binding.homeLiveItemVideoViewWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            try {
                View wrapper = binding.homeLiveItemVideoViewWrapper;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wrapper.getLayoutParams();
                layoutParams.height = wrapper.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_195dp_sw_320_dp);
                wrapper.setLayoutParams(layoutParams);
            } catch (Resources.NotFoundException e) {
            }
        }
    }

    @Override
    public void onPlaybackEvent(BaseVideoPlayer provider, String selection, String eventType, Object obj) {
        // Forwards each player event to the Reporter trace.
        Reporter.getInstance().trace(provider, selection, eventType, obj);
    }

    public static void bindEpgInfo(final FragmentHomeLiveItemBinding binding, final LiveChannelInfo info) {
        // The two next-program fields are cleared first, so stale entries never survive a channel
        // change.
        if (binding.tvCurrentEpg == null || info == null) return;
        binding.tvNextFirstEpg.setText("");
        binding.tvNextSecondEpg.setText("");
        String channelId = String.valueOf(info.getvId());
        EpgGlobalCache mEpgCache = EpgGlobalCache.getInstance(MainApp.getInstance());
        EpgItemInfo current = mEpgCache.getCurrentProgram(channelId);
        // Without a current program the current line is cleared and the next lines stay empty.
        if (current == null) {
            binding.tvCurrentEpg.setText("");
            return;
        }
        // Each line is the play time and program name joined by three spaces, e.g. "20:00   News".
        binding.tvCurrentEpg.setText(String.format(Locale.CHINA, "%s   %s", current.getPlayTime(), current.getProgramName()));

        List<EpgItemInfo> nextList = EpgGlobalCache.getInstance(MainApp.getAppContext()).getCachedPrograms(channelId);
        // Shows at most two upcoming programs, taken from the start of the cached list.
        if (nextList == null || nextList.size() <= 0) return;
        EpgItemInfo first = nextList.get(0);
        String firstString = String.format(Locale.CHINA, "%s   %s", first.getPlayTime(), first.getProgramName());
        binding.tvNextFirstEpg.setText(firstString);
        if (nextList.size() < 2) return;

        EpgItemInfo second = nextList.get(1);
        String secondString = String.format(Locale.CHINA, "%s   %s", second.getPlayTime(), second.getProgramName());
        binding.tvNextSecondEpg.setText(secondString);
    }

}
