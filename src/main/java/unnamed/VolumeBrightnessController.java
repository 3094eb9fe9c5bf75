/*
 * Turns vertical swipes on an activity into volume or brightness changes and shows the new level
 * in a text overlay added through WindowManager. onTouch saves the start point and current volume
 * on ACTION_DOWN. Each steep ACTION_MOVE sends the total vertical distance to adjustVolume or
 * adjustBrightness, chosen by which half of the screen the touch began in. gestureMode keeps a
 * gesture on the first kind of change it made until the next ACTION_DOWN. showOverlay adds the
 * hint view if needed and schedules hideOverlayTask to remove it; dismiss removes it at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

public class VolumeBrightnessController {

    public WindowManager windowManager;

    /**
     * Values of gestureMode: none yet, volume claimed, or brightness claimed.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_VOLUME = 1;
    public static final int MODE_BRIGHTNESS = 2;
    public boolean volumeEnabled = true;
    public int gestureMode = MODE_NONE;
    public float lastX;
    public float lastY;
    /**
     * True until readSystemBrightness runs, so the first brightness gesture starts from the system
     * brightness setting.
     */
    public boolean brightnessNotSaved = true;
    /**
     * The shorter screen side in pixels; both adjustments divide the drag by it.
     */
    public int screenMinSize;
    public int maxVolume;
    /**
     * Stream volume at ACTION_DOWN; each move sets the volume from this base plus the total drag,
     * not from the last move.
     */
    public float startVolume;
    public TextView hintView;
    /**
     * Scales the overlay text size and its top offset.
     */
    public float scale = 1.0f;

    public String volumeLabel;
    public String brightnessLabel;
    public Activity activity;
    public AudioManager audioManager;

    public DisplayMetrics displayMetrics;

    public VolumeBrightnessController(Activity context, String volumeLabel, String brightnessLabel) {
        activity = context;
        this.volumeLabel = volumeLabel;
        this.brightnessLabel = brightnessLabel;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenMinSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initOverlayText();
    }

    public final void adjustBrightness(float y) {
        // Does nothing while a volume gesture holds the mode.
        if (gestureMode != MODE_NONE && gestureMode != MODE_BRIGHTNESS) {
            return;
        }

        if (brightnessNotSaved) {
            readSystemBrightness();
        }

        gestureMode = MODE_BRIGHTNESS;
        // With screenMinSize 1080, y = -540 (dragged up 540 px) gives 0.035, added to the window's
        // current brightness on this call.
        float newBrightness = -y / screenMinSize * 0.07f;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamped to the range 0.01 to 1.0.
        lp.screenBrightness = Math.min(Math.max(lp.screenBrightness + newBrightness, 0.01f), 1.0f);
        activity.getWindow().setAttributes(lp);
        // Shown on a 0 to 15 scale: 1.0 shows 15, 0.5 shows 8 after rounding 7.5.
        showOverlay(brightnessLabel + "\u00a0" + Math.round(lp.screenBrightness * 15), 1000);
    }

    public final void adjustVolume(float y) {
        if (gestureMode != MODE_NONE && gestureMode != MODE_VOLUME) {
            return;
        }
        // With maxVolume 15 and screenMinSize 1080, y = -540 gives -(int)(-7.5) = 7. The cast
        // truncates toward zero, so drags shorter than 72 px here give 0.
        int delta = -(int) (y / screenMinSize * maxVolume);
        // Base plus delta, clamped to 0..maxVolume; e.g. start 10 plus 7 gives 15.
        int newVolume = (int) Math.min(Math.max(startVolume + delta, 0.0f), maxVolume);
        // Volume is written and the mode claimed only once the drag reaches a whole step; smaller
        // moves change nothing.
        if (delta != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
            gestureMode = MODE_VOLUME;
            showOverlay(volumeLabel + "\u00a0" + Integer.toString(newVolume), 1000);
        }
    }

    public boolean onTouch(MotionEvent event) {
        float deltaX = event.getRawX() - lastX;
        float deltaY = event.getRawY() - lastY;
        // A purely vertical move has deltaX 0 and ratio Infinity, which passes the check below; no
        // movement at all gives NaN, which fails it.
        float ratio = Math.abs(deltaY / deltaX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the mode and takes the current volume as this gesture's
                // base.
                gestureMode = MODE_NONE;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                // Only moves more than twice as vertical as horizontal adjust anything.
                if (ratio > 2.0f) {
                    // With volumeEnabled true, a start right of centre adjusts volume and left of
                    // centre adjusts brightness, and a start exactly at centre matches neither;
                    // with it false, every steep move adjusts volume.
                    if (!volumeEnabled || lastX > displayMetrics.widthPixels / 2) {
                        adjustVolume(deltaY);
                    }
                    if (volumeEnabled && lastX < displayMetrics.widthPixels / 2) {
                        adjustBrightness(deltaY);
                    }
                }
                // The last position is kept, so moves are measured from where the gesture started
                return true;

            default:
                return true;
        }

        // Reached only for ACTION_DOWN and ACTION_UP; the point stored on UP is replaced on the
        // next DOWN before any move uses it.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    public final void readSystemBrightness() {
        // Used when the setting cannot be read.
        float result = .01f;
        try {
            int value = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // The system setting runs 0 to 255; e.g. 128 gives about 0.502.
            result = value / 255.0f;
        } catch (Settings.SettingNotFoundException exception) {
            exception.printStackTrace();
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = result;
        activity.getWindow().setAttributes(lp);
        // Once cleared, later gestures start from the window's own brightness; nothing in this
        // class sets it back to true.
        brightnessNotSaved = false;
    }

    /**
     * One shared object, so removeCallbacks in showOverlay cancels the hide posted by the previous
     * call.
     */
    public Runnable hideOverlayTask = this::hideOverlay;

    public final void initOverlayText() {
        String color = "#77000000";
        int r = Color.parseColor(color);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(r);
        gd.setCornerRadius(4);
        gd.setStroke(5, r);
        hintView = new TextView(activity);
        hintView.setBackground(gd);
        hintView.setFocusable(false);
        hintView.setGravity(Gravity.CENTER);
        hintView.setMaxLines(1);
        hintView.setSingleLine(true);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f * scale);
    }

    public final void dismiss() {
        hideOverlay();
    }

    public final void hideOverlay() {
        if(windowManager == null) {return;}
        // A non-null parent means the view is currently added to the window manager.
        if (hintView != null && hintView.getParent() != null) {
            try {
                windowManager.removeView(hintView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showOverlay(String msg, int duration) {
        // When the activity is finishing or destroyed, the overlay is removed instead of shown.
        if (activity.isDestroyed() || activity.isFinishing()) {
            hideOverlay();
            return;
        }
        hintView.setText(msg);
        // The view is added only when detached; later calls just change its text.
        if (hintView.getParent() == null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Offset 20 * scale pixels below the top edge.
            int topPadding = (int) (20 * scale);
            lp.y = topPadding;
            // These flags let touches pass through to the activity and keep the overlay from
            // taking focus.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            try {
                windowManager.addView(hintView, lp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Each call cancels the pending hide and starts a new one, so the overlay goes duration ms
        // after the last update; e.g. updates at 0 and 600 ms with 1000 hide it at 1600 ms.
        hintView.removeCallbacks(hideOverlayTask);
        hintView.postDelayed(hideOverlayTask, duration);
    }

}
