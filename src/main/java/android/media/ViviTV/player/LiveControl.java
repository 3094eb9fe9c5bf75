/*
 * Overlay bar shown above live playback in its own window, with channel name, number, source,
 * clock, download speed, buffering state, station logo and the current and next EPG entries.
 * Callers set the text fields and call show or showControl, which attaches the view through
 * WindowManager and schedules auto-hide and an EPG refresh on the shared Handler; hide cancels
 * those posts and detaches the view. setChannelId drives EPG loading: each channel's list for
 * today is fetched on an AsyncTask, kept in an LruCache, and refreshEpgInfo picks the entries
 * around the current time. Speed is sampled once a second from TrafficStats while the
 * startSpeedUpdates loop runs.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.LiveDataHelper;

/**
 * 播放控制条
 */

public class LiveControl extends LinearLayout {

    private WindowManager windowManager;

    Context context;
    /**
     * Delay of 10 s after showControl(true) before autoHideRunnable first checks whether to hide.
     */
    private static final int AUTO_HIDE_DELAY_MS = 10 * 1000;
    private WindowManager.LayoutParams windowLayoutParams;
    /**
     * Set in setWindowLayout to the same object as windowLayoutParams, so writes through either
     * field reach one params instance.
     */
    private WindowManager.LayoutParams currentLayoutParams;
    public static final int STATE_PLAYING = 0;
    public static final int STATE_BUFFERING = 1;
    /**
     * Package-visible so that EpgBundleCallback can write the current and next programme lines
     * directly.
     */
    TextView currentEpgView;
    TextView nextEpgView;
    private TextView channelNameView;
    private TextView channelIndexView;
    private TextView speedView;
    private TextView cwTimeView;
    private TextView sourceView;
    private TextView sysTimeView;
    /**
     * Stays -1 until setChannelId runs; loadEpg ignores negative ids.
     */
    private int channelId = -1;
    private ImageView bufferGifView;
    private View bufferImgView;
    private AnimationDrawable bufferAnimation;
    private ImageView stationLogoView;
    /**
     * Stored for channels whose query returned null. The cache entry then marks them as loaded, so
     * loadEpg does not query them again.
     */
    private static final List<EpgItemInfo> EMPTY_PROGRAMS = new ArrayList<>();

    /**
     * Constant true. Most entry points return early when it is false.
     */
    private static final boolean ENABLED = true;

    public static class EpgPair {
        public EpgItemInfo current;
        public EpgItemInfo next;
    }

    public interface ControlListener {
        void onShow();

        void onHide();
    }

    // 缓存已加载完的频道 epg 节目单
    private LruCache<String, List<EpgItemInfo>> epgCache = new LruCache<>(15);
    private String channelKey;
    /**
     * lastShowTime and showTimeout define the window set by extendShowTime during which
     * showControl does nothing.
     */
    private long lastShowTime;
    private int showTimeout;

    /**
     * Stores the URL that EpgBundleLoader reads. A null or empty value leaves that loader nothing
     * to fetch.
     */
    public void setEPG(String url) {
        epgUrl = url;
    }

    String epgUrl = null;

    private int autoHideSeconds = 30;

    private Handler handler;

    /**
     * eHandler is the Handler on which every delayed task (auto-hide, EPG refresh, speed sampling)
     * is posted; it is not created here.
     */
    public LiveControl(Context context, Handler eHandler) {
        super(context);
        if (!ENABLED) {
            return;
        }
        this.context = context;
        this.handler = eHandler;
        // MainApp.init runs before initViews, which reads MainApp's mode flags.
        MainApp.init(context);
        initViews();
    }

    /**
     * 手动开启隐藏时间限制
     *
     * @param showtime ms
     */
    public void extendShowTime(int showtime) {
        // Example: extendShowTime(5000) makes every showControl call in the next 5 s return at
        // once. Zero or negative values leave any current window untouched.
        if (showtime <= 0) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        showTimeout = showtime;
    }

