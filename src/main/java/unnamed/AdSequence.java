/*
 * Shows a list of ads in order, each for its own time, and reports every step to up to two
 * listeners: playListener gets the full play events, reportListener the show, hide and idle ones.
 * onStart resets the position and calls showNext; each ad's timer advances index and calls
 * showNext again, which counts a round each time the list runs out. finish ends the sequence when
 * the rounds are done, the list is empty or the time limit passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ads one after another, each for its duration, for a number of rounds, then
 * finishes. A time limit, when given, ends the sequence early.
 */
public class AdSequence extends EventReporter {
    public final List<DeviceRecord> ads;
    public final int rounds;
    public final int limitSeconds;
    public AdPlayListener playListener;
    public ReportListener reportListener;
    public int index;
    public int round;

    public AdSequence(List<DeviceRecord> ads, int rounds, AdPlayListener listener) {
        this.ads = ads == null ? new ArrayList<DeviceRecord>() : ads;
        // Fewer than one round, such as 0, is raised to one.
        this.rounds = Math.max(1, rounds);
        this.limitSeconds = 0;
        this.playListener = listener;
    }

    public AdSequence(List<DeviceRecord> ads, AdPlayListener listener) {
        this(ads, 1, listener);
    }

    public AdSequence(int limitSeconds, List<DeviceRecord> ads, ReportListener listener) {
        this.ads = ads == null ? new ArrayList<DeviceRecord>() : ads;
        this.rounds = 1;
        this.limitSeconds = limitSeconds;
        this.reportListener = listener;
    }

    @Override
    protected void onStart() {
        index = 0;
        round = 0;
        if (playListener != null) {
            playListener.onPrepared();
            playListener.onStarted();
        }
        if (limitSeconds > 0) {
            // Example: limitSeconds 30 finishes the sequence after 30000 ms even with ads left;
            // the stopped check skips a sequence that has already ended.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        finish();
                    }
                }
            }, limitSeconds * 1000L);
        }
        showNext();
    }

    public final void showNext() {
        if (stopped) {
            return;
        }
        // Example: with two ads and rounds 2 it shows ads 0, 1, 0, 1, then round reaches 2 and it
        // finishes; an empty list finishes on the first call.
        if (index >= ads.size()) {
            round++;
            index = 0;
            if (round >= rounds || ads.isEmpty()) {
                finish();
                return;
            }
        }
        final DeviceRecord ad = ads.get(index);
        // Null entries are skipped with no listener call or report.
        if (ad == null) {
            index++;
            showNext();
            return;
        }
        if (playListener != null) {
            playListener.onAdShown(ad);
        }
        if (reportListener != null) {
            reportListener.onShow(ad);
        }
        reportShown(ad);
        // An ad without a duration still stays one second.
        schedule(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.onAdHidden(ad);
                }
                if (reportListener != null) {
                    reportListener.onHide(ad);
                }
                index++;
                showNext();
            }
        }, Math.max(1, ad.getDurationSeconds()) * 1000L);
    }

    public final void finish() {
        stop();
        finished = true;
        if (playListener != null) {
            playListener.onFinished();
        }
        if (reportListener != null) {
            reportListener.onIdle();
        }
    }
}
