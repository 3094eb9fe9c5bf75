package unnamed;

/**
 * One ad as the ad schedulers show it: its serial number and how many seconds it stays up.
 */
public interface DeviceRecord {
    String getSN();

    int getDurationSeconds();
}
