package unnamed;

/**
 * A banner ad slot of the player screen.
 */
public class AdBanner {
}
