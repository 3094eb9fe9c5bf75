package unnamed;

import java.util.List;

/**
 * A sequence of video ads played before the content.
 */
public class VideoAdScheduler extends AdSequence {
    public VideoAdScheduler(List<DeviceRecord> ads, AdPlayListener listener) {
        super(ads, listener);
    }
}
