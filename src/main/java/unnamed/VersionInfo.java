package unnamed;

/**
 * The running build's version and the splash's wait budget: how long, in wait-for-auth mode, the
 * splash keeps certifying before it goes on without an answer.
 */
public class VersionInfo {
    public static final int DEFAULT_WAIT_TIME_MS = 30 * 1000;

    public String versionName = "";
    public int versionCode;
    public int waitTimeMs = DEFAULT_WAIT_TIME_MS;

    public int getWaitTimeMs() {
        return waitTimeMs;
    }

    /**
     * Copies this version into the given settings (MainApp.versionSettings).
     */
    public void apply(VersionInfo settings) {
        if (settings == null) {
            return;
        }
        settings.versionName = versionName;
        settings.versionCode = versionCode;
        settings.waitTimeMs = waitTimeMs;
    }
}
