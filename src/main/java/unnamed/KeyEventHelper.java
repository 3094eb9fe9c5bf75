/*
 * Static helpers for Android key handling. isEnterKey tests only a key code; every other method
 * also requires the event to be ACTION_DOWN, so key releases never match.
 */
package unnamed;

import android.view.KeyEvent;

public class KeyEventHelper {

    public static final boolean isActionDown(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN;
    }
    public static final boolean isEnterKey(int keyCode) {
        // The D-pad centre button and the Enter key both count as the confirm key.
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    public static final boolean isEnterEvent(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && isEnterKey(event.getKeyCode());
    }

    /**
     * The key code comes from the parameter, not from event.getKeyCode(), here and in the four
     * direction methods, so it must be the code that belongs to event.
     */
    public static final boolean isBackKey(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && isActionDown(event);
    }

    public static boolean isDownKey(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }
    public static boolean isUpKey(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP;
    }
    public static boolean isLeftKey(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
    }
    public static boolean isRightKey(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }
}
