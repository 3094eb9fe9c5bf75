package unnamed;

import java.util.List;

/**
 * A sequence of video ads played before the content.
 */
public class VideoAdScheduler extends ProgressDialog {
    public VideoAdScheduler(List<DeviceRecord> ads, AdPlayListener listener) {
        super(ads, listener);
    }
}
