package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows interval ads in turn, over and over: each waits its interval, stays for its duration and
 * is taken down, then the next one's turn comes.
 */
public class PlayerHelper extends EventReporter {
    public final List<IntervalAd> ads;
    public final ReportListener listener;
    public int index;

    public PlayerHelper(List<IntervalAd> ads, ReportListener listener) {
        this.ads = ads == null ? new ArrayList<IntervalAd>() : ads;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        index = 0;
        waitForNext();
    }

    public final void waitForNext() {
        if (ads.isEmpty()) {
            return;
        }
        if (index >= ads.size()) {
            index = 0;
        }
        final IntervalAd ad = ads.get(index);
        if (ad == null) {
            ads.remove(index);
            waitForNext();
            return;
        }
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onShow(ad);
                report(ad);
                schedule(new Runnable() {
                    @Override
                    public void run() {
                        listener.onHide(ad);
                        listener.onIdle();
                        index++;
                        waitForNext();
                    }
                }, Math.max(1, ad.getDurationSeconds()) * 1000L);
            }
        }, Math.max(1, ad.getIntervalSeconds()) * 1000L);
    }
}
