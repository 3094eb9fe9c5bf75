package unnamed;

import java.util.List;

/**
 * The scrolling text ads along the bottom of the player: interval ads shown in turn.
 */
public class BannerAdSlot extends PlayerHelper {
    public BannerAdSlot(List<IntervalAd> ads, ReportListener listener) {
        super(ads, listener);
    }
}
