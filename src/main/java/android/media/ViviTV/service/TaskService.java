package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background jobs asked for with an "imsg" extra.
 */
public class TaskService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
