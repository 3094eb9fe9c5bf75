package unnamed;

/**
 * Sends the player's events to the screen's helpers.
 */
public class EventHelper {
}