    public void hide() {
        if (!ENABLED) {
            return;
        }
        // Both self-reposting tasks are cancelled before detaching, so neither runs on again after
        // the bar is gone.
        handler.removeCallbacks(autoHideRunnable);
        handler.removeCallbacks(speedUpdater);
        // Only an attached view is removed; getParent is non-null once addView has succeeded.
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    public void setState(int s) {
        if (!ENABLED) {
            return;
        }
        // autoHideRunnable tests this field; only STATE_BUFFERING lets it hide the bar.
        state = s;
        switch (s) {
            // In STATE_BUFFERING the animation stops and the static image replaces the animated
            // view; STATE_PLAYING reverses this. Any other value only updates state.
            case STATE_BUFFERING:
                bufferAnimation.stop();
                bufferGifView.setVisibility(View.INVISIBLE);
                bufferImgView.setVisibility(View.VISIBLE);
                break;
            case STATE_PLAYING:
                bufferAnimation.start();
                bufferGifView.setVisibility(View.VISIBLE);
                bufferImgView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setChannelNum(String channelNum) {
        if (!ENABLED) {
            return;
        }
        // Null text is ignored here and in the other setters, so the previous value stays on
        // screen.
        if (channelIndexView != null && channelNum != null) {
            channelIndexView.setText(channelNum);
        }
    }


    public void setSysTime(String timeStr) {
        if (!ENABLED) {
            return;
        }
        if (sysTimeView != null && timeStr != null)
            sysTimeView.setText(timeStr);
    }

    public void setCWTime(String timeStr) {
        if (!ENABLED) {
            return;
        }
        if (cwTimeView != null && timeStr != null)
            cwTimeView.setText(timeStr);
    }

    public void setChannelName(String channelName) {
        if (!ENABLED) {
            return;
        }
        if (channelNameView != null && channelName != null) {
            channelNameView.setText(channelName);
        }
    }

    public void setSource(String sourceName) {
        if (!ENABLED) {
            return;
        }
        if (sourceView != null && sourceName != null) {
            sourceView.setText(sourceName);
        }
    }

    public void setChannelId(int id) {
        if (!ENABLED) {
            return;
        }
        // A repeated id returns at once, so no cache lookup and no reload happen.
        if (id == channelId) {
            return;
        }
        channelId = id;
        channelKey = String.valueOf(id);
        // A cached list is shown immediately. Otherwise loadEpg fetches it and refreshes the views
        // when it is done.
        if (epgCache.get(channelKey) != null) {
            refreshEpgInfo();
        } else {
            loadEpg();
        }
    }

    public void showControl(boolean defaultHide) {
        if (!ENABLED) {
            return;
        }
        // Inside an extendShowTime window the whole call is ignored, including the clock update.
        // After the window ends, showTimeout is cleared so later checks pass straight away.
        if (showTimeout > 0 && System.currentTimeMillis() < lastShowTime + showTimeout) {
            return;
        }
        showTimeout = 0;

        // Auto-hide is cancelled first so that repeated calls don't stack posts. It is re-armed
        // only for defaultHide, so showControl(false) leaves the bar up until hide is called.
        handler.removeCallbacks(autoHideRunnable);
        if (defaultHide) {
            handler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY_MS);
        }
        handler.removeCallbacks(epgRefresher);
        // The EPG text is refreshed once, one second after showing, not repeatedly.
        handler.postDelayed(epgRefresher, 1000);
        // addView runs only when the bar is not already attached. A failure is printed and the bar
        // stays unattached.
        if (getParent() == null) {
            try {
                windowManager.addView(this, windowLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 刷新控制条信息
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // The clock is set to the device time as HH:mm once per show call.
        setSysTime(sdf.format(new Date()));
    }

    private Runnable epgRefresher = new Runnable() {
        @Override
        public void run() {
            refreshEpg();
        }
    };

    private void refreshEpg() {
        refreshEpgInfo();
    }

    /**
     * Picks the programme playing now from the cached list for channelKey, scanning it as ordered
     * by start time. The first entry starting after now is next, and the one before it is current.
     * Example: entries at 08:00, 09:00 and 10:00 with now at 09:30 give index 2, so current is the
     * 09:00 entry and next is the 10:00 one.
     */
    private void refreshEpgInfo() {
        // channelKey is null until setChannelId has run, so the default texts are shown.
        if (epgCache == null || channelKey == null) {
            currentEpgView.setText(R.string.play_shall_prevail);
            nextEpgView.setText(R.string.next_play_shall_prevail);
            return;
        }
        List<EpgItemInfo> todayInfos = epgCache.get(channelKey);
        // An empty list, including EMPTY_PROGRAMS, shows the default texts.
        if (todayInfos == null || todayInfos.size() == 0) {
            showNoEpg();
            return;
        }
        Date now = MainApp.getInstance().getCurrentDate();
        // Starts at size so that, if no entry lies in the future, the check below shows the
        // default texts.
        int currentIndex = todayInfos.size();
        for (int i = 0; i < todayInfos.size(); i++) {
            EpgItemInfo nextItem = todayInfos.get(i);
            // Entries without a play time never count as the next one.
            if (nextItem.getPlayDateTime() != null && nextItem.getPlayDateTime().after(now)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex >= todayInfos.size()) {
            showNoEpg();
            return;
        }
        EpgItemInfo current = null;
        // When the first entry is already in the future, no entry counts as current and the
        // current line shows the default text.
        if (currentIndex >= 1) {
            current = todayInfos.get(currentIndex - 1);
        }
        EpgItemInfo next = todayInfos.get(currentIndex);

        if (current != null) {
            currentEpgView.setText(context.getString(R.string.current_program_prefix) + current.getProgramName());
        } else {
            currentEpgView.setText(R.string.play_shall_prevail);
        }
        if (next != null) {
            nextEpgView.setText(context.getString(R.string.next_program_prefix) + next.getProgramName());
        } else {
            nextEpgView.setText(R.string.next_play_shall_prevail);
        }
    }

    private void showNoEpg() {
        if (!ENABLED) {
            return;
        }
        currentEpgView.setText(R.string.play_shall_prevail);
        nextEpgView.setText(R.string.next_play_shall_prevail);
    }

    private int state = STATE_PLAYING;

    /**
     * Hides the bar only while state is STATE_BUFFERING. Otherwise it re-checks every 2 s until
     * that holds or hide removes it.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_BUFFERING) {
                hide();
            } else {
                handler.postDelayed(autoHideRunnable, 2000);
            }
        }
    };

    private void loadEpg() {
        // When called from initViews, channelId is still -1, so it returns at once.
        if (channelId < 0 || epgCache.get(channelKey) != null) {
            return;
        }
        // the list is cached under the channel it was requested for
        final String key = channelKey;
        new AsyncTask<Void, Integer, List<EpgItemInfo>>() {

            @Override
            protected List<EpgItemInfo> doInBackground(Void... voids) {
                try {
                    // Today's date, formatted with MainApp's date format, forms the query together
                    // with the channel key.
                    String today = MainApp.getInstance().getDateFormat().format(MainApp.getInstance().getCurrentDate());
                    List<EpgItemInfo> todayInfos = LiveDataHelper.getInstance(context).getEpgByChannelAndDate(key, today);
                    if (todayInfos != null) {
                        for (EpgItemInfo next : todayInfos) {
                            // Each entry's play time is prepared here so that refreshEpgInfo can
                            // compare it with the current date.
                            next.initPlayDateTime();
                        }
                    }
                    // The cache is written on the background thread. A null result is stored as
                    // EMPTY_PROGRAMS so the channel is not fetched again, though onPostExecute
                    // then skips the refresh.
                    epgCache.put(key, todayInfos != null ? todayInfos : EMPTY_PROGRAMS);
                    return todayInfos;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }


            @Override
            protected void onPostExecute(List<EpgItemInfo> infos) {
                // After an exception nothing is cached, so a later loadEpg for the same channel
                // tries again.
                if (infos == null) {
                    return;
                }
                // The refresh reads the cache under the current channelKey, which may have changed
                // since this load started.
                refreshEpgInfo();
            }
        }.execute();
    }

    public void show() {
        showControl(true);
    }

    public void setStationLogo(String url) {
        // A null or empty url leaves the previous logo. Otherwise Picasso loads the image into the
        // logo view, resized to the dimen resource in both directions, fitted inside and shown
        // without a fade.
        if(!TextUtils.isEmpty(url)){
            Picasso.with(context.getApplicationContext())
                    .load(url)
                    .resizeDimen(R.dimen.dimen_65dp_sw_320_dp,R.dimen.dimen_65dp_sw_320_dp)
                    .centerInside()
                    .noFade()
                    .into(stationLogoView);
        }
    }

    private void initViews() {
        // initWindow must run first so that windowManager and windowLayoutParams exist before any
        // show.
        initWindow();
        if (!ENABLED) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.live_contrl_new, this);

        //relativeLayout隐藏
        RelativeLayout rlChannelLeft = (RelativeLayout) root.findViewById(R.id.rl_channel_tip_left);
        // The left channel block is hidden in both simple and mini mode; the source line is hidden
        // only in simple mode.
        rlChannelLeft.setVisibility((MainApp.simpleMode || MainApp.isMiniMode()) ? View.GONE : View.VISIBLE);

        channelNameView = (TextView) root.findViewById(R.id.live_control_new_channle_name);

        sourceView = (TextView) root.findViewById(R.id.live_control_new_channle_source);

        sourceView.setVisibility((MainApp.simpleMode) ? View.GONE : View.VISIBLE);

        currentEpgView = (TextView) root.findViewById(R.id.live_control_new_epg_current);
        nextEpgView = (TextView) root.findViewById(R.id.live_control_new_epg_next);

        channelIndexView = (TextView) root.findViewById(R.id.live_control_new_channle_index);
        speedView = (TextView) root.findViewById(R.id.live_control_new_speed);
        sysTimeView = (TextView) root.findViewById(R.id.live_control_new_systime);
        cwTimeView = (TextView) root.findViewById(R.id.live_control_new_cwtime);

        bufferGifView = (ImageView) root.findViewById(R.id.live_control_new_bufgif);
        bufferImgView = root.findViewById(R.id.live_control_new_bufimg);
        stationLogoView = (ImageView) root.findViewById(R.id.iv_live_control_station);
        // The layout must give this ImageView an AnimationDrawable, or the cast fails; setState
        // starts and stops it.
        bufferAnimation = (AnimationDrawable) bufferGifView.getDrawable();
        // In mini mode both EPG lines are centred horizontally in their RelativeLayout.
        if(MainApp.isMiniMode() ){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) currentEpgView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            currentEpgView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) nextEpgView.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            nextEpgView.setLayoutParams(layoutParams2);
        }

        loadEpg();
    }

    /**
     * lastRxBytes and lastSpeedTime hold the previous TrafficStats sample and its time, the
     * baseline for each speed reading.
     */
    private long lastRxBytes;

    private long lastSpeedTime;
    private void initWindow() {
        if (!ENABLED) {
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
    
        setWindowLayout(MainApp.isMiniMode());
    }

    public void setWindowLayout(boolean isMini) {
        // currentLayoutParams is the same object, so the y set through it below lands in
        // windowLayoutParams.
        currentLayoutParams = windowLayoutParams;
        if (isMini) {
            windowLayoutParams.gravity = Gravity.TOP;
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.format = PixelFormat.TRANSLUCENT;
            // Flags are OR-ed in so that earlier flags are kept. Not focusable and not touchable
            // let input pass to the windows beneath.
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.windowAnimations = android.R.anim.fade_in;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            final double w = dm.widthPixels;
            final double h = dm.heightPixels;
            // y is 9/22.5, that is 0.4, of the shorter screen side. Example: 1920x1080 gives w/h ≈
            // 1.78, at least 16/9, so y = 9*1080/22.5 = 432. A portrait 1080x1920 takes the second
            // branch and also gets 432.
            if (w / h >= (16.0d / 9.0d) || w > h) {
                currentLayoutParams.y = (int) (9 * h / 22.5);
            } else {
                currentLayoutParams.y = (int) (9 * w / 22.5);
            }
        } else {
            // The full bar sits at the bottom edge with both offsets reset to zero.
            windowLayoutParams.y = 0;
            windowLayoutParams.x = 0;
            windowLayoutParams.gravity = Gravity.BOTTOM;
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.format = PixelFormat.TRANSLUCENT;
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.windowAnimations = android.R.anim.fade_in;
        }
    }

    public void startSpeedUpdates() {
        // Does nothing unless the bar is visible. Otherwise it takes a fresh baseline and starts
        // the once-a-second sampling loop.
        if (!isShown()) {
            return;
        }
        handler.removeCallbacks(speedUpdater);
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastSpeedTime = System.currentTimeMillis();
        handler.postDelayed(speedUpdater, 1000);
    }

    private Runnable speedUpdater = new Runnable() {

        @Override
        public void run() {
            // A zero baseline skips the reading. The loop still reposts itself every second until
            // hide or stopBufferAnimation removes it.
            if(lastRxBytes != 0    &&  lastSpeedTime != 0  ){
                long currentTimeMillis = System.currentTimeMillis();
                long currentTotalRxBytes = TrafficStats.getTotalRxBytes();
                if (currentTotalRxBytes - lastRxBytes != 0 && currentTimeMillis - lastSpeedTime != 0) {
                    // Bytes per millisecond, times 1000 for bytes per second, then divided by 1024
                    // for KB/s, with integer division at each step. Example: 512000 bytes in 1000
                    // ms give 512, then 512000, then 500, shown as 500KB/S. 2048000 bytes give
                    // 2000 KB/s, shown as 1.95MB/S.
                    long curSpeed = (currentTotalRxBytes - lastRxBytes) / (currentTimeMillis - lastSpeedTime);
                    curSpeed = curSpeed * 1000;//bytes per second
                    curSpeed = curSpeed / 1024;
                    String speedText;
                    if (curSpeed < 1000) {
                        speedText = curSpeed + "KB/S";
                    } else {
                        double temp = 0L + curSpeed;
                        speedText = new DecimalFormat("#.##").format(temp / 1024) + "MB/S";
                    }
                    speedView.setText(speedText);
                }
                // The baseline moves on every tick, even when no bytes arrived, so each reading
                // covers about one second.
                lastRxBytes = currentTotalRxBytes;
                lastSpeedTime = currentTimeMillis;
            }
            handler.postDelayed(speedUpdater, 1000);
        }
    };

    /**
     * Stops the buffering animation and the auto-hide and speed posts, but leaves the bar
     * attached.
     */
    public void stopBufferAnimation() {
        handler.removeCallbacks(autoHideRunnable);
        handler.removeCallbacks(speedUpdater);
        bufferAnimation.stop();
    }
}
