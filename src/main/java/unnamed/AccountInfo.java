package unnamed;

/**
 * The settings the server keeps for this device's account (hotel or operator): among them the
 * automatic power-off after some hours without a key press.
 */
public class AccountInfo {
    public boolean autoShutdownEnabled;
    public int shutdownHours;

    public boolean isAutoShutdownEnabled() {
        return autoShutdownEnabled;
    }

    /**
     * Hours without a key press before the device powers off; 0 or less means never.
     */
    public int getShutdownHours() {
        return shutdownHours;
    }
}
