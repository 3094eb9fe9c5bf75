package unnamed;

/**
 * A message from the player to its listener.
 */
public class MessageEvent {
}
