package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * Starts one of the app's services, as a foreground service where the system no longer lets a
 * background app start one.
 */
public final class ServiceLauncher {
    public static final String TAG = "ServiceLauncher";

    public static void start(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                Log.w(TAG, "cannot start " + intent, e);
            }
        }
    }
}
