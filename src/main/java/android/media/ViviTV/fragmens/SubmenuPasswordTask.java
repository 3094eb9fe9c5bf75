/*
 * Runs before the first page of a list is fetched and decides whether a submenu password must be
 * asked for first. In the background it queries the submenu only when the fragment's params hold a
 * submenu id but no password; otherwise it returns null and the page is fetched at once. If the
 * submenu reports a non-empty password, a PasswordDialog is shown, unless one is already open or
 * the fragment is not added or is hidden, and PasswordDialogCallback continues the load.
 */
package android.media.ViviTV.fragmens;

import android.os.AsyncTask;

import unnamed.ApiResult;
import unnamed.AdCertManager;
import unnamed.ErrorCodeHandler;
import unnamed.MovieLoader;
import unnamed.PasswordDialog;
import unnamed.SubmenuData;

public class SubmenuPasswordTask extends AsyncTask<Void, Void, ApiResult<SubmenuData>> {

	public final BaseVideoListFragment fragment;
	public final int page;

	public SubmenuPasswordTask(final BaseVideoListFragment fragment, final int page) {
		super();
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	protected ApiResult<SubmenuData> doInBackground(Void... voids){
		final String submenuId;
		if(fragment.params.get("submenuid") != null){
			submenuId = fragment.params.get("submenuid");
		}
		else{
			submenuId = "";
		}

		final String password;
		if(fragment.params.get("password") != null){
			password = fragment.params.get("password");
		}
		else{
			password = "";
		}

		if(!submenuId.isEmpty() && password.isEmpty()){
			// 检查密码有效性
			ApiResult<SubmenuData> result = MovieLoader.loadSubmenu(submenuId);
			return result;
		}

		return null;
	}

	@Override
	protected void onPostExecute(ApiResult<SubmenuData> result){
		if(result == null){
			BaseVideoListFragment.fetchPageFor(fragment, page);
			return;
		}

		int errorCode = result.getCode();

		// 添加错误信息提示
		if (AdCertManager.isRetryableCode(errorCode)) {
			new ErrorCodeHandler(fragment.getActivity())
				.handle(errorCode, true);

			return;
		}

		// An empty password from the server means the submenu is open, so the page is fetched
		// below.
		if(!result.getData().getPassword().isEmpty()){
			if(!BaseVideoListFragment.isPasswordDialogShowing(fragment) && fragment.isAdded() && !fragment.isHidden()){
				fragment.passwordDialogShowing = true;
				PasswordDialog passwordDialog = new PasswordDialog();
				passwordDialog.show(fragment.getActivity(),
					result.getData().getPassword());
				passwordDialog.callback = new PasswordDialogCallback(SubmenuPasswordTask.this);
			}
			return;
		}

		BaseVideoListFragment.fetchPageFor(fragment, page);
	}
}
