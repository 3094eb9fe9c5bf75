/*
 * Handles the outcome of the password dialog for a SubmenuPasswordTask: an entered password is
 * stored in the fragment's params and the task's page is fetched, while dismiss or cancel only
 * clears the dialog-showing flag and sets loading.
 */
package android.media.ViviTV.fragmens;

import unnamed.PasswordDialog;

public class PasswordDialogCallback
	implements PasswordDialog.Callback {
	public final SubmenuPasswordTask submenuTask;

	public PasswordDialogCallback(final SubmenuPasswordTask submenuTask) {
		super();
		this.submenuTask = submenuTask;
	}

	@Override
	public void onDismiss(){
		BaseVideoListFragment.setPasswordDialogShowing(submenuTask.fragment, false);
		submenuTask.fragment.loading=true;
	}

	@Override
	public void onCancel(){
		BaseVideoListFragment.setPasswordDialogShowing(submenuTask.fragment, false);
		submenuTask.fragment.loading=true;
	}

	@Override
	public void onPasswordEntered(final String password){
		// prepareParams has already run, so this password is sent with the fetch below and kept
		// for later requests only while the submenu id stays the same.
		submenuTask.fragment.params.put("password", String.valueOf(password));
		BaseVideoListFragment.fetchPageFor(submenuTask.fragment, submenuTask.page);
		submenuTask.fragment.passwordDialogShowing = false;
	}
}
