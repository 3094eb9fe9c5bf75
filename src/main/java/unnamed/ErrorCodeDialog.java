/*
 * Shows a dialog saying the operation failed with the given code; its OK button closes it and,
 * when asked, also finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.R;
import android.view.View;

import java.util.Locale;

/**
 * Tells the user a request failed with a server code, and closes the screen if asked.
 */
public class ErrorCodeDialog {
    public final Activity activity;

    public ErrorCodeDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(int code, final boolean finishOnClose) {
        // No dialog is shown for a missing or finishing activity, whose window could no longer
        // host it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The message is the failure text followed by the code in brackets, so code 403 gives
        // "<text> (403)"; Locale.US keeps the digits ASCII.
        MessageDialog dialog = new MessageDialog.Builder(activity)
                .setTitleRes(R.string.title_dialog_default)
                .setMessage(String.format(Locale.US, "%s (%d)", activity.getString(R.string.operation_failed), code))
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog d, View clicked) {
                        d.dismiss();
                        if (finishOnClose) {
                            activity.finish();
                        }
                    }
                })
                .create();
        dialog.show();
    }
}
