package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** Dialogs the screens share. */
public final class DialogUtil {

    private DialogUtil() {
    }

    /** A spinning progress dialog with a message, not shown yet. */
    public static MaterialDialog createLoadingDialog(Context context, int messageRes) {
        return new MaterialDialog.Builder(context)
                .C(context.getText(messageRes))
                .Y0(true, 100)
                .m();
    }
}
