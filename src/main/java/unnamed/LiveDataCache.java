package unnamed;

/**
 * Marks where the live player keeps channel lists between loads; the lists themselves are cached
 * by category in MainApp (getChannelMap) and in the player.
 */
public class LiveDataCache {
}
