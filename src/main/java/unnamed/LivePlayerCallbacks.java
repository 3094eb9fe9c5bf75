package unnamed;

/**
 * What a live player screen is told about its player besides the player's own listeners.
 */
public class LivePlayerCallbacks {

    public interface Listener {
        /**
         * The player reported a stall; the screen gives it a moment and then treats it as an
         * error.
         */
        void onPrepared(Object player);
    }
}
