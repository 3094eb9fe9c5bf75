/*
 * Finishes a given activity when a broadcast reports that the update dialog's "update" button was
 * clicked. registerClickReceiver listens for that action and unregisterClickReceiver stops it;
 * both ignore errors.
 */
package android.media.ViviTV.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

public class UpdateButtonClickReceiver extends BroadcastReceiver {
    public Activity activity;

    public UpdateButtonClickReceiver(Activity activity) {
        this.activity = activity;
    }

    public static final void registerClickReceiver(Context context, UpdateButtonClickReceiver mReceiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED");
            // From SDK 31 it registers as not exported, so only this app's own broadcasts reach
            // it.
            if (Build.VERSION.SDK_INT >= 31) {
                context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(mReceiver, filter);
            }
        } catch (Exception ignored) {
        }
    }

    public static final void unregisterClickReceiver(Context context, UpdateButtonClickReceiver mReceiver) {
        if (mReceiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras;
        // Every check must pass: matching action, extras present, btnName equal to "update" and an
        // activity set.
        if (intent == null || intent.getExtras() == null || !"cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED".equals(intent.getAction()) || (extras = intent.getExtras()) == null || !"update".equals(extras.getString("btnName")) || this.activity == null) {
            return;
        }

        activity.finish();
    }
}
