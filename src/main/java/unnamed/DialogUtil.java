package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The loading dialog of the screens, and dismissing a dialog that may be gone already.
 */
public class DialogUtil {

    /**
     * A spinner with the text, not yet shown.
     */
    public static MaterialDialog createLoadingDialog(Context context, int textRes) {
        return new MaterialDialog.Builder(context).content(textRes, false).progress(true, 0).build();
    }

    /**
     * Dismisses the dialog when it is showing; null and a window already gone are ignored.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
            // its window was already removed
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
