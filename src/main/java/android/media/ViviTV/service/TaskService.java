/*
 * Each start command reads its job name on the calling thread, then runs the job on the app's
 * background executor, where handle picks it by name. A job reports only through a broadcast or a
 * network request, never through a return value. Every job, failed or not, ends in stopSelf with
 * its own startId, which stops the service only when that id is the latest one given. An earlier
 * job ending therefore does not stop the service while a later start is in hand.
 */
package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.ColorPresets;
import unnamed.HttpClient;
import unnamed.LiveDataLoader;

/**
 * Background jobs asked for with an "imsg" extra, each run on the app's background executor:
 * "updatelive" loads the channel list again and broadcasts ACTION_LIVE_UPDATED, or
 * ACTION_LIVE_UPDATE_FAILED with the error code; "reportLivePlayLog" reports the channel played
 * ("channelid"). The service stops once its last job has run.
 */
public class TaskService extends Service {
    public static final String TAG = "TaskService";
    public static final String EXTRA_MESSAGE = "imsg";
    public static final String ACTION_LIVE_UPDATED = "android.media.ViviTV.v1.liveupdate_ACION";
    public static final String ACTION_LIVE_UPDATE_FAILED = "android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED";
    public static final String EXTRA_LIVE_UPDATE_ERROR = "LiveUpdateErrorCode";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // A null intent gives a null message, which handle treats as an unknown job.
        final String message = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception is logged, not thrown, so the finally block always reaches
                // stopSelf.
                try {
                    handle(message, intent);
                } catch (Exception e) {
                    Log.w(TAG, "job " + message + " failed", e);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    public void handle(String message, Intent intent) {
        if ("updatelive".equals(message)) {
            int code = LiveDataLoader.loadLiveData(this);
            // A code of 0 means success and any other code a failure; either broadcast carries the
            // code.
            Intent result = new Intent(code == 0 ? ACTION_LIVE_UPDATED : ACTION_LIVE_UPDATE_FAILED);
            // Limits delivery to receivers in this app's own package.
            result.setPackage(getPackageName());
            result.putExtra(EXTRA_LIVE_UPDATE_ERROR, code);
            sendBroadcast(result);
        } else if ("reportLivePlayLog".equals(message)) {
            // The parameters are copied into a new list, so adding the channel id leaves the list
            // toParamList returned unchanged.
            List<Pair<String, String>> params = new ArrayList<>(HttpClient.toParamList(ColorPresets.getAll()));
            // A missing channelid extra is sent as 0.
            params.add(Pair.create("channelid", String.valueOf(intent.getIntExtra("channelid", 0))));
            HttpClient.request(ApiUrls.getReportPlayInfoUrl(), params);
        } else {
            Log.w(TAG, "unknown job " + message);
        }
    }
}
