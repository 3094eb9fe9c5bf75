package unnamed;

/**
 * ExoPlayer settings the screen applies to its player.
 */
public class ExoPlayerHelper {
}
