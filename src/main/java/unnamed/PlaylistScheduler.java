/*
 * Steps through a PlayList's entries on the main thread, passes each DataHolder to a
 * ScheduleListener, and calls onFinished when the requested passes are done. start picks the mode
 * from the playlist name, and each ScheduleTask reposts itself on the shared Handler. setPlaylist
 * must come before start because it creates the Handler; stop drops the Handler and its pending
 * tasks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PlaylistScheduler {
    public PlayList playlist;
    public ScheduleListener listener;
    public Handler handler;
    public ScheduleListener getListenerInstance() { return listener; }

    public interface ScheduleListener {
        void onItem(DataHolder dataHolder);

        void onFinished();
    }


    public final void initHandler() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A null playlist is ignored. Stopping first removes tasks still queued for the old playlist
     * before a fresh Handler replaces it.
     */
    public void setPlaylist(PlayList playlist) {
        if (null == playlist) return;

        this.playlist = playlist;
        stop();
        initHandler();
    }

    public void setListener(ScheduleListener listener) {
        this.listener = listener;
    }


    /**
     * "loop" runs without end, "once" makes one pass, and "static" makes one pass after
     * getDuration milliseconds, or at once when that is negative. Any other name posts nothing.
     */
    public void start() {
        String playMode = playlist.getName();

//      循环
        if ("loop".equals(playMode)) {
            handler.post(new ScheduleTask(-1));
//              按播放一次
        } else if ("once".equals(playMode)) {
            handler.post(new ScheduleTask(1));
//          单帧显示
        } else if ("static".equals(playMode)) {
            if (playlist.getDuration() < 0) {

                handler.post(new ScheduleTask(1));
            } else {
                handler.postDelayed(new ScheduleTask(1), playlist.getDuration());
            }
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public class ScheduleTask implements Runnable {
        public int remaining;
        public final int initialCount = -1;
        public int runCount = 0;

        /**
         * Counts below -1 become -1, which means unlimited passes.
         */
        public ScheduleTask(int count) {
            this.remaining = count;
            if (count < initialCount) {
                this.remaining = initialCount;
            }
        }

        @Override
        public void run() {
            // An empty playlist ends the chain without reposting or calling onFinished.
            if (!playlist.hasEntries()) return;

            // Exit condition
            if (remaining == 0) {
                if (listener != null) {
                    listener.onFinished();
                }
                return;
            }

            int currentIndex = runCount % playlist.getEntries().size();
            DataHolder nextItem = playlist.getEntries().get(currentIndex);

            if (listener != null) {
                listener.onItem(nextItem);
            }

            runCount++;
            // With count 1 and three entries, runs one to three show entries 0, 1 and 2, and the
            // third run drops remaining to 0. The fourth run calls onFinished.
            if((remaining != initialCount) && currentIndex == playlist.getEntries().size()-1){
                remaining--;
            }

            int delay;

            // A positive getIndex of the entry is the delay in milliseconds; otherwise the
            // playlist's getPriority if positive, else 10 seconds.
            if (nextItem.getIndex() > 0) {
                delay = nextItem.getIndex();
            } else if (playlist.getPriority() > 0) {
                delay = playlist.getPriority();
            } else {
                delay = 10000;
            }
            handler.postDelayed(this, delay);
        }
    }
}
