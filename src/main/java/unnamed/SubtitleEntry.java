package unnamed;

/**
 * One subtitle line: shown from its start to its end time, in milliseconds.
 */
public class SubtitleEntry {
    public final int startTime;
    public final int endTime;
    public final String text;

    public SubtitleEntry(int startTime, int endTime, String text) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getText() {
        return text;
    }
}
