package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for a protected sub-menu's password. The text entered must equal the password the server
 * gave for it; then the dialog closes and the callback gets the text (which the caller sends on
 * with its request). A wrong text is refused with a toast and the dialog stays open.
 */
public class PasswordDialog {

    public interface Callback {
        void onPasswordEntered(String password);

        void onCancel();

        void onDismiss();
    }

    /**
     * Read when a button is pressed, so it may be set after show.
     */
    public Callback callback;
    public MessageDialog dialog;

    public void show(Context context, final String password) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        // 129: a text input that hides what is typed.
        builder.setTitleRes(R.string.user_accountPasswordHint)
                .setInputWithType(true, "", 129);
        builder.setNegativeTextRes(R.string.confirm_dialog_return)
                .setPositiveTextRes(R.string.confirm_dialog_ok);
        builder.setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View which) {
                onConfirm(dialog, password);
            }
        });
        builder.setNegativeListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View which) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    public final void onConfirm(MessageDialog dialog, String password) {
        EditText input = dialog.getInputView();
        String entered = input == null ? "" : input.getText().toString();
        if (TextUtils.isEmpty(entered)) {
            return;
        }
        if (!entered.equals(password)) {
            // The text stays, so the dialog stays open for another try.
            ToastUtil.makeTextRes(dialog.getContext(), R.string.loginValid_passwordError, Toast.LENGTH_SHORT).show();
            return;
        }
        Callback cb = callback;
        // Told before the dismiss, so a caller can tell a confirmed password from a dismissal.
        if (cb != null) {
            cb.onPasswordEntered(entered);
        }
        dialog.dismiss();
    }
}
