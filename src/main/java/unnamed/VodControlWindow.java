/*
 * Shows a popup overlay of playback controls for on-demand video: play/pause, a seek bar,
 * step-seek buttons, volume bars, an optional bottom list and buttons whose actions go to a
 * callback, plus a second button set used in fullscreen. It drives the PlaybackController directly
 * for play, pause and seeks, and hands navigation, speed, fullscreen and favourite actions to a
 * PlayerCallback. Showing the window starts a one-second progress loop on a main-thread handler
 * and arms a hide timer; dismissing stops the loop. Dragging the bar fills targetPosition and
 * commits it after a one-second pause or on release, while keys and held buttons add 3 s steps to
 * seekTarget and commit on key up or touch release. The seeking and progressChanging flags keep
 * progress refreshes from overwriting the bar during either kind of seek.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutVodOperationWindowBinding;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import com.squareup.picasso.Picasso;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

/**
 * VOD player control overlay window.
 */
public class VodControlWindow extends SafePopupWindow implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnFocusChangeListener {
    public static final boolean DEBUG = false;
    public static final int PROGRESS_HIDE_DELAY = 6000;
    /**
     * Milliseconds added or removed per key press or per repeat tick of a held seek button; at the
     * 50 ms repeat rate a held button moves the target about 60 s per second of holding (3,000 ×
     * 20).
     */
    public static final int SEEK_STEP = 3 * 1000;
    /**
     * Delay in ms before hideRunnable closes the overlay. It is static, so initView raising it to
     * 8000 when the volume bar is enabled changes it for every later window too.
     */
    public static int autoHideDelay = 5000;
    /**
     * Static switch read by setupRecycler; while false the bottom list gets no divider, no key
     * dispatcher and no adapter from this class.
     */
    public static boolean dividerEnabled = false;

    public enum FocusTarget {
        SEEK_BAR
    }

    /**
     * The volume scale of getVolumeLevel and updateVolumeIcons has this many steps, one per entry
     * in volumeIcons.
     */
    public static final int VOLUME_LEVELS = 10;

    public Context context;

    /**
     * Built in initAnimations; the shrink factor 0.90909 is about 1/1.1, the inverse of the
     * enlarge factor.
     */
    public Animation enlargeAnim;
    public Animation shrinkAnim;

    public Handler handler;
    public PlaybackController player;
    public AudioManager audioManager;
    /**
     * Last duration in ms read by updateProgress; while zero or less, every seek path returns
     * early, since the per-mille math divides by it.
     */
    public int duration;
    /**
     * Pending position in ms for step seeks, built by seekRelative, clamped to 0..duration and
     * sent to the player on key up or touch release.
     */
    public int seekTarget;
    /**
     * Position in ms picked by dragging the bar, applied by seekRunnable or onStopTrackingTouch.
     */
    public long targetPosition;
    /**
     * Set together with videoInfo by setCover; showCoverImage reads both when playback pauses.
     */
    public String coverUrl;
    public AdConfig videoInfo;
    /**
     * True from the first step seek or the start of a bar drag until the pending seek is
     * committed; while set, syncProgress returns 0 without touching the bar.
     */
    public boolean seeking = false;
    /**
     * True from a user change of the bar until seekRunnable runs; the progress loop skips its
     * refresh meanwhile.
     */
    public boolean progressChanging = false;
    /**
     * When false, togglePlayPause does nothing; other controls still work.
     */
    public boolean controlsEnabled = true;
    public View rootView;
    /**
     * When false, scheduleAutoDismiss does nothing and showAtLocation cancels any pending hide;
     * togglePlayPause sets it back to true on resume.
     */
    public boolean autoHide = true;
    /**
     * Offered media play and pause keys before this window handles them; returning true from it
     * consumes the key.
     */
    public View.OnKeyListener keyListener;
    /**
     * -1 means the getter picks a default drawable.
     */
    public int shrinkIconRes = -1;
    public int enlargeIconRes = -1;
    public boolean fullscreen = false;
    public RecyclerView.Adapter adapter;
    public PlayerCallback callback;
    /**
     * One-shot focus request that the next showAtLocation consumes and clears.
     */
    public FocusTarget focusTarget = null;
    /**
     * Favourite state flipped by the collectPort button and reported to the callback.
     */
    public boolean collected = false;
    public ImageView[] volumeIcons;
    /**
     * Set by setExtraControls; on mobile it also makes the back button toggle fullscreen instead
     * of going back.
     */
    public boolean extraShown = false;
    public LayoutVodOperationWindowBinding binding;

