/*
 * Reports movie or live playback status to a statistics endpoint through one shared reporter. An
 * end status stops the periodic timer and reports at once. Any other status restarts a timer that
 * reports now and then every configured number of minutes, and it arms a one-shot report on the
 * main thread two minutes later. The server's reply supplies a data id that later reports send
 * back, and the object's monitor guards the fields that updates and timer ticks share.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.TimerTask;

import org.json.JSONObject;

public class PlaybackReporter2 {
    public static final String STATUS_END = "end";
    public static final String STATUS_RUNNING = "running";
    public static final String STATUS_START = "start";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_MOVIE = "movie";
    public static PlaybackReporter2 instance;
    /**
     * Empty until a report succeeds; while it is empty, only a start report is sent.
     */
    public String dataId;
    public Handler handler;
    public int playId;
    public int progress;
    /**
     * One-shot fallback report, posted by scheduleTimeout and withdrawn by onPostExecute once any
     * report completes without an end status.
     */
    public Runnable reportTask;
    public String status;
    public SafeTimer timer;
    public String type;

    public PlaybackReporter2() {
        this.dataId = "";
        this.progress = 0;
        this.reportTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PlaybackReporter2.this.sendReport();
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static PlaybackReporter2 getInstance() {
        if (instance == null) {
            instance = new PlaybackReporter2();
        }
        return instance;
    }

    public void startMovie(int playId, String status, int progress) {
        this.type = "movie";
        update(playId, status, progress);
    }

    public void startLive(int playId, String status) {
        this.type = TYPE_LIVE;
        update(playId, status, 0);
    }

    /**
     * Synchronized so that a timer tick, which locks the same object, never sees a half-written
     * play id, status and progress.
     */
    public final synchronized void update(int playId, String status, int progress) {
        this.playId = playId;
        this.status = status;
        this.progress = progress;
        if ("end".equals(status)) {
            cancelTimer();
            sendReport();
        } else {
            startTimer();
        }
    }

    public final void startTimer() {
        cancelTimer();
        scheduleTimeout();
        // Converts minutes to milliseconds; a configured 5 gives 5 * 1000 * 60 = 300000 ms, and
        // the initial delay of 0 makes the first report fire right away.
        int period = ConfigManager.getInstance().getReportIntervalMinutes() * 1000 * 60;
        SafeTimer safeTimer = new SafeTimer();
        this.timer = safeTimer;
        safeTimer.schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                synchronized (PlaybackReporter2.this) {
                    // Each tick replaces the status with running once a data id exists, or with
                    // start while the id is empty, so a non-end status given to update is not what
                    // gets sent.
                    if (PlaybackReporter2.STATUS_END.equals(PlaybackReporter2.this.status)) {
                        return;
                    }
                    PlaybackReporter2.this.status = PlaybackReporter2.STATUS_RUNNING;
                    if (TextUtils.isEmpty(PlaybackReporter2.this.dataId)) {
                        PlaybackReporter2.this.status = PlaybackReporter2.STATUS_START;
                    }
                    PlaybackReporter2.this.sendReport();
                }
            }
        }, 0L, period);
    }

    public final void cancelTimer() {
        SafeTimer safeTimer = this.timer;
        if (safeTimer == null) {
            return;
        }
        safeTimer.cancel();
        this.timer = null;
    }

    public final void scheduleTimeout() {
        // Removing the pending post first keeps a single fallback report outstanding, pushed back
        // two minutes on every timer restart.
        this.handler.removeCallbacks(this.reportTask);
        this.handler.postDelayed(this.reportTask, 120000L);
    }

    public final void sendReport() {
        // Skips the report when there is no login token, or when there is no data id and the
        // status is not start; e.g. running with an empty id sends nothing.
        if (TextUtils.isEmpty(MainApp.getToken()) || (TextUtils.isEmpty(this.dataId) && !STATUS_START.equals(this.status))) {
            return;
        }
        new AsyncTask<Void, Integer, String>() {
            @Override // android.os.AsyncTask
            public String doInBackground(Void... args) {
                String dataId = "";
                try {
                    String url = ApiUrls.getPlayStatisticalUrl();
                    ArrayList<Pair<String, String>> params = new ArrayList<>();
                    params.add(new Pair<>("Type", PlaybackReporter2.this.type));
                    params.add(new Pair<>("PlayId", String.valueOf(PlaybackReporter2.this.playId)));
                    params.add(new Pair<>("Status", PlaybackReporter2.this.status));
                    params.add(new Pair<>("DataId", PlaybackReporter2.this.dataId));
                    params.add(new Pair<>("macH", DeviceInfo2.getWlanMac()));
                    params.add(new Pair<>("progress", String.valueOf(PlaybackReporter2.this.progress)));
                    HttpResponse response = HttpClient.post(url, params);
                    // A missing or unsuccessful response yields an empty string, as does any
                    // exception, including a reply without an integer DataId.
                    if (response == null || !response.isSuccessful()) {
                        return dataId;
                    }
                    JSONObject json = new JSONObject(response.getBody());
                    dataId = String.valueOf(json.getInt("DataId"));
                    return dataId;
                } catch (Exception e) {
                    return dataId;
                }
            }

            @Override // android.os.AsyncTask
            public void onPostExecute(String result) {
                // Reads the status when the request completes, so an end that arrived while the
                // request was in flight clears the id and stops the timer.
                if (PlaybackReporter2.STATUS_END.equals(PlaybackReporter2.this.status)) {
                    PlaybackReporter2.this.dataId = "";
                    PlaybackReporter2.this.cancelTimer();
                    return;
                }
                PlaybackReporter2.this.handler.removeCallbacks(PlaybackReporter2.this.reportTask);
                // An empty result from a failed report clears the stored id, so the next tick
                // reports start again to obtain a new one.
                PlaybackReporter2.this.dataId = result;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }
}
