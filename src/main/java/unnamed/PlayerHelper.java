package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.player.widget.TordarelVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows interval ads (the floating logo): each ad comes up for its duration, then again after its
 * interval, for as long as the helper runs.
 */
public class PlayerHelper extends EventReporter {

    public final List<IntervalAd> ads;
    public final ReportListener listener;

    public PlayerHelper(List<IntervalAd> ads, ReportListener listener) {
        this.ads = ads == null ? new ArrayList<IntervalAd>() : ads;
        this.listener = listener;
    }

    /**
     * Applies the app's decoding settings to a new video view.
     */
    public static void configure(TordarelVideoView view) {
        view.setIsHardDecode(MainApp.hardDecode);
        view.setExoExtEnabled(MainApp.exoExtEnabled);
    }

    @Override
    protected void onStart() {
        for (IntervalAd ad : ads) {
            if (ad != null) {
                show(ad);
            }
        }
    }

    private void show(final IntervalAd ad) {
        listener.onShow(ad);
        reportShown(ad);
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onHide(ad);
                schedule(new Runnable() {
                    @Override
                    public void run() {
                        show(ad);
                    }
                }, ad.getIntervalSeconds() * 1000L);
            }
        }, ad.getDurationSeconds() * 1000L);
    }
}
