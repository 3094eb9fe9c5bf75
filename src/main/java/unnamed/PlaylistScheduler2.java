/*
 * Plays a list of timed ads against a second counter read from a Countable. onReset starts a task
 * that repeats every second and, while no ad is running, reads the current second on the main
 * handler and passes it back to the timer as advanceTo. advanceTo picks the next unplayed ad whose
 * delay is within one second of that value, posts it, and after its duration reports completion
 * and clears running. lastIndex and running are shared between the timer and main threads.
 */
package unnamed;

import java.util.List;
import java.util.TimerTask;

public class PlaylistScheduler2 extends EventReporter {
    public List<DelayedAd> items;
    public int lastIndex = -1; // 如果没有播放过则为 -1
    public volatile boolean running = false;
    public Countable listener = null;

    public PlaylistScheduler2(List<DelayedAd> listItems, Countable listener, ReportListener l) {
        super(l);

        items = listItems;
        this.listener = listener;
    }

    public final void advanceTo(int second) {
        // The search starts just after the last played ad, so ads play in list order and each
        // plays at most once.
        int next = lastIndex < 0 ? 0 : lastIndex + 1;
        if (next >= items.size() - 1) { // show no ad if one ad remains
            stop();
            return;
        }

        int nearest = -1;
        for (int i = next; i < items.size(); i++) {
            int delay = items.get(i).getDelaySeconds();
            // An ad matches within one second either way: at second 10, delays 9, 10 and 11 match,
            // but 8 and 12 do not.
            if ((delay <= second && second - delay <= 1) ||
                    (delay > second && delay - second <= 1)) {
                nearest = i;
                break;
            }
        }

        if (nearest == -1) {
            return;
        }

        try {
            running = true;
            final DelayedAd delayed = items.get(nearest);
            postEvent(delayed);
            // running is cleared only once the ad's duration has passed, which stops the
            // one-second poll in onReset from starting another ad in the meantime.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    notifyEventWithCallback(delayed, new Runnable() {
                        @Override
                        public void run() {
                            running = false;
                        }
                    });

                    if (items.get(items.size() - 1) == delayed) {
                        stop();
                    }
                }
            }, delayed.getDurationSeconds() * 1000);
        } catch (Exception unused) {
        } finally {
            // Set in finally, so an ad whose scheduling threw still counts as played and is never
            // retried.
            lastIndex = nearest;
        }
    }

    @Override
    public void onReset() {
        if (items == null || items.size() == 0)
            return;

        if (listener == null)
            return;

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (running) {
                    return;
                }

                EventReporter.MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped) {
                            return;
                        }

                        // The second is read on the main handler thread, and advanceTo then runs
                        // back on the timer thread.
                        final int second = listener.count();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                advanceTo(second);
                            }
                        }, 0);
                    }
                });
            }
        }, 0, 1000);
    }

}
