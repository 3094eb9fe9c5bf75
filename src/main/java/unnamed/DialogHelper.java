package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.media.ViviTV.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Progress dialogs of the live player, and the message shown for a server error code.
 */
public class DialogHelper {

    /**
     * The message for one error code.
     */
    public static class Result {
        public int code;
        public String message;
    }

    public static MaterialDialog showProgressDialog(Context context, int textRes) {
        MaterialDialog dialog = DialogUtil.createLoadingDialog(context, textRes);
        dialog.show();
        return dialog;
    }

    public static void dismissQuietly(Dialog dialog) {
        DialogUtil.dismiss(dialog);
    }

    public static Result build(Context context, int code) {
        Result result = new Result();
        result.code = code;
        result.message = context.getString(R.string.load_data_error_with_code, String.valueOf(code));
        return result;
    }
}
