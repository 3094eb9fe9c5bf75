package android.media.ViviTV.utils;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.AppDetailsActivity;

import unnamed.AppInfo;
import unnamed.MessageDialog;

/**
 * What to do with an app of the list that is not installed: its page in the app store, where it
 * is installed from, or nothing.
 */
public class AppOptionsDialog {

    public final Context context;

    public AppOptionsDialog(Context context) {
        this.context = context;
    }

    public void show(final AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        new MessageDialog.Builder(context)
                .setTitleRes(R.string.title_dialog_default)
                .setMessage(appInfo.getName())
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.install)
                .setPositiveListener((dialog, v) -> {
                    dialog.dismiss();
                    AppDetailsActivity.launchByPackageName(context, appInfo.getPackageName());
                })
                .create()
                .show();
    }
}
