package unnamed;

/**
 * What the player screen was started with.
 */
public class VodPlayData {
}
