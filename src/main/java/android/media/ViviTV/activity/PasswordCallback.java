/*
 * Bridges the password dialog to the details screen: an entered password starts
 * TypeDetailsActivity with the originating task's settings plus that string, while cancel and
 * dismiss do nothing.
 */
package android.media.ViviTV.activity;

import unnamed.PasswordDialog;

public class PasswordCallback implements PasswordDialog.Callback
{
    public final PasswordCheckTask task;

    public PasswordCallback(PasswordCheckTask task)
    {
        this.task = task;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onPasswordEntered(String enteredPassword)
    {
        TypeDetailsActivity.launchActivity(task.context, task.extras, task.needLeftColumn, task.needNoSubject, task.needFilter, enteredPassword);
    }

    @Override
    public void onDismiss()
    {
    }
}
