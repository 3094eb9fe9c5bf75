package android.media.ViviTV.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.IBinder;

import unnamed.EpgUpdateTask;
import unnamed.ServiceLauncher;

/**
 * Work the app does once the device has booted, before any screen is open: it refreshes the
 * programme guide (when the app keeps one), then stops.
 */
public class ExtraService extends Service {

    /**
     * Starts the service when the app keeps a programme guide.
     */
    public static void startIfEnabled(Context context) {
        if (!MainApp.epgEnabled) {
            return;
        }
        ServiceLauncher.start(context, new Intent(context, ExtraService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EpgUpdateTask.startUpdate();
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
