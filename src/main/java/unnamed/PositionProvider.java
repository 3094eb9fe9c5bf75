package unnamed;

/**
 * Tells the playback position in whole seconds.
 */
public interface PositionProvider {
    int getPositionSeconds();
}
