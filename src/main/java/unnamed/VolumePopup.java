package unnamed;

/**
 * Shows the volume while it changes.
 */
public class VolumePopup {
}
