package unnamed;

import android.content.Context;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the play history up to date while a video plays: every SAVE_PERIOD_MS it writes the
 * player's position into the title's history record, marked with the time, so an interrupted
 * session can be resumed. Nothing is written while an ad plays.
 */
public class HistoryStore {
    public static final long SAVE_PERIOD_MS = 10000L;

    /** The history record to keep up to date; it may change from episode to episode. */
    public interface RecordSource {
        VodRecode getRecord();
    }

    public final VodRecodeManager manager;
    public final RecordSource source;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackController player;
    public boolean adMode;
    public boolean running;

    public final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            save();
            handler.postDelayed(this, SAVE_PERIOD_MS);
        }
    };

    public HistoryStore(Context context, RecordSource source) {
        this.manager = VodRecodeManager.getInstance(context);
        this.source = source;
    }

    public void attach(PlaybackController player) {
        this.player = player;
    }

    public void start() {
        handler.removeCallbacks(saveTask);
        running = true;
        handler.postDelayed(saveTask, SAVE_PERIOD_MS);
    }

    /** While an ad plays its position is not the title's, so nothing is written. */
    public void setAdMode(boolean adMode) {
        this.adMode = adMode;
    }

    public final void save() {
        VodRecode record = source.getRecord();
        if (adMode || player == null || record == null || !player.isPlaying()) {
            return;
        }
        record.setPositon(player.getCurrentPosition());
        record.setCrashTime(System.currentTimeMillis());
        manager.saveRecordAsync(record);
    }

    public boolean isShowing() {
        return running;
    }

    /** Stops keeping the history. */
    public void dismiss() {
        running = false;
        handler.removeCallbacks(saveTask);
    }
}
