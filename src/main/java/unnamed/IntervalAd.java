package unnamed;

/**
 * An ad shown again and again, getIntervalSeconds apart.
 */
public interface IntervalAd extends DeviceRecord {
    int getIntervalSeconds();
}
