package unnamed;

/**
 * Shows a short message over the player.
 */
public class InfoPopup {
}
