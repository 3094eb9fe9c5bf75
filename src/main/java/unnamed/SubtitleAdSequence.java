/*
 * Shows a list of text ads one at a time. Each ad is announced through onShow and reported as
 * shown, then a timer hides it after its duration and moves to the next. After the last ad, onIdle
 * is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls text ads one after another, each for its duration, then tells the listener it is done.
 */
public class SubtitleAdSequence extends EventReporter {

    public final List<SubtitleAd> ads;
    public final ReportListener listener;

    public SubtitleAdSequence(List<SubtitleAd> ads, ReportListener listener) {
        // A null list becomes empty, so onStart goes straight to onIdle.
        this.ads = ads == null ? new ArrayList<SubtitleAd>() : ads;
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        showAt(0);
    }

    private void showAt(final int index) {
        if (index >= ads.size()) {
            listener.onIdle();
            return;
        }
        final SubtitleAd ad = ads.get(index);
        listener.onShow(ad);
        reportShown(ad);
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onHide(ad);
                showAt(index + 1);
            }
        }, ad.getDurationSeconds() * 1000L);
    }
}
