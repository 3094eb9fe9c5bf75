/*
 * Shows the live-player control menu as a full-width popup, with either the portrait control block
 * or the full-screen top and bottom bars visible depending on menuType. Button clicks are passed
 * to a PlayerMenuListener, which performs each action. The popup hides itself through
 * hideRunnable, which the shared Handler runs after hideDelayMillis of inactivity. Showing the
 * popup or clicking any control restarts that countdown, and dismiss cancels it. A single tap on
 * the embedded gesture view also closes the menu.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.PlayerMenuContrlPortLiveBinding;
import android.media.ViviTV.view.FrameLayoutDetectionView;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.ArrayList;

import unnamed.VideoPlayUrl;
import unnamed.VideoSource;

public class PlayerMenuPortLivePopup extends SafePopupWindow implements View.OnClickListener, FrameLayoutDetectionView.ActionListener {
    public AudioManager audioManager;
    public Context context;
    public PlayerMenuContrlPortLiveBinding binding;
    public Handler handler;
    public PlayerMenuListener listener;
    public int height = 0;

    public int menuType;
    public int orientation = 0;

    public boolean liveMode;
    /**
     * Idle time in milliseconds before hideRunnable dismisses the popup, so 10000 gives ten
     * seconds after the last show or click.
     */
    public int hideDelayMillis = 10000;
    public ArrayList<VideoPlayUrl> sources;
    /**
     * Changes what the back button does: while true it asks the listener to toggle full screen
     * instead of leaving live playback.
     */
    public boolean playing = false;

    public ArrayList<VideoSource> channels;

    public ArrayList<VideoPlayUrl> getSources() {
        return sources;
    }

    public void setListener(PlayerMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Both the portrait and the full-screen collect icons are updated, so whichever layout becomes
     * visible shows the same state.
     */
    public void setCollected(boolean collect) {
        binding.ivCollectPort.setImageDrawable(collect ? context.getResources().getDrawable(R.drawable.icon_live_collected) : context.getResources().getDrawable(R.drawable.icon_live_collect));

        binding.ivCollect.setImageDrawable(collect ? context.getResources().getDrawable(R.drawable.icon_live_collected) : context.getResources().getDrawable(R.drawable.icon_live_collect));
    }

    /**
     * The width is reset to match the parent on every call, so only the height is really
     * configurable here.
     */
    public void setPopupHeight(int height) {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(height);
    }

    /**
     * The type is stored first so updateMenuVisibility, or the freshly built view, reads the new
     * value.
     */
    public void setMenuType(int type) {
        this.menuType = type;

        if (binding == null) {
            createContentView();
        } else {
            updateMenuVisibility();
        }
    }

    public void setTitleText(String title) {
        MainApp.init(this.context);
        binding.btnSwitchSource.setText(title);
    }

    public void setSubtitleText(String subtitle) {
        binding.tvChannelName.setText(subtitle);
    }

    public void setSources(ArrayList<VideoPlayUrl> sources) {
        this.sources = sources;
    }

    /**
     * The fields are assigned before createContentView because it reads menuType through
     * updateMenuVisibility and needs the context for inflation. MainApp.init runs first so
     * MainApp.chooseSoundEnabled is ready when the view is built.
     */
    public PlayerMenuPortLivePopup(Context context, Handler h, int menuType, boolean playing, PlayerMenuListener listener) {
        MainApp.init(context);
        this.context = context;
        this.handler = h;
        this.menuType = menuType;
        this.playing = playing;
        this.listener = listener;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        createContentView();
    }

    private void createContentView() {

        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PlayerMenuContrlPortLiveBinding.inflate(inflater, null, false);
        View contentView = binding.getRoot();
        setContentView(contentView);

        binding.ivCollect.setOnClickListener(this);
        binding.ivCollectPort.setOnClickListener(this);
        binding.ivFullScreen.setOnClickListener(this);
        binding.ivLiveBack.setOnClickListener(this);

        binding.btnChannel.setOnClickListener(this);
        binding.btnAspectRatio.setOnClickListener(this);
        binding.btnSwitchSource.setOnClickListener(this);
        binding.btnChooseSound.setOnClickListener(this);

        // This flag is read only while the view is built, so a later change has no effect until
        // the view is created again.
        binding.btnChooseSound.setVisibility(MainApp.chooseSoundEnabled ? View.VISIBLE : View.GONE);

        // The video wrapper reports gestures back through the ActionListener callbacks below, for
        // example onSingleTap.
        binding.homeLiveItemVideoViewWrapper.initGestureDetectors(context);
        binding.homeLiveItemVideoViewWrapper.setITFrameLayoutViewAction(this);

        updateMenuVisibility();
    }

    @Override
    public void dismiss() {
        // Removing the pending hide stops a dismiss that was already scheduled from running again
        // after the menu has closed.
        handler.removeCallbacks(hideRunnable);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_collect || id == R.id.iv_collect_port) {
            listener.onCollect();

        } else if (id == R.id.iv_full_screen) {
            listener.onFullScreen();

        } else if (id == R.id.iv_live_back) {
            // When not playing, back leaves the live screen; otherwise it only calls onFullScreen.
            if (!playing) {
                listener.onLiveBack();
            } else {
                listener.onFullScreen();
            }

        } else if (id == R.id.btn_channel) {
            listener.onChannel();

        } else if (id == R.id.btn_aspect_ratio) {
            // The listener receives direction 1, and the button shows whatever label it returns.
            binding.btnAspectRatio.setText(listener.getAspectRatioLabel(1));

        } else if (id == R.id.btn_switch_source) {
            listener.onSwitchSource();

        } else if (id == R.id.btn_choose_sound) {
            listener.onChooseSound();
        }

        // This runs after every click, even an unmatched id. A click at second nine of the
        // countdown pushes hiding to ten seconds after that click.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelayMillis);
    }

    // Hides the menu after a period without interaction
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // With no parent the method returns before scheduling the hide, so no stray dismiss is
        // queued.
        if (parent == null) {
            return;
        }

        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelayMillis);

        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Only types 6 and 2 change anything; any other type leaves the three views as they were.
     */
    public final void updateMenuVisibility() {

        if (this.binding == null) {
            return;
        }

        // Menu type 6 shows the portrait controls, type 2 the full-screen top and bottom bars
        if (menuType == 6) {
            binding.mainPort.setVisibility(View.VISIBLE);
            binding.rlViewTopFull.setVisibility(View.GONE);
            binding.rlViewBottomFull.setVisibility(View.GONE);
        } else if (menuType == 2) {
            binding.mainPort.setVisibility(View.GONE);
            binding.rlViewTopFull.setVisibility(View.VISIBLE);
            binding.rlViewBottomFull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSingleTap() {
        // A tap only closes the menu and never opens it.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Swipes and double taps are accepted from the gesture view but ignored.
     */
    @Override
    public void onSwipeLeft() {
    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onDoubleTap() {
    }

    /**
     * The popup only forwards clicks, so the implementer decides what each menu action does.
     */
    public static interface PlayerMenuListener {
        void onFullScreen();

        void onLiveBack();

        void onCollect();

        void onSwitchSource();

        public void onChannel();

        public String getAspectRatioLabel(int currentAspectRatioDirection);

        public void onChooseSound();
    }
}
