package unnamed;

/**
 * Small actions on the player's windows.
 */
public final class PlaybackHelper {

    /** Closes the control window if it is showing; a window already gone is ignored. */
    public static void hideWindow(VodControlWindow window) {
        if (window == null || !window.isShowing()) {
            return;
        }
        try {
            window.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
