package unnamed;

import android.view.MotionEvent;

/**
 * Told of a long press on the player.
 */
public interface LongPressListener {
    void onLongPress(MotionEvent e);
}
