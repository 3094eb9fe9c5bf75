package android.media.ViviTV.player;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import unnamed.ChannelListAdapter;
import unnamed.ControlPanel;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.KeyEventHelper;
import unnamed.LiveDataHelper;
import unnamed.MessageDialog;
import unnamed.NamedThreadFactory;
import unnamed.TypeListAdapter;

/**
 * 直播播放 Fragment。
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider, View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Listener {
    public static final String TAG = "ViviTV/LivePlayerFragment";
    public static final int MSG_PLAY_ERROR = 3457;
    public static final boolean DEBUG = false;
    public static final int MAX_RETRY_COUNT = 5;
    public static final int MODE_LIST = 1;
    public static final int MODE_GRID = 0;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int KEY_CODE_LEFT = 6;
    public static final int KEY_CODE_RIGHT = 7;
    public static final int KEY_CODE_UP = 8;
    public static final int KEY_CODE_DOWN = 10;
    public static final int MSG_HIDE_PANEL = 11;
    public static final int MAX_RETRY_COUNT2 = 12;
    public static final int MSG_RETRY = 50;
    public static final int MSG_BUFFERING = 51;
    public static final int MSG_REFRESH = 52;
    public long playStartTime;
    public long lastSwitchTime;
    public String currentTitle;
    public Dialog errorDialog;
    public TextView statusText;
    public long dialogShownTime;
    public FrameLayout playerContainer;
    public int consecutiveErrors;
    public String currentUrl;
    public Runnable playerCheckTask;
    public ImageView errorIcon;
    public ControlPanel controlPanel;
    public int panelWidth;
    public RelativeLayout leftDrawer;
    public RelativeLayout channelPanel;
    public ListView typeListView;
    public ListView channelListView;
    public TypeListAdapter typeAdapter;
    public ChannelListAdapter channelAdapter;
    public TordarelVideoView videoView;
    public MessageDialog messageDialog;
    public List<LiveTypeInfo> liveTypes;
    public List<LiveChannelInfo> channels;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public TextView tipText;
    public TextView titleText;
    public EditText passwordInput;
    public LiveDataHelper liveDataHelper;
    public int currentChannelId = 0;
    public int selectedTypeIndex = 0;
    public LiveControl liveControl = null;
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<>();
    public boolean exitRequested = false;
    /** 当前播放的通道名称 */
    public String channelName = "";
    public HashSet<String> hiddenChannelIds = new HashSet<>();
    public boolean channelLoaded = false;
    /**
     * A single worker thread runs P2P tasks one at a time, in the order they are submitted.
     */
    public ExecutorService p2pExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("LvP2P"));
    public boolean hidePanelsOnInit = false;
    /** 直播分类 ID 到分类列表位置的映射 */
    public HashMap<String, Integer> typePositions = new HashMap<>();
    public boolean cacheEnabled = true;
    public EventSource eventSource = new EventSource();
    public int pendingChannelIndex;
    public int previousChannelIndex;
    public Handler handler;
    public boolean menuShown;
    public Runnable delayedTask;

    /**
     * A mutable pair of an on/off flag and an integer value.
     */
    public static final class ToggleState {
        public boolean enabled;
        public int value;

        public int getValue() {
            return value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ToggleState(boolean enabled, int value) {
            this.enabled = enabled;
            this.value = value;
        }
    }

    /**
     * 初始化分类列表，并定位到当前播放频道所在的分类。
     */
    private void setupTypeList() {
        // The adapter is kept in typeAdapter and also set on the list, so both refer to the same
        // instance.
        TypeListAdapter adapter = typeAdapter = new TypeListAdapter(getActivity(), liveTypes);
        this.typeListView.setAdapter(adapter);
        int initialCategory = 0;
        int initialChannel = 0;
        // Every category is loaded and scanned, and the last match wins. If the current channel is
        // in no category, playback starts at category 0, channel 0.
        for (int i = 0; i < liveTypes.size(); i++) {
            List<LiveChannelInfo> channelsInCategory = loadChannels(liveTypes.get(i).gettId());
            if (channelsInCategory == null) {
                continue;
            }
            for (int j = 0; j < channelsInCategory.size(); j++) {
                if (channelsInCategory.get(j).getvId() == currentChannelId) {
                    initialCategory = i;
                    initialChannel = j;
                }
            }
        }
        selectListItem(this.typeListView, initialCategory);
        // Playback starts only when categories exist. The list selection above still runs when
        // there are none.
        if (hasLiveTypes()) {
            playLive(liveTypes.get(initialCategory), initialChannel, true);
        }
    }

    public static String formatDuration(long millis) {
        Locale locale = Locale.US;
        // Exactly 1000 ms already switches to seconds, so 1500 gives "1.50 sec" and 999 gives "999
        // msec".
        if (millis >= 1000L) {
            return String.format(locale, "%.2f sec", Float.valueOf(millis / 1000.0F));
        }
        return String.format(locale, "%d msec", Long.valueOf(millis));
    }

    /**
     * 创建播放状态检测任务
     */
    private void createPlayerCheckTask() {
        playerCheckTask = new Runnable() {
            @Override
            public void run() {
                // The player is probed only when shouldCheckPlayer allows it and a video view
                // exists. The probe is routed through onInfo like a player event.
                if (LivePlayerFragment.shouldCheckPlayer(LivePlayerFragment.this)) {
                    LivePlayerFragment fragment = LivePlayerFragment.this;
                    TordarelVideoView view = fragment.videoView;
                    if (view != null) {
                        fragment.onInfo(view.getMediaPlayer(), -700006, 0, 0L);
                    }
                }
            }
        };
    }

    public static final void startLive(Context context, String vid) {
        startLive(context, vid, null);
    }

    public static String formatSize(long bytes) {
        // Units step by 1000, not 1024, and megabytes start at 100000 bytes. So 100000 gives "0.10
        // MB", 2500 gives "2.5 KB" and 99 gives "99 B".
        if (bytes >= 100000L) {
            return String.format(Locale.US, "%.2f MB", Float.valueOf(bytes / 1000.0F / 1000.0F));
        }
        Locale locale = Locale.US;
        if (bytes >= 100L) {
            return String.format(locale, "%.1f KB", Float.valueOf(bytes / 1000.0F));
        }
        return String.format(locale, "%d B", Long.valueOf(bytes));
    }

    public static final void startLive(Context context, String vid, String tid) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, LivePlayer.class);
            // The category extra is only added when tid is non-empty, so the receiver sees no
            // "tid" key at all in that case.
            if (!TextUtils.isEmpty(tid)) {
                intent.putExtra("tid", tid);
            }
            // A null or non-numeric vid throws here and is caught below, so no activity is
            // started. Failures from startActivity are swallowed the same way.
            intent.putExtra("vid", Integer.parseInt(vid));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatSpeed(long bytes, long millis) {
        // A zero or negative duration returns early, so the speed never divides by zero. Zero or
        // negative bytes also report "0 B/s".
        if (millis <= 0L) {
            return "0 B/s";
        }
        if (bytes <= 0L) {
            return "0 B/s";
        }
        // Bytes per second is bytes * 1000 / millis. For example, 500000 bytes in 2000 ms is
        // 250000 B/s, shown as "250.0 KB/s".
        float speed = bytes * 1000.0F / millis;
        if (speed >= 1E06F) {
            return String.format(Locale.US, "%.2f MB/s", Float.valueOf(speed / 1000.0F / 1000.0F));
        }
        if (speed >= 1000.0F) {
            return String.format(Locale.US, "%.1f KB/s", Float.valueOf(speed / 1000.0F));
        }
        return String.format(Locale.US, "%d B/s", Long.valueOf((long) speed));
    }

    /**
     * 加载直播分类，并选中上次播放的频道。
     */
    private void loadLiveTypes() {
        // Nothing loads until the view is ready, so the loading indicator is not shown either.
        if (!isViewReady()) {
            return;
        }
        showLoading();
        if (liveDataHelper == null) {
            liveDataHelper = LiveDataHelper.getInstance(getActivity());
        }
        setLiveTypes(liveTypes = liveDataHelper.getLiveTypes(getActivity()));
        // If the last played channel is known, its first category and id are selected. Otherwise
        // the first category is selected with channel -1. With no categories, the load error is
        // posted to the handler rather than shown directly.
        LiveChannelInfo info = LiveDataHelper.getInstance(getActivity()).findChannel(MainApp.getLastChannelId());
        if (info != null) {
            int vid = info.getvId();
            selectChannel(String.valueOf(info.gettId(0)), vid);
        } else {
            if (hasLiveTypes()) {
                selectChannel(liveTypes.get(0).gettId(), -1);
                return;
            }
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.showLoadError());
        }
    }

    /**
     * 读取指定分类下的频道，优先使用全局缓存。
     */
    private List<LiveChannelInfo> loadChannels(String typeId) {
        // The global channel map takes priority over this fragment's cache. A type found there
        // never reaches the local cache or the helper.
        Map<String, List<LiveChannelInfo>> map = MainApp.getInstance().getChannelMap();
        if (map != null) {
            List<LiveChannelInfo> list = map.get(typeId);
            if (list != null) {
                return list;
            }
        }
        if (channelCache == null) {
            channelCache = new HashMap<>();
        }
        List<LiveChannelInfo> list = channelCache.get(typeId);
        // A cached list is reused only while cacheEnabled is true. Otherwise the helper is asked
        // again, and the new result replaces the cached one.
        if (list != null && cacheEnabled) {
            return list;
        }
        List<LiveChannelInfo> loaded = liveDataHelper.getChannels(typeId);
        // A null result is never cached, so a failed category is fetched again on its next call.
        if (loaded != null) {
            channelCache.put(typeId, loaded);
        }
        return loaded;
    }

    /**
     * 为地址加上多线程下载参数，并转换为本地代理地址。
     */
    public static String getParallelUrl(Context context, String url) {
        // Null or empty input returns an empty string without calling the proxy helper.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // The worker parameter is added only when absent, so a caller's existing multiple_worker
        // value is kept. A URL with no query gains "?multiple_worker=1".
        String parallelUrl = uri.getQueryParameter("multiple_worker") == null
                ? uri.buildUpon().appendQueryParameter("multiple_worker", "1").build().toString() : url;
        return MediaEncHelper.get(context).getLocalDownUrlWithParallelForVod(parallelUrl, 0, false, false);
    }

    /**
     * 设置列表和各控件的点击、选中及按键事件
     */
    private void setupListeners() {
        panelWidth = getResources().getDimensionPixelSize(android.media.ViviTV.R.dimen.dimen_210dp_sw_320_dp);
        if (hidePanelsOnInit) {
            hidePanels();
        }
        AdapterView.OnItemClickListener typeClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                LiveTypeInfo info;
                if (itemAtPosition instanceof LiveTypeInfo) {
                    info = (LiveTypeInfo) itemAtPosition;
                } else {
                    info = null;
                }
                if (info == null) {
                    return;
                }
                LivePlayerFragment.this.playLive(info, position, true);
            }
        };
        typeListView.setOnItemClickListener(typeClickListener);
        AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                if ((itemAtPosition instanceof LiveTypeInfo ? (LiveTypeInfo) itemAtPosition : null) == null) {
                    return;
                }
                LivePlayerFragment.this.selectedTypeIndex = position;
                ((TypeListAdapter) LivePlayerFragment.this.typeListView.getAdapter())
                        .setSelectedPosition(position, LivePlayerFragment.this.typeListView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        typeListView.setOnItemSelectedListener(typeSelectedListener);
        typeListView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (LivePlayerFragment.getCommonKeyListener(LivePlayerFragment.this).onKey(view, keyCode, event)) {
                    return true;
                }
                // 22: 右键
                if (keyCode == 22 && event.getAction() == 0) {
                    LivePlayerFragment.moveFocusRight(LivePlayerFragment.this);
                    return true;
                }
                // 21: 左键
                if (keyCode == 21 && event.getAction() == 0) {
                    LivePlayerFragment fragment = LivePlayerFragment.this;
                    fragment.moveView(fragment.leftDrawer, 0.0F);
                    LivePlayerFragment.hidePanel(LivePlayerFragment.this);
                }
                return false;
            }
        });
        AdapterView.OnItemSelectedListener channelSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The highlight follows selection only while the channel list has focus, so
                // selection changes made without focus leave the highlight where it was.
                if (!LivePlayerFragment.getChannelListView(LivePlayerFragment.this).hasFocus()) {
                    return;
                }
                ((ChannelListAdapter) LivePlayerFragment.this.channelListView.getAdapter())
                        .setSelectedPosition(position, LivePlayerFragment.this.channelListView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        channelListView.setOnItemSelectedListener(channelSelectedListener);
        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen channel is handed to the handler as a message before the list
                // selection and the category highlight are updated.
                Message message = LivePlayerFragment.getHandler(LivePlayerFragment.this).obtainMessage();
                message.what = 0;
                LiveChannelInfo item = (LiveChannelInfo) LivePlayerFragment.this.channelAdapter.getItem(position);
                message.obj = item;
                message.arg1 = 3456;
                LivePlayerFragment.this.handler.sendMessage(message);
                LivePlayerFragment fragment = LivePlayerFragment.this;
                fragment.selectListItem(fragment.channelListView, position);
                String typeId = item.gettId(0);
                MainApp.notifyChannelChanged(LivePlayerFragment.this.getActivity());
                Integer typePosition = LivePlayerFragment.this.typePositions.get(typeId);
                // The category list is re-synced only when the channel's category has a known
                // position inside the current category list.
                if (LivePlayerFragment.this.liveTypes != null && typePosition != null && typePosition.intValue() >= 0
                        && typePosition.intValue() < LivePlayerFragment.this.liveTypes.size()) {
                    LivePlayerFragment fragment1 = LivePlayerFragment.this;
                    fragment1.selectListItem(fragment1.typeListView, typePosition);
                }
            }
        });
        channelListView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (LivePlayerFragment.getCommonKeyListener(LivePlayerFragment.this).onKey(view, keyCode, event)) {
                    return true;
                }
                if (event.getAction() == 0 && keyCode == 21) {
                    LivePlayerFragment.moveFocusLeft(LivePlayerFragment.this);
                    return true;
                }
                // 23: 确认键
                if (keyCode == 23 && event.getAction() == 0 && LivePlayerFragment.hasChannels(LivePlayerFragment.this)) {
                    LiveChannelInfo selectedItem = (LiveChannelInfo) LivePlayerFragment.this.channelListView.getSelectedItem();
                    LivePlayerFragment fragment = LivePlayerFragment.this;
                    LiveChannelInfo info = fragment.channels.get(fragment.channelIndex);
                    if (selectedItem != null && selectedItem.getvId() == LivePlayerFragment.this.currentChannelId) {
                        MainApp.setLockVerified(false);
                        MainApp.setLastChannelId(info.getvId());
                        return true;
                    }
                    return false;
                }
                if (event.getAction() == 0 && keyCode == 22) {
                    LivePlayerFragment.moveFocusRight(LivePlayerFragment.this);
                    return true;
                }
                return false;
            }
        });
        channelListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LivePlayerFragment.this.showChannelOptions();
                // The long press is reported as not consumed after the options are shown.
                return false;
            }
        });
        errorIcon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Center remembers the current channel, if any, and relaunches the live player.
                // Every other key press toggles the panels and is consumed.
                if (event.getAction() == 0 && keyCode == 23) {
                    MainApp.setLockVerified(false);
                    if (LivePlayerFragment.hasChannels(LivePlayerFragment.this)) {
                        LivePlayerFragment fragment = LivePlayerFragment.this;
                        MainApp.setLastChannelId(fragment.channels.get(fragment.channelIndex).getvId());
                    }
                    LivePlayer.launchLive(LivePlayerFragment.this.getContext());
                    return true;
                }
                if (event.getAction() == 0) {
                    if (LivePlayerFragment.this.typeListView.getVisibility() == 0) {
                        LivePlayerFragment.hidePanel(LivePlayerFragment.this);
                    } else {
                        LivePlayerFragment.showPanel(LivePlayerFragment.this);
                    }
                    return true;
                }
                return false;
            }
        });
        controlsLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Up moves focus to upFocusView only when a focus target exists and the key came
                // from the controls layout itself.
                if (LivePlayerFragment.getFocusTargetView(LivePlayerFragment.this) != null
                        && view == LivePlayerFragment.this.controlsLayout
                        && KeyEventHelper.isUpKeyDown(keyCode, event)) {
                    LivePlayerFragment.this.upFocusView.requestFocus();
                    return true;
                }
                if (KeyEventHelper.isRightKeyDown(keyCode, event)) {
                    LivePlayerFragment.moveFocusRight(LivePlayerFragment.this);
                    return true;
                }
                if (KeyEventHelper.isLeftKeyDown(keyCode, event)) {
                    LivePlayerFragment.moveFocusLeft(LivePlayerFragment.this);
                    return true;
                }
                return false;
            }
        });
        playerContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 4: 返回键
                if (keyCode == 4 && event.getAction() == 0) {
                    LivePlayerFragment.handleBack(LivePlayerFragment.this);
                    return true;
                }
                if (KeyEventHelper.isLeftKeyDown(keyCode, event)) {
                    if (LivePlayerFragment.this.typeListView.getVisibility() == 0) {
                        LivePlayerFragment.hidePanel(LivePlayerFragment.this);
                    } else {
                        LivePlayerFragment.showPanel(LivePlayerFragment.this);
                    }
                    return true;
                }
                if (KeyEventHelper.isUpKeyDown(keyCode, event)) {
                    // Without a player focus view, Up is returned unconsumed so default focus
                    // search can act.
                    if (LivePlayerFragment.getPlayerFocusView(LivePlayerFragment.this) != null) {
                        LivePlayerFragment.this.upFocusView.requestFocus();
                        return true;
                    }
                    return false;
                }
                if (KeyEventHelper.isConfirmKey(event)) {
                    // The confirm key relaunches the live player and is then consumed by the final
                    // return.
                    LivePlayer.launchLive(LivePlayerFragment.this.getContext());
                }
                // Every key that reaches here is consumed, including releases and unlisted keys.
                // The one exception is Up when no focus view exists.
                return true;
            }
        });
        eventSource.setListener(this);
    }
}
