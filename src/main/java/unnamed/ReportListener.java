package unnamed;

/**
 * Told by an ad scheduler when an ad is shown or hidden, and when it has nothing more to show.
 */
public interface ReportListener {
    void onShow(DeviceRecord ad);

    void onHide(DeviceRecord ad);

    void onIdle();
}
