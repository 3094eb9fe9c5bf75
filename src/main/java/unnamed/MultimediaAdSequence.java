/*
 * Shows a list of ads one at a time. onStart begins at index 0, and showAt reports each non-null
 * ad as shown, then schedules its hide and the next index after its duration. Past the end,
 * finished is set and the listener goes idle. stop marks the sequence finished after the
 * reporter's own stop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows image ads one after another, each for its duration, then tells the listener it is done.
 */
public class MultimediaAdSequence extends EventReporter {

    public final List<DeviceRecord> ads;
    public final ReportListener listener;
    public boolean finished;

    public MultimediaAdSequence(List<DeviceRecord> ads, ReportListener listener) {
        this.ads = ads == null ? new ArrayList<DeviceRecord>() : ads;
        this.listener = listener;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    protected void onStart() {
        finished = false;
        showAt(0);
    }

    private void showAt(final int index) {
        if (index >= ads.size()) {
            finished = true;
            listener.onIdle();
            return;
        }
        final DeviceRecord ad = ads.get(index);
        // A null entry shows nothing and moves on to the next index without waiting.
        if (ad == null) {
            showAt(index + 1);
            return;
        }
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

    @Override
    public void stop() {
        super.stop();
        finished = true;
    }
}
