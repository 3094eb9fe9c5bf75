package unnamed;

/**
 * One ad as the ad schedulers handle it: its serial number, which the server counts impressions
 * under, and how many seconds it stays on screen.
 */
public interface DeviceRecord {
    String getSN();

    int getDurationSeconds();
}
