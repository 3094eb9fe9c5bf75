package unnamed;

/**
 * The player's settings panel.
 */
public class SettingsPopup {
}
