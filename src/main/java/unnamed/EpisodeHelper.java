package unnamed;

/**
 * Checks for new episodes of a running series: every interval it asks again, until the timeout.
 * Times are in milliseconds.
 */
public class EpisodeHelper {
    public int interval;
    public int timeout;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
