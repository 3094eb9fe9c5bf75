package unnamed;

/**
 * The events of one run of an ad sequence: it is ready, it has started, each ad is shown and
 * hidden in turn, and the whole sequence has finished.
 */
public interface AdPlayListener {
    void onPrepared();

    void onStarted();

    void onAdShown(DeviceRecord ad);

    void onAdHidden(DeviceRecord ad);

    void onFinished();
}
