package unnamed;

/**
 * An ad shown again and again, with this many seconds between two showings.
 */
public interface IntervalAd extends DeviceRecord {
    int getIntervalSeconds();
}