    /**
     * Posted by scheduleAutoDismiss and after a held seek button is released; it passes this
     * window to PlaybackHelper.hideWindow rather than calling dismiss itself.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            PlaybackHelper.hideWindow(VodControlWindow.this);
        }
    };

    /**
     * Runs every second from showAtLocation until dismiss removes it. It reposts itself on every
     * run, so the loop survives seeks, and it refreshes the bar only while the window shows and
     * the player is playing.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The bar is refreshed only while the user is neither dragging nor stepping; the loop
            // keeps reposting itself either way.
            if (!progressChanging && !seeking) {
                if (isShowing() && player.isPlaying()) {
                    int currentTime = player.getCurrentPosition();
                    if (seeking) {
                        binding.currentTime.setText(TimeFormatter.format(currentTime));
                        binding.currentTimeYtb.setText(TimeFormatter.format(currentTime));
                    } else {
                        syncProgress();
                    }
                }
            }
            handler.postDelayed(progressUpdater, 1000);
        }
    };

    /**
     * Any key the bottom list passes on restarts the hide timer; returning false leaves the key to
     * normal handling.
     */
    public HorizontalRecyclerView.ItemEventListener keyScrollListener = new HorizontalRecyclerView.ItemEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            scheduleAutoDismiss();
            return false;
        }
    };

    /**
     * Scrolling the bottom list keeps the overlay up by restarting the hide timer on every scroll
     * step and state change.
     */
    public RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scheduleAutoDismiss();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scheduleAutoDismiss();
        }
    };

    /**
     * Shared by the four step-seek buttons: each repeat tick moves the pending target 3 s, holding
     * suspends the hide timer, and release commits the target.
     */
    public RepeatTouchListener repeatTouchListener = new RepeatTouchListener() {
        @Override
        public void onRepeat(View view) {
            // The normal and fullscreen buttons of each pair map to the same direction, so either
            // set works.
            if (view == binding.prevEpisode || view == binding.prevEpisodeYtb) {
                seekRelative(-SEEK_STEP);
                return;
            }
            if (view == binding.nextEpisode || view == binding.nextEpisodeYtb) {
                seekRelative(SEEK_STEP);
            }
        }

        @Override
        public void onPressDown(View view) {
            // Cancels the hide timer so the overlay stays open however long the button is held.
            handler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onPressUp(View view) {
            // The accumulated target is committed and seeking ends, whether playing or paused.
            if (seeking) {
                player.seekTo(seekTarget);
                seeking = false;
            }
            // Posts hideRunnable directly rather than through scheduleAutoDismiss, so the autoHide
            // flag is not checked here.
            handler.postDelayed(hideRunnable, autoHideDelay);
        }
    };

    /**
     * Commits a bar drag once changes stop: onProgressChanged reposts it so it runs one second
     * after the last change. It clears progressChanging first, so the progress loop resumes even
     * when duration is unknown and no seek is made.
     */
    public Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            progressChanging = false;
            if (duration <= 0) {
                return;
            }
            player.seekTo((int) targetPosition);
            syncProgress();
        }
    };

    /**
     * The handler is bound to the main looper, so timers and the progress loop run on the UI
     * thread. initView comes last because it needs context, player and callback already set:
     * updatePlayIcon queries the player and setupRecycler may call the callback.
     */
    public VodControlWindow(Context context, PlaybackController player, PlayerCallback callback) {
        super(context);
        this.context = context;
        MainApp.init(context);
        this.player = player;
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        initView();
    }

    public static int getAutoHideDelay() {
        return autoHideDelay;
    }

    public final boolean shouldHideExtras() {
        return false;
    }

    /**
     * Only -1 and 1 are acted on; stream 3 moves one notch and the bars are redrawn from the new
     * level, e.g. 7 of 15 becomes 8 of 15, which shows 5 bars.
     */
    private void adjustVolume(int direction) {
        if (direction == -1 || direction == 1) {
            audioManager.adjustStreamVolume(3, direction, 8);
            updateVolumeIcons(getVolumeLevel());
        }
    }

    /**
     * Swaps the button sets: fullscreen hides the normal row as INVISIBLE, so it keeps its space,
     * hides the time labels and shows the Ytb row and its label; leaving fullscreen reverses this.
     * The label background alpha is set to 60 of 255 either way.
     */
    public void setFullscreen(boolean isFullscreen) {
        fullscreen = isFullscreen;
        if (fullscreen) {
            binding.buttonWrapper.setVisibility(View.INVISIBLE);
            binding.currentTime.setVisibility(View.GONE);
            binding.duration.setVisibility(View.GONE);
            binding.buttonWrapperYoutube.setVisibility(View.VISIBLE);
            binding.youtubeLabel.setVisibility(View.VISIBLE);
        } else {
            binding.buttonWrapper.setVisibility(View.VISIBLE);
            binding.currentTime.setVisibility(View.VISIBLE);
            binding.duration.setVisibility(View.VISIBLE);
            binding.buttonWrapperYoutube.setVisibility(View.GONE);
            binding.youtubeLabel.setVisibility(View.GONE);
        }
        binding.youtubeLabel.getBackground().setAlpha(60);
    }

    /**
     * These helpers forward to the callback and do nothing when it is null; onClick routes several
     * buttons through them.
     */
    public final void onMoreClicked() {
        if (callback == null) {
            return;
        }
        callback.onMoreClicked();
    }

    public final void onShareClicked() {
        if (callback == null) {
            return;
        }
        callback.onExtraChanged(true);
    }

    public final void onPrevClicked() {
        if (callback == null) {
            return;
        }
        callback.onPrevClicked();
    }

    public final void onSpeedClicked() {
        if (callback == null) {
            return;
        }
        callback.onSpeedClicked();
    }

    public final void onNextClicked() {
        if (callback == null) {
            return;
        }
        callback.onNextClicked();
    }

    /**
     * With no icon set, the default depends on whether MainApp reports a mobile device.
     */
    public int getEnlargeIconRes() {
        if (enlargeIconRes == -1) {
            if (MainApp.isMobile()) {
                return R.drawable.enlarge;
            }
            return R.drawable.video_enlarge;
        }
        return enlargeIconRes;
    }

    public FocusTarget getFocusTarget() {
        return focusTarget;
    }

    public ImageView getFullscreenIcon() {
        return binding.fullScreen;
    }

    public RatioImageView getThumbnailView() {
        return binding.ad;
    }

    public int getShrinkIconRes() {
        if (shrinkIconRes == -1) {
            return R.drawable.video_shrink;
        }
        return shrinkIconRes;
    }

    /**
     * Maps stream 3 volume onto 0..10 by truncation, e.g. 7 of a maximum of 15 gives 7 / 15 × 10 =
     * 4.67, returned as 4.
     */
    public int getVolumeLevel() {
        int maxVolume = audioManager.getStreamMaxVolume(3);
        int currentVolume = audioManager.getStreamVolume(3);
        return (int) (((((float) currentVolume) / maxVolume) * 10.0f));
    }

    /**
     * A null subtitle leaves the scaleMode label as it was.
     */
    public final void updateTitle() {
        if (callback == null) {
            return;
        }
        String subtitle = callback.getSubtitle();
        if (subtitle != null) {
            binding.scaleMode.setText(subtitle);
        }
    }

    /**
     * Pausing cancels the hide timer so the overlay stays while paused, then tries to show the
     * cover. Resuming forces autoHide back on before rearming the timer, then hides the cover. On
     * mobile the normal button gets the v3 drawable as a resource, elsewhere the v2 drawable
     * through BitmapSaver; the fullscreen button always gets v2.
     */
    public final void togglePlayPause() {
        if (!controlsEnabled) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(hideRunnable);
            if (MainApp.isMobile()) {
                binding.play.setImageResource(R.drawable.ic_play_v3);
            } else {
                binding.play.setImageDrawable(BitmapSaver.getDrawable(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp));
            }
            binding.playYtb.setImageDrawable(BitmapSaver.getDrawable(context, R.drawable.ic_play_v2, R.dimen.dimen_44dp_sw_320_dp));
            showCoverImage();
            return;
        }
        autoHide = true;
        player.start();
        scheduleAutoDismiss();
        if (MainApp.isMobile()) {
            binding.play.setImageResource(R.drawable.ic_pause_v3);
        } else {
            binding.play.setImageDrawable(BitmapSaver.getDrawable(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp));
        }
        binding.playYtb.setImageDrawable(BitmapSaver.getDrawable(context, R.drawable.ic_pause_v2, R.dimen.dimen_44dp_sw_320_dp));
        hideCoverImage();
    }

    /**
     * Fills the bar in thousandths of the duration and all four time labels. Example: 90,000 ms of
     * 600,000 gives 1000 × 90,000 / 600,000 = 150, and a 40% buffer gives secondary progress 400.
     * The 1000L makes the product long, so positions past about 35.8 minutes do not overflow int.
     * Returns the position, or 0 with no view changes when duration is not positive.
     */
    public final int updateProgress() {
        int currentTime = player.getCurrentPosition();
        duration = player.getDuration();
        if (duration <= 0) {
            return 0;
        }
        int progress = (int) ((1000L * currentTime) / duration);
        binding.seekBar.setProgress(progress);
        int bufferPercentage = player.getBufferPercentage();
        binding.seekBar.setSecondaryProgress(bufferPercentage * 10);
        binding.duration.setText(TimeFormatter.format(duration));
        binding.currentTime.setText(TimeFormatter.format(currentTime));
        binding.durationYtb.setText(TimeFormatter.format(duration));
        binding.currentTimeYtb.setText(TimeFormatter.format(currentTime));
        return currentTime;
    }

    /**
     * Only keys that KeyEventHelper.isEnterKey accepts are handled, and each of them restarts the
     * hide timer; the caller passes the direction in offset, not in the key code.
     */
    public final boolean handleSeekKey(int keyCode, KeyEvent event, int offset) {
        if (!KeyEventHelper.isEnterKey(keyCode)) {
            return false;
        }
        scheduleAutoDismiss();
        // A down with a negative offset steps back 3 s and a positive one steps forward. A down
        // with zero offset returns false. An up commits the pending target.
        if (event.getAction() == KeyEvent.ACTION_DOWN && offset < 0) {
            seekRelative(-SEEK_STEP);
            return true;
        } else if (event.getAction() != KeyEvent.ACTION_DOWN || offset <= 0) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if (seeking) {
                player.seekTo(seekTarget);
                seeking = false;
            }
            return true;
        } else {
            seekRelative(SEEK_STEP);
            return true;
        }
    }

    /**
     * INVISIBLE keeps the cover's layout space.
     */
    public void hideCoverImage() {
        View view = binding.ad;
        if (view == null) {
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }

    public void hideExtraView() {
        View view;
        if (binding != null && (view = binding.speedUpPlayFlag) != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from the constructor. On mobile the scale, quality, subtitle and speed views are
     * hidden and the fullscreen icon shown; otherwise the reverse, with speed shown only when
     * MainApp.speedControlEnabled is set.
     */
    public void initView() {
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        binding = LayoutVodOperationWindowBinding.inflate((LayoutInflater) context.getSystemService("layout_inflater"), null, false);
        rootView = binding.getRoot();
        binding.seekBar.setKeyProgressIncrement(10);
        binding.seekBar.setEnabled(true);
        binding.seekBar.setClickable(true);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.seekBar.setOnKeyListener(this);
        binding.seekBar.setOnFocusChangeListener(this);
        binding.bottomList.addOnScrollListener(recyclerScrollListener);
        binding.prevEpisode.setOnTouchListener(repeatTouchListener);
        binding.prevEpisodeYtb.setOnTouchListener(repeatTouchListener);
        binding.nextEpisode.setOnTouchListener(repeatTouchListener);
        binding.nextEpisodeYtb.setOnTouchListener(repeatTouchListener);
        // Sizes the bottom list once the root has been measured; see onGlobalLayout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.ad.setVisibility(View.INVISIBLE);
        binding.scaleMode.setVisibility(MainApp.isMobile() ? View.GONE : View.VISIBLE);
        binding.quality.setVisibility(MainApp.isMobile() ? View.GONE : View.VISIBLE);
        binding.subtitle.setVisibility(MainApp.isMobile() ? View.GONE : View.VISIBLE);
        binding.fullScreen.setVisibility(MainApp.isMobile() ? View.VISIBLE : View.INVISIBLE);
        binding.speed.setVisibility(MainApp.isMobile() ? View.GONE : MainApp.speedControlEnabled ? View.VISIBLE : View.GONE);
        
        // This window is the click and key listener for all these views; onClick and onKey tell
        // them apart by identity.
        ViewListeners.bindClickAndKeyListeners(this, 
            binding.quality, binding.subtitle, binding.speed, 
            binding.voiceLeft, binding.voiceRight, 
            binding.collectPort, binding.chooseEpisode, 
            binding.chooseSubtitles, binding.chooseSound);
        
        ViewListeners.setClickListeners(this, 
            binding.scaleMode, binding.fullScreen, 
            rootView);
        
        ViewListeners.bindAllListeners(this, 
            binding.play, binding.playYtb, 
            binding.prevEpisode, binding.prevEpisodeYtb, 
            binding.nextEpisode, binding.nextEpisodeYtb, 
            binding.backButton);
        
        binding.buttonWrapperYoutube.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        // Order matters: updateVolumeIcons lights entries from index 0 upward.
        volumeIcons = new ImageView[]{binding.voice1, binding.voice2, binding.voice3, binding.voice4, binding.voice5, binding.voice6, binding.voice7, binding.voice8, binding.voice9, binding.voice10};
        binding.voice.setVisibility(View.GONE);
        if (MainApp.volumeBarEnabled) {
            binding.voice.setVisibility(View.VISIBLE);
            autoHideDelay = 8000;
        }
        if (!MainApp.isMobile()) {
            binding.backButton.setBackground(context.getResources().getDrawable(com.example.x5web.R.drawable.ic_back));
        }
        setupRecycler();
        updateSeekIcons();
        // The content view is set only after its children are configured. Since rootView is also a
        // click target, onClick's getContentView() check makes a tap on the background dismiss the
        // window.
        setContentView(rootView);
        initAnimations();
    }

    /**
     * Both are 250 ms accelerating scales: enlarge to 110%, shrink by 0.90909.
     */
    public final void initAnimations() {
        enlargeAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 0.5f, 0.5f);
        enlargeAnim.setDuration(250);
        enlargeAnim.setInterpolator(new AccelerateInterpolator());
        enlargeAnim.setFillAfter(true);
        shrinkAnim = new ScaleAnimation(1.0f, 0.90909f, 1.0f, 0.90909f, 0.5f, 0.5f);
        shrinkAnim.setDuration(250);
        shrinkAnim.setInterpolator(new AccelerateInterpolator());
        enlargeAnim.setFillAfter(true);
    }

    public final void updateSeekIcons() {
        updatePlayIcon();
        binding.nextEpisode.setImageDrawable(BitmapSaver.getDrawable(context, R.drawable.ic_seek_forward, R.dimen.dimen_44dp_sw_320_dp));
        binding.nextEpisodeYtb.setImageDrawable(BitmapSaver.getDrawableWithSize(context, R.drawable.ic_seek_forward, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
        binding.prevEpisode.setImageDrawable(BitmapSaver.getDrawableWithSize(context, R.drawable.ic_seek_back, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
        binding.prevEpisodeYtb.setImageDrawable(BitmapSaver.getDrawableWithSize(context, R.drawable.ic_seek_back, R.dimen.dimen_44dp_sw_320_dp, R.dimen.dimen_44dp_sw_320_dp));
    }

    /**
     * Everything here depends on the static dividerEnabled. A fully transparent divider 6dp wide
     * and 2 px high spaces the items, and the key dispatcher and the callback's adapter are
     * attached; a null adapter leaves the list without one. The callback is used without a null
     * check here.
     */
    public final void setupRecycler() {
        if (!dividerEnabled) {
            return;
        }
        // 0 selects horizontal orientation.
        DividerItemDecoration divider = new DividerItemDecoration(context, 0);
        Bitmap dividerBitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp), 2, Bitmap.Config.ARGB_4444);
        BitmapDrawable dividerDrawable = new BitmapDrawable(dividerBitmap);
        dividerDrawable.setAlpha(0);
        dividerDrawable.setBounds(0, 0, dividerBitmap.getWidth(), dividerBitmap.getHeight());
        divider.setDrawable(dividerDrawable);
        binding.bottomList.addItemDecoration(divider);
        binding.bottomList.setKeyEventDispatcher(keyScrollListener);
        RecyclerView.Adapter adapter = callback.getEpisodeAdapter();
        this.adapter = adapter;
        if (adapter != null) {
            binding.bottomList.setAdapter(adapter);
        }
    }

    public boolean isExtraShown() {
        return extraShown;
    }

    /** Whether the list along the bottom (episodes or recommendations) is open. */
    public boolean isListShowing() {
        return binding.bottomList.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns early without a cover URL. When the stored config has pause ads and a callback
     * exists, only the callback is told and no image loads; otherwise the cover view is shown and
     * Picasso loads the URL into it. videoInfo is read here, so this depends on setCover having
     * stored it with coverUrl.
     */
    public final void showCoverImage() {
        if (TextUtils.isEmpty(coverUrl) || binding.ad == null) {
            return;
        }
        if (videoInfo.hasPauseAds() && callback != null) {
            callback.onCoverShown();
            return;
        }
        if (binding.ad.getVisibility() != View.VISIBLE) {
            binding.ad.setVisibility(View.VISIBLE);
        }
        Picasso.with(context).load(coverUrl).into(binding.ad);
    }

    /**
     * Same icon rules as togglePlayPause, but chosen from the player's current state rather than
     * flipping it.
     */
    public final void updatePlayIcon() {
        int iconRes;
        if (player.isPlaying()) {
            iconRes = R.drawable.ic_pause_v2;
            if (!MainApp.isMobile()) {
                binding.play.setImageDrawable(BitmapSaver.getDrawable(context, iconRes, R.dimen.dimen_44dp_sw_320_dp));
            } else {
                binding.play.setImageResource(R.drawable.ic_pause_v3);
            }
        } else {
            iconRes = R.drawable.ic_play_v2;
            if (!MainApp.isMobile()) {
                binding.play.setImageDrawable(BitmapSaver.getDrawable(context, iconRes, R.dimen.dimen_44dp_sw_320_dp));
            } else {
                binding.play.setImageResource(R.drawable.ic_play_v3);
            }
        }
        binding.playYtb.setImageDrawable(BitmapSaver.getDrawable(context, iconRes, R.dimen.dimen_44dp_sw_320_dp));
    }

    public void clearCoverBackground() {
        binding.rootView.setBackground(null);
    }

    /**
     * Seeks at once, unlike seekRelative. Nothing happens when offset is 0, when the player is
     * paused, or when the direction is not allowed: offset -5,000 with canSeekBackward false
     * returns, while offset 5,000 with canSeekForward true seeks to position + 5,000 without
     * clamping.
     */
    public final void seekByOffset(int offset) {
        if (offset == 0 || !player.isPlaying()) {
            return;
        }
        int currentTime = player.getCurrentPosition() + offset;
        if ((offset >= 0 || !player.canSeekBackward()) && (offset <= 0 || !player.canSeekForward())) {
            return;
        }
        player.seekTo(currentTime);
    }

    /**
     * Stores the cover only when the config has pause ads or a non-empty stop picture, and only
     * when the cover view exists; otherwise the earlier values stay. The url argument is stored,
     * not the stop picture.
     */
    public void setCover(String url, AdConfig adConfig) {
        if (!adConfig.hasPauseAds()) {
            if (TextUtils.isEmpty(adConfig.getStopPic())) {
                return;
            }
        }
        if (binding.ad == null) {
            return;
        }
        videoInfo = adConfig;
        coverUrl = url;
    }

    /**
     * Stops the progress loop; the next showAtLocation posts it again.
     */
    @Override
    public void dismiss() {
        handler.removeCallbacks(progressUpdater);
        super.dismiss();
    }

    /**
     * Only the icon changes; neither the collected field nor the callback is touched.
     */
    public void updateCollectIcon(boolean z) {
        ImageView imageView = binding.collectPort;
        if (imageView != null) {
            imageView.setImageDrawable(z ? context.getResources().getDrawable(R.drawable.icon_live_collected) : context.getResources().getDrawable(R.drawable.icon_live_collect));
        }
    }

    /**
     * Builds a pending seek without moving the player. The first step captures the current
     * position; later steps add to seekTarget. The player moves only on key up
     * or touch release. Example: duration 600,000 ms and target 150,000 ms put the bar at 250.
     */
    public void seekRelative(int deltaMs) {
        if (!seeking) {
            seekTarget = player.getCurrentPosition();
        }
        // Setting seeking here also stops syncProgress and the progress loop's refresh, so the bar
        // stays at the pending target. This happens even when duration is unknown and no step is
        // applied.
        seeking = true;
        if (duration <= 0) {
            return;
        }
        seekTarget += deltaMs;
        // Example: position 2,000 with a -3,000 step gives -1,000, stored as 0.
        if (seekTarget < 0) {
            seekTarget = 0;
        } else if (seekTarget > duration) {
            seekTarget = duration;
        }
        // Float math keeps seekTarget × 1000 from overflowing int; the cast truncates.
        long progress = (long) ((((1.0f * seekTarget) * 1000.0f) / duration));
        binding.seekBar.setProgress((int) progress);
    }

    public void setEnlargeIcon(int iconRes) {
        enlargeIconRes = iconRes;
    }

    /**
     * Consulted in onKey only for media play, pause and play-pause keys.
     */
    public void setKeyListener(View.OnKeyListener listener) {
        this.keyListener = listener;
    }

    public void setFocusTarget(FocusTarget target) {
        this.focusTarget = target;
    }

    /**
     * Unlike the collectPort click, this does not notify the callback.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
        updateCollectIcon(collected);
    }

    public void setControlsEnabled(boolean enabled) {
        this.controlsEnabled = enabled;
    }

    /**
     * Restarts the countdown from the full delay on each call, so repeated input keeps the overlay
     * open.
     */
    @Override
    public void scheduleAutoDismiss() {
        if (!autoHide) {
            return;
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, autoHideDelay);
    }

    /**
     * Returns 0 and leaves the views alone with no player or while a seek is pending. Otherwise it
     * refreshes when MainApp.alwaysSyncProgress is set, when playing, or when both time labels
     * still read 00:00:00, so a paused video still gets its times. Returns the position from
     * updateProgress, or 0.
     */
    public int syncProgress() {
        if (player == null) {
            return 0;
        }
        if (seeking) {
            return 0;
        }
        if (MainApp.alwaysSyncProgress) {
            return updateProgress();
        }
        if (player.isPlaying()) {
            return updateProgress();
        }
        if ("00:00:00".equals(binding.currentTime.getText().toString()) && "00:00:00".equals(binding.duration.getText().toString())) {
            return updateProgress();
        }
        return 0;
    }

    /**
     * Does not cancel a timer already posted; only later scheduleAutoDismiss calls and the next
     * show honour the new value.
     */
    @Override
    public void setAutoDismiss(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setShrinkIcon(int iconRes) {
        this.shrinkIconRes = iconRes;
    }

    public void setExtraVisible(boolean visible) {
        if (visible) {
            showExtraView();
        } else {
            hideExtraView();
        }
    }

    /**
     * A null title leaves the old text. subTitle must be non-null; an empty one gives just the
     * title, while "Movie" and "EP2" give "Movie - EP2".
     */
    public void setTitle(String title, String subTitle) {
        if (title == null) {
            return;
        }
        binding.title.setText(StringBuilderFactory.create(title).append(subTitle.isEmpty() ? "" : " - " + subTitle).toString());
    }

    /**
     * Dispatches on view identity. Step-seek clicks only restart the hide timer and notify the
     * callback, because the stepping itself comes from repeatTouchListener. The quality, subtitle
     * and chooseSubtitles, chooseEpisode and chooseSound views go to the forwarding helpers above.
     */
    @Override
    public void onClick(View v) {
        PlayerCallback callback;
        if (v == binding.play || v == binding.playYtb) {
            togglePlayPause();
        } else if (v == binding.prevEpisode || v == binding.prevEpisodeYtb) {
            scheduleAutoDismiss();
            callback = this.callback;
            if (callback != null) {
                callback.onSeekBack();
            }
        } else if (v == binding.nextEpisode || v == binding.nextEpisodeYtb) {
            scheduleAutoDismiss();
            callback = this.callback;
            if (callback != null) {
                callback.onSeekForward();
            }
        } else if (v == getContentView()) {
            dismiss();
        } else if (v == binding.quality) {
            onPrevClicked();
        } else if (v == binding.subtitle || v == binding.chooseSubtitles) {
            onNextClicked();
        } else if (v == binding.scaleMode) {
            scheduleAutoDismiss();
            updateTitle();
        } else if (v == binding.fullScreen) {
            this.callback.onFullscreenToggle();
        } else if (v == binding.backButton) {
            if (this.callback == null) {
                return;
            }
            // On mobile with the extra controls shown, back leaves fullscreen instead of going
            // back.
            if (MainApp.isMobile() && extraShown) {
                this.callback.onFullscreenToggle();
            } else {
                this.callback.onBackPressed();
            }
        } else if (v == binding.speed) {
            onSpeedClicked();
        } else if (v == binding.voiceLeft) {
            adjustVolume(-1);
        } else if (v == binding.voiceRight) {
            adjustVolume(1);
        } else if (v == binding.collectPort) {
            // The state flips before notifying, so the callback receives the new value.
            collected = !collected;
            updateCollectIcon(collected);
            callback = this.callback;
            if (callback != null) {
                callback.onCollectToggled(collected);
            }
        } else if (v == binding.chooseEpisode) {
            onShareClicked();
        } else if (v == binding.chooseSound) {
            onMoreClicked();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this sizing run only on the first layout pass, so later size
        // changes keep the first height; e.g. a 720 px root gives a 216 px list.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ViewGroup.LayoutParams layoutParams = binding.bottomList.getLayoutParams();
        telephonyManager.getPhoneType();
        // The bottom list takes 30% of the window height.
        layoutParams.height = (int) (rootView.getMeasuredHeight() * 0.3d);
        binding.bottomList.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            View.OnKeyListener onKeyListener = this.keyListener;
            if (onKeyListener != null && onKeyListener.onKey(v, keyCode, event)) {
                return true;
            }
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (v == binding.seekBar || v == binding.play || v == binding.playYtb) {
            scheduleAutoDismiss();
        } else if (v.isClickable() && KeyEventHelper.isEnterEvent(event)) {
            v.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        targetPosition = (int) (((progress * 1.0f) / 1000.0f) * duration);
        if (binding.currentTime != null) {
            binding.currentTime.setText(TimeFormatter.format(targetPosition));
        }
        if (binding.currentTimeYtb != null) {
            binding.currentTimeYtb.setText(TimeFormatter.format(targetPosition));
        }
        progressChanging = true;
        scheduleAutoDismiss();
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 1000);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks a drag so syncProgress leaves the bar alone.
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seeking is cleared first so the following syncProgress refreshes the bar after the seek;
        // without a known duration nothing is committed.
        seeking = false;
        if (duration > 0) {
            player.seekTo((int) targetPosition);
            syncProgress();
        }
    }

    public void setPlayer(PlaybackController controller) {
        // Swapping the player does not restart the progress loop or refresh the icons.
        this.player = controller;
    }

    /**
     * Shows at the top of the callback's anchor view at offset 0,0; does nothing without a
     * callback or anchor.
     */
    public void showAtAnchor() {
        if (callback == null) {
            return;
        }
        if (callback.getAnchorView() == null) {
            return;
        }
        showAtLocation(callback.getAnchorView(), Gravity.TOP, 0, 0);
    }

    public void showExtraView() {
        View view;
        if (binding != null && (view = binding.speedUpPlayFlag) != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (binding.bottomList.getVisibility() == View.VISIBLE) {
            binding.bottomList.setVisibility(View.GONE);
        }
        if (callback != null && callback.getVideoTitle() != null) {
            binding.quality.setText(callback.getVideoTitle());
        }
        if (callback != null && callback.getProgramName() != null) {
            binding.scaleMode.setText(callback.getProgramName());
        }
        if (callback != null && callback.getSpeedText() != null) {
            String speedText = String.format(context.getString(R.string.speed_splicing), callback.getSpeedText());
            // Mobile shows the raw speed text with an X appended; otherwise it goes through the
            // speed_splicing format string.
            binding.speed.setText(MainApp.isMobile() ? callback.getSpeedText() + "X" : speedText);
        }
        syncProgress();
        handler.post(progressUpdater);
        if (autoHide) {
            scheduleAutoDismiss();
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        // A set focusTarget wins once and is cleared, so later shows fall back to the play button
        // of the current set.
        if (focusTarget != null) {
            if (focusTarget == FocusTarget.SEEK_BAR) {
                binding.seekBar.requestFocus();
            }
            focusTarget = null;
        } else {
            (fullscreen ? binding.playYtb : binding.play).requestFocus();
        }
        updatePlayIcon();
    }

    /**
     * Lights the first level bars, e.g. 4 makes indices 0 to 3 blue and 4 to 9 dim; 0 or below
     * dims all of them and above 10 lights all of them.
     */
    public void updateVolumeIcons(int level) {
        int i = 0;
        if (level <= 0) {
            for (ImageView imageView : volumeIcons) {
                imageView.setImageResource(R.drawable.menu_voice_outuse);
            }
        } else if (level > 0 && level <= 10) {
            while (i < 10) {
                if (i < level) {
                    volumeIcons[i].setImageResource(R.drawable.menu_voice_inuse_blue);
                } else {
                    volumeIcons[i].setImageResource(R.drawable.menu_voice_outuse);
                }
                i++;
            }
        } else {
            for (ImageView imageView2 : volumeIcons) {
                imageView2.setImageResource(R.drawable.menu_voice_inuse_blue);
            }
        }
    }

    /**
     * Shows or hides the extra buttons together; subtitle stays hidden either way.
     */
    public void setExtraControls(boolean visible) {
        extraShown = visible;
        binding.quality.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.scaleMode.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.chooseEpisode.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.chooseSubtitles.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.chooseSound.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.speed.setVisibility(extraShown ? View.VISIBLE : View.GONE);
        binding.subtitle.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host; most call sites check it for null first.
     */
    public interface PlayerCallback {
        void onBackPressed();
        void onMoreClicked();
        void onExtraChanged(boolean z);
        void onPrevClicked();
        void onFullscreenToggle();
        void onSpeedClicked();
        void onNextClicked();
        RecyclerView.Adapter getEpisodeAdapter();
        View getAnchorView();
        String getSubtitle();
        String getVideoTitle();
        String getSpeedText();
        String getProgramName();
        void onCoverShown();
        void onCollectToggled(boolean z);
        void onSeekForward();
        void onSeekBack();
    }

    /**
     * Turns a press into an onRepeat posted with no delay, then one every repeatDelay ms until
     * release. A down cancels any earlier loop, calls onPressDown and posts a fresh runnable; an
     * up or cancel stops it and calls onPressUp. Returning false leaves the view its normal touch
     * handling, so clicks still fire.
     */
    public abstract static class RepeatTouchListener implements View.OnTouchListener {
        public int repeatDelay = 50;
        public Runnable repeatRunnable;
        public final Handler repeatHandler = new Handler(Looper.getMainLooper());

        public void onPressDown(View view) {
        }

        public abstract void onPressUp(View view);

        public abstract void onRepeat(View view);

        public RepeatTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // 0 is ACTION_DOWN; the 1 and 3 below are ACTION_UP and ACTION_CANCEL.
            if (action == 0) {
                repeatHandler.removeCallbacks(repeatRunnable);
                onPressDown(view);
                repeatRunnable = new Runnable() {
                    @Override
                    public void run() {
                        RepeatTouchListener.this.onRepeat(view);
                        // The runnable reposts itself, so repeats continue until an up or cancel
                        // removes it.
                        repeatHandler.postDelayed(this, repeatDelay);
                    }
                };
                repeatHandler.post(repeatRunnable);
            } else if (action == 1 || action == 3) {
                repeatHandler.removeCallbacks(repeatRunnable);
                onPressUp(view);
            }
            return false;
        }
    }
}
