package unnamed;

/**
 * An ad shown once, this many seconds into the video.
 */
public interface DelayedAd extends DeviceRecord {
    int getDelaySeconds();
}
