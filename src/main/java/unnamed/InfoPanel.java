package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays groups of image ads during live playback, one group every interval seconds: each group's
 * ads come up in turn for their durations, framed by onAdOffset and onAdPlayed with the group's
 * index. After the last group the listener hears onIdle.
 */
public class InfoPanel extends EventReporter {

    public interface Listener extends ReportListener {
        void onAdOffset(int groupIndex);

        void onAdPlayed(int groupIndex);
    }

    public final int intervalSeconds;
    public final List<DeviceRecord[]> groups;
    public final Listener listener;

    public InfoPanel(int intervalSeconds, List<DeviceRecord[]> groups, Listener listener) {
        this.intervalSeconds = intervalSeconds;
        this.groups = groups == null ? new ArrayList<DeviceRecord[]>() : groups;
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        scheduleGroup(0);
    }

    private void scheduleGroup(final int group) {
        if (group >= groups.size()) {
            listener.onIdle();
            return;
        }
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onAdOffset(group);
                showItem(group, 0);
            }
        }, intervalSeconds * 1000L);
    }

    private void showItem(final int group, final int item) {
        DeviceRecord[] ads = groups.get(group);
        if (ads == null || item >= ads.length) {
            listener.onAdPlayed(group);
            scheduleGroup(group + 1);
            return;
        }
        final DeviceRecord ad = ads[item];
        if (ad == null) {
            showItem(group, item + 1);
            return;
        }
        listener.onShow(ad);
        reportShown(ad);
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onHide(ad);
                showItem(group, item + 1);
            }
        }, ad.getDurationSeconds() * 1000L);
    }
}
