/*
 * Runs on a boot broadcast: starts ExtraService when enabled, then opens Pre_launcher in a new
 * task if auto-boot is turned on.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.media.ViviTV.service.ExtraService;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Placed before the auto-boot check, so the service starts even when auto-boot is off.
        ExtraService.startIfEnabled(context);
        if (!MainApp.isAutoBootEnabled()) return;

        Intent intent2 = new Intent();
        // A receiver's context is not an Activity, so starting one needs a new task.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setClass(context, Pre_launcher.class);
        context.startActivity(intent2);
    }
}
