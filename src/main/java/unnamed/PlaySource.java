package unnamed;

/**
 * The source (site) the current episode plays from.
 */
public class PlaySource {
}
