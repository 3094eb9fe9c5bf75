/*
 * Shows a focusable, full-width seek bar popup for an EPG programme, with the player's current
 * time and duration. While it is shown, a Timer refreshes the bar from the player each second,
 * except after a left or right key press marks the user as seeking. User moves are debounced: 1500
 * ms after the last change, the player seeks to the same fraction of its duration. Call setPlayer
 * before showing, because every update and seek returns early while the player is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.databinding.LayoutReviewSeekBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class EpgSeekPopup extends SafePopupWindow implements SeekBar.OnSeekBarChangeListener {

    public LayoutReviewSeekBinding binding;
    public Context context;
    public EpgItemInfo epgItem;
    public PlayerControl player;
    public View.OnKeyListener userKeyListener;

    public Timer timer;

    public EpgSeekPopup(Context context) {
        super(context);
        this.context = context;
        initView();
        setAutoDismiss(true);
        // Closes after 10000 ms (10 s) without input. Key and user progress events restart that
        // countdown.
        setDismissDelay(10000L);
    }

    @Override
    public void onShown() {
        // init data
        userSeeking = false;
        // Both calls do nothing while player is null, so the bar and labels keep their earlier
        // values.
        updateProgress();
        updateDuration();

        // The refresh timer exists only between onShown and dismiss, which cancels it.
        startTimer();

        binding.tvVideoInfo.setSelected(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        binding.tvVideoInfo.setSelected(false);

        cancelTimer();
    }

    private void initView() {
        if(context == null)
            return;

        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = LayoutReviewSeekBinding.inflate(LayoutInflater.from(context), null, false);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Seek bar keys go through onKeyEvent, which passes them on to the listener set by
        // setKeyListener.
        binding.seekBar.setOnKeyListener(seekKeyListener);

        View v = binding.getRoot();
        setContentView(v);
    }

    public void setEpgItem(EpgItemInfo epgItem) {
        if(epgItem == null || epgItem.getInfoId() == null || binding == null)
            return;

        // The text is rewritten only when the info id changes; passing the same id again keeps the
        // stored item.
        if(this.epgItem == null || !epgItem.getInfoId().equals(this.epgItem.getInfoId())) {
            this.epgItem = epgItem;
            String programName = epgItem.getProgramNameForLang(MainApp.getLanguageId());
            binding.tvVideoInfo.setText(String.format(Locale.CHINA, "%s %s", epgItem.getPlayTime(), programName));
        }
    }

    public void setKeyListener(View.OnKeyListener l) {
        userKeyListener = l;
    }

    public void setPlayer(PlayerControl player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
            pendingSeek = progress;

            // Removing before posting keeps one pending seek: changes at 0 and 1000 ms give a
            // single seek at 2500 ms.
            binding.seekBar.removeCallbacks(updateRunnable);
            binding.seekBar.postDelayed(updateRunnable, REFRESH_DELAY_MS);
        }

        // force is true, so the time label follows the bar position, not the player.
        updateTimeText(progress, true);
        updateDuration();
        if(fromUser)
            scheduleAutoDismiss();
    }

    public final static int REFRESH_DELAY_MS = 1500;
    public int pendingSeek = -1;
    /**
     * Field initializers run before the constructor body, so initView already sees both listeners
     * as non-null.
     */
    public Runnable updateRunnable = this::dismissIfShowing;
    public View.OnKeyListener seekKeyListener = this::onKeyEvent;

    public final void dismissIfShowing() {
        if(pendingSeek >= 0 && player != null) {
            try {
                final int duration = player.getDuration();
                // With max 1000, pendingSeek 250 and duration 3600000, pos is 0.25 and the seek
                // target is 900000.
                final float pos = pendingSeek*1.0f/binding.seekBar.getMax();
                player.seekTo((long) (duration * pos));

                // Clearing the flag lets the timer refresh again; if the player throws, the
                // exception is ignored and the flag stays set.
                userSeeking = false;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public final void updateTimeText(int progress, boolean force) {
        if(binding == null || player == null)
            return;

        final int duration = player.getDuration();

        int pos = 0;
        if(force) {
            pos = (int) (1.0f*progress/binding.seekBar.getMax()*duration);
        } else {
            pos = player.getCurrentPosition();
        }
        String time = AppUtils.formatDuration(pos);
        binding.tvCurrentTime.setText(time);
    }

    public final void updateProgress() {
        if(player == null || binding == null || binding.seekBar.getMax() == 0)
            return;

        int pos = player.getCurrentPosition();
        final int duration = player.getDuration();

        // Stops before dividing by a zero or negative duration.
        if(duration <= 0)
            return;

        // This is the same scaling in reverse: position 900000 of 3600000 with max 1000 gives
        // progress 250.
        int progress = (int)(1.0f*pos/duration*binding.seekBar.getMax());
        binding.seekBar.setProgress(progress);
        updateTimeText(progress, false);
    }

    public long lastDuration = 0;
    public final void updateDuration() {
        if(binding == null || player == null) {
            return;
        }
        final int duration = player.getDuration();

        // lastDuration starts at 0, so the label is first written when a nonzero duration appears,
        // and after that only when it changes.
        if(lastDuration != duration) {
            binding.tvDuration.setText(AppUtils.formatDuration(duration));
            lastDuration = duration;
        }
    }

    public final void startTimer() {
        // Cancelling first keeps repeated shows from leaving two timers running.
        cancelTimer();
        timer = new Timer("TimerReview");
        // The task runs on the Timer's own thread, so it posts the refresh to the popup's view; it
        // first runs after 500 ms, then every 1000 ms.
        timer.schedule(new TimerTask() {
            public final void postRefresh() {
                updateProgress();
            }

            @Override
            public void run() {
                if(binding != null && !userSeeking) {
                    binding.getRoot().post(this::postRefresh);
                }
            }
        }, 500, 1000);
    }

    public final void cancelTimer() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean userSeeking = false;

    public View.OnKeyListener getKeyListener() {
        return userKeyListener;
    }

    public final boolean onKeyEvent(View view, int keyCode, KeyEvent event) {
        // Only a left or right key-down sets the flag; every key event restarts the auto-dismiss
        // countdown.
        if((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            userSeeking = true;
        }
        scheduleAutoDismiss();
        // Returning false when no listener consumes the key lets the seek bar handle it itself.
        return userKeyListener != null && userKeyListener.onKey(view, keyCode, event);
    }

    public float getProgressFraction() {
        if(binding != null && binding.seekBar.getMax() != 0) {
            return binding.seekBar.getProgress()*1.0f/binding.seekBar.getMax();
        } else {
            return 0;
        }
    }

    public PlayerControl getPlayer() {
        return player;
    }
}
