package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays groups of mid-roll ads when the video reaches each group's time: the group starts, its
 * ads are shown one after another for their durations, and the group ends. The position is read
 * once a second from the screen's report parameters; a group is played once.
 */
public class MidRollScheduler extends EventReporter {
    public static final long TICK_MS = 1000L;
    public final AdViewHost host;
    public final List<DelayedAd[]> groups;
    public final MidRollListener listener;
    public int nextGroup;

    public MidRollScheduler(AdViewHost host, List<DelayedAd[]> groups, MidRollListener listener) {
        this.host = host;
        this.groups = groups == null ? new ArrayList<DelayedAd[]>() : groups;
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        nextGroup = 0;
        tick();
    }

    /** The time of a group: its first item's delay; -1 for a group without items. */
    public static int groupDelay(DelayedAd[] group) {
        if (group != null) {
            for (DelayedAd ad : group) {
                if (ad != null) {
                    return ad.getDelaySeconds();
                }
            }
        }
        return -1;
    }

    public final void tick() {
        while (nextGroup < groups.size() && groupDelay(groups.get(nextGroup)) < 0) {
            nextGroup++;
        }
        if (nextGroup >= groups.size()) {
            finished = true;
            return;
        }
        if (currentPositionSeconds() >= groupDelay(groups.get(nextGroup))) {
            int group = nextGroup++;
            listener.onAdStart(group);
            showItem(group, 0);
            return;
        }
        schedule(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, TICK_MS);
    }

    public final void showItem(final int group, int item) {
        DelayedAd[] ads = groups.get(group);
        while (item < ads.length && ads[item] == null) {
            item++;
        }
        if (item >= ads.length) {
            listener.onIdle();
            listener.onAdEnd(group);
            tick();
            return;
        }
        final DelayedAd ad = ads[item];
        final int next = item + 1;
        listener.onShow(ad);
        reportShown(ad);
        schedule(new Runnable() {
            @Override
            public void run() {
                listener.onHide(ad);
                showItem(group, next);
            }
        }, Math.max(1, ad.getDurationSeconds()) * 1000L);
    }
}
