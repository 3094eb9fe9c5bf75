/*
 * Receives the password dialog's outcome for a PasswordCheckTask: an entered password goes into
 * the fragment's request params, then the task's page is fetched; cancel and dismiss do nothing.
 */
package android.media.ViviTV.fragmens;

import unnamed.PasswordDialog;

public class PasswordCheckCallback implements PasswordDialog.Callback {
    public final PasswordCheckTask task;

    @Override
    public void onCancel() {
        // nothing to do
    }

    @Override
    public void onPasswordEntered(String password) {
        this.task.fragment.params.put("password", String.valueOf(password));
        this.task.fragment.fetchPage(this.task.page);
    }

    @Override
    public void onDismiss() {

    }

    public PasswordCheckCallback(final PasswordCheckTask task) {
        this.task = task;
    }
}
