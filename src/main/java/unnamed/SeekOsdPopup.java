/*
 * Draws a centred popup that shows the seek offset and a direction icon while the player is being
 * fast-forwarded or rewound. Callers turn on seeking and set the base, minimum and maximum
 * positions in SeekState; onKeyEvent steps by 30 seconds per key and onSeekDrag maps horizontal
 * finger travel to time, both clamping the target to the limits and showing its distance from the
 * base. Showing the popup schedules a hide on a handler shared by all instances, and dismissing
 * clears the per-gesture fields so the next gesture starts again from the base.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.util.Locale;

/**
 * 播放页面进度条快进快退OSD显示封装
 */

public class SeekOsdPopup extends SafePopupWindow {

    /**
     * Created once by the first instance in initViews and then shared, so every popup posts its
     * hide task to the same thread.
     */
    public static Handler handler;
    public TextView timeView;
    public ImageView iconView;
    /**
     * Set only at the end of initViews; both show methods do nothing until then.
     */
    public boolean ready = false;
    public boolean autoHide = true;
    public static final int SEEK_STEP_MS = 30000; // 30秒
    public static final int AUTO_HIDE_DELAY_MS = 2000; // 2秒后自动隐藏
    public boolean seeking = false;
    public SeekState state = new SeekState();
    /**
     * Posted by the show methods after AUTO_HIDE_DELAY_MS; dismiss then also resets the gesture
     * state.
     */
    public Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    public Context context;

    public SeekOsdPopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public void setBasePosition(long basePosition) {
        if (state == null) {
            return;
        }
        state.basePosition = basePosition;
    }

    public void setMinPosition(long minPosition) {
        if (state == null) {
            return;
        }
        state.minPosition = minPosition;
    }

    public void setMaxPosition(long maxPosition) {
        if (state == null) {
            return;
        }
        state.maxPosition = maxPosition;
    }


    /**
     * Clears only the per-gesture fields and keeps base, minimum and maximum; a zero
     * gestureStartTime or touchStartX is what marks the next key or drag as a new gesture.
     */
    public final void resetState() {
        if (state == null) {
            return;
        }
        state.gestureStartTime = 0;
        state.position = 0;
        state.touchStartX = 0.0f;
    }

    public void setIconResource(int resId) {
        if (iconView == null) {
            return;
        }
        iconView.setImageResource(resId);
    }

    /**
     * Magnitudes under one minute are shown as one minute, and the sign is added separately:
     * -15000 is formatted as 60000 with a "-" prefix.
     */
    public final void showTime(long value, Context context) {
        long showValue = Math.abs(value);
        if (showValue < 60 * 1000) {
            showValue = 60 * 1000; //一直显示到分
        }
        String timeText = AppUtils.formatTimeFull(showValue, true, context.getString(R.string.unit_hour), context.getString(R.string.unit_minute), context.getString(R.string.unit_second),
                true);
        timeView.setText(String.format(Locale.CHINA, "%s%s", value >= 0 ? "" : "-", timeText));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        resetState();
    }

