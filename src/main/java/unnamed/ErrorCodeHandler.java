package unnamed;

import android.app.Activity;
import android.media.ViviTV.R;
import android.view.View;

import java.util.Locale;

/**
 * Tells the user of an error code the server answered with (a login or licence error that the
 * request cannot get past): a dialog with the code; closing it can also close the screen.
 */
public class ErrorCodeHandler {
    public final Activity activity;

    public ErrorCodeHandler(Activity activity) {
        this.activity = activity;
    }

    public void handle(int code, final boolean finishOnClose) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = activity.getString(R.string.data_load_fail) + String.format(Locale.CHINA, "(%d)", code);
        MessageDialog dialog = new MessageDialog.Builder(activity)
                .setTitleRes(R.string.tips)
                .setMessage(message)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View which) {
                        if (finishOnClose) {
                            activity.finish();
                        }
                    }
                })
                .create();
        dialog.show();
    }
}
