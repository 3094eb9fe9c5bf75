package unnamed;

/**
 * A text ad that scrolls in the player's marquee.
 */
public interface SubtitleAd extends DeviceRecord {
}