    @Override
    public void setAutoDismiss(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Reads 0 after a reset until the next key or drag event sets it.
     */
    public long getPosition() {
        if (state == null) {
            return 0;
        }
        return state.position;
    }

    /**
     * Returns true when it consumed the event; each event passed in moves one step regardless of
     * its action, and keys other than left and right leave the position unchanged but still update
     * the display.
     */
    public boolean onKeyEvent(KeyEvent event) {
        if (!seeking) {
            return false;
        }
        if (state != null && context != null) {
            if (state.gestureStartTime == 0) {
                // 手势开始
                state.gestureStartTime = System.currentTimeMillis();
                // The first key of a gesture starts from the base, so steps add up from there
                // until dismiss resets the state.
                state.position = state.basePosition;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                // 快退
                state.position -= SEEK_STEP_MS;
                // Clamped: with base 20000 and minimum 0, a left key gives -10000, which becomes
                // 0, showing an offset of -20000.
                if (state.position <= state.minPosition) {
                    state.position = state.minPosition;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 快进
                state.position += SEEK_STEP_MS;
                // With base 100000 and maximum 120000, a right key gives 130000, clamped to
                // 120000, showing an offset of 20000.
                if (state.position >= state.maxPosition) {
                    state.position = state.maxPosition;
                }
            }
            // Left shows the backward icon; any other key shows the forward icon.
            setIconResource(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? R.drawable.osd_backward : R.drawable.osd_forward);
            long deltaMs = state.position - state.basePosition;
            showTime(deltaMs, context);
            return true;
        }
        return false;
    }

    /**
     * Unlike key seeking, the offset is always measured from the first touch of the gesture, not
     * added up step by step.
     */
    public void onSeekDrag(MotionEvent event, float touchX) {
        if (!seeking) {
            return;
        }
        if (context == null) return;
        if (state == null) return;
        if (state.touchStartX == 0)
            state.touchStartX = touchX;
        final float density = context.getResources().getDisplayMetrics().density;
        float deltaX = touchX - state.touchStartX;
        // 1dp 约 8s
        long deltaMs = (long) (deltaX / density * 8_000);
        // The icon follows the raw offset before clamping; zero travel shows the backward icon.
        setIconResource(deltaMs <= 0 ? R.drawable.osd_backward : R.drawable.osd_forward);
        long newPosition = state.basePosition + deltaMs;
        state.position = newPosition;
        // Past a limit both the position and the shown offset are pinned to that limit's distance
        // from the base.
        if (deltaMs > 0 && newPosition > state.maxPosition) {
            deltaMs = state.maxPosition - state.basePosition;
            state.position = state.maxPosition;
        }
        if (deltaMs < 0 && newPosition < state.minPosition) {
            deltaMs = state.minPosition - state.basePosition;
            state.position = state.minPosition;
        }
        showTime(deltaMs, this.context);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravityMode) {
        if (!ready) {
            return;
        }
        // Cancelling the pending hide first makes repeated shows restart the two-second timer.
        handler.removeCallbacks(hideTask);
        super.showAsDropDown(anchor, xoff, yoff, gravityMode);
        if (autoHide) {
            handler.postDelayed(hideTask, AUTO_HIDE_DELAY_MS);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null) {
            return;
        }
        if (!ready) {
            return;
        }
        handler.removeCallbacks(hideTask);
        super.showAtLocation(parent, gravity, x, y);
        if (autoHide) {
            handler.postDelayed(hideTask, AUTO_HIDE_DELAY_MS);
        }
    }

    /**
     * Replaces the time text without changing the icon; a null message is ignored.
     */
    public void setMessage(String message) {
        if (timeView != null && message != null) {
            timeView.setText(message);
        }
    }

    /**
     * Must run before either show method, since it creates the shared handler and sets ready.
     */
    public final void initViews() {
        if (handler == null) {
            handler = new Handler();
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // The square popup is 144 dp per side, e.g. 288 px at density 2.
        final int sizePx = (int) (72 * 2 * density);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));

        ViewGroup container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.TRUE);

        iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        final int SS = (int) (48 * density);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout
                .LayoutParams(SS, SS);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);

        timeView = new TextView(context);
        timeView.setTextSize(TypedValue
                .COMPLEX_UNIT_SP, 16);
        timeView.setTextColor(Color.WHITE);
        timeView.setSingleLine(true);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The time text is placed under the icon by its generated id, so the id must be set before
        // this rule is added.
        timeParams.addRule(RelativeLayout.BELOW, iconView.getId());
        timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        // The same 6 dp value is used for the gap under the icon and for the background's corner
        // radius.
        final float radii = 6 * density;
        timeParams.topMargin = (int) radii;

        container.addView(timeView, timeParams);
        container.addView(iconView, iconParams);

        layout.addView(container, containerParams);

        // The background is a semi-transparent black rounded square drawn once into a bitmap the
        // size of the popup.
        final Bitmap output = Bitmap.createBitmap(sizePx, sizePx, Bitmap
                .Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#CC000000"));
        final RectF rectF = new RectF(0, 0, output.getWidth(), output
                .getHeight());
        canvas.drawRoundRect(rectF, radii, radii, paint);
        Drawable bitmapDrawable = new BitmapDrawable(output);
        bitmapDrawable.setBounds(0, 0, output.getWidth(), output.getHeight());
        // The popup is sized to match the background bitmap.
        setWidth(sizePx);
        setHeight(sizePx);
        setBackgroundDrawable(bitmapDrawable);
        setContentView(layout);
        ready = true;
    }

    /**
     * Holds positions in milliseconds; every field starts at zero, so until setMaxPosition is
     * called a right seek clamps to 0.
     */
    public static class SeekState {
        public long minPosition = 0;
        public long maxPosition = 0;
        public long basePosition = 0;
        public long gestureStartTime = 0;
        public long position = 0;
        public float touchStartX = 0.0f;
    }
}
