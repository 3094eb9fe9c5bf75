package unnamed;

/**
 * Loads a title's details for the player.
 */
public class DetailLoader {
}
