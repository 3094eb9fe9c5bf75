package unnamed;

/**
 * Told of changes to one of the player's layers (the video size, the subtitles).
 */
public interface LayerListener {
}
