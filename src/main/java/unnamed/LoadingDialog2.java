package unnamed;

import android.content.Context;

/**
 * The one loading dialog a screen shows while it waits for the server: show replaces any dialog
 * still up, dismiss closes it.
 */
public final class LoadingDialog2 {

    private static LoadingDialog dialog;

    private LoadingDialog2() {
    }

    public static void show(Context context) {
        dismiss();
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the screen that showed it is gone
            }
            dialog = null;
        }
    }
}
