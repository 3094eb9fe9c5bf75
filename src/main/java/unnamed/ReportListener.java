package unnamed;

/**
 * What an ad scheduler tells the screen: an ad is to be shown, an ad is to be taken down, and
 * nothing is on screen any more.
 */
public interface ReportListener {
    void onShow(DeviceRecord ad);

    void onHide(DeviceRecord ad);

    void onIdle();
}
