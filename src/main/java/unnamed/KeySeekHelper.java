package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seeking with the remote's left and right keys or a sideways drag. While a key is held or the
 * finger moves, the offset from where the seek started grows and is reported; letting go reports
 * the final offset, in milliseconds.
 */
public class KeySeekHelper {
    public interface Listener {
        void onSeeking(int offset);

        void onSeekFinished(int offset);
    }

    /** Pixels of drag per seek step. */
    public static final int DRAG_PIXELS_PER_STEP = 20;

    public final Listener listener;
    public final int step;
    public int offset;
    public boolean seeking;
    public float downX;

    public KeySeekHelper(Listener listener, int step) {
        this.listener = listener;
        this.step = step > 0 ? step : 10000;
    }

    /** Handles DPAD left and right; true when the key was used for seeking. */
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            seeking = true;
            offset += direction * step;
            listener.onSeeking(offset);
        } else if (event.getAction() == KeyEvent.ACTION_UP && seeking) {
            finish();
        }
        return true;
    }

    /** Handles a sideways drag; true while the touch is being used for seeking. */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offset = 0;
                seeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((event.getX() - downX) / DRAG_PIXELS_PER_STEP);
                if (steps != 0 || seeking) {
                    seeking = true;
                    offset = steps * step;
                    listener.onSeeking(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean used = seeking;
                if (seeking) {
                    finish();
                }
                return used;
            default:
                return false;
        }
    }

    public final void finish() {
        int done = offset;
        offset = 0;
        seeking = false;
        listener.onSeekFinished(done);
    }
}
