package unnamed;

/**
 * One cue of an SRT file: its index, its time range (as written and in milliseconds) and its text.
 * In linked mode next points to the cue parsed after it.
 */
public class SubtitleCue {
    public int index;
    public String startText;
    public String endText;
    public long startTime;
    public long endTime;
    public String text;
    public SubtitleCue next;
}
