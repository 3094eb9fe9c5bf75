package unnamed;

/**
 * Receives the player's messages.
 */
public interface MessageListener {
    void onMessage(MessageEvent event);
}
