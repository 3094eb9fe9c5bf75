package unnamed;

/**
 * A mid-roll schedule's events: a group of ads starts (the video should pause), each ad of the
 * group is shown and hidden, and the group ends (the video may go on).
 */
public interface MidRollListener extends ReportListener {
    void onAdStart(int groupIndex);

    void onAdEnd(int groupIndex);
}
