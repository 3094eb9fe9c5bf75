/*
 * Decides off the main thread whether a category page needs a password before it loads. The
 * submenu is queried only when the fragment's params hold a submenu id but no password; otherwise
 * the result is null. onPostExecute then fetches the page, reports a retryable error code, or
 * shows a PasswordDialog whose callback stores the typed password and fetches the page.
 */
package android.media.ViviTV.fragmens;

import android.os.AsyncTask;

import unnamed.AdCertManager;
import unnamed.ApiResult;
import unnamed.ErrorCodeHandler;
import unnamed.MovieLoader;
import unnamed.PasswordDialog;
import unnamed.SubmenuData;

// check if password is needed
public class PasswordCheckTask extends AsyncTask<Void, Void, ApiResult<SubmenuData>> {
    public final SingleCategoryVideoListFragment fragment;
    public final int page;

    @Override
    protected ApiResult<SubmenuData> doInBackground(Void... params) {
        String subMenuId = fragment.params.get("submenuid") != null ? fragment.params.get("submenuid") : "";

        // get password status
        if (!subMenuId.isEmpty() && (fragment.params.get("password") != null ? fragment.params.get("password") : "").isEmpty()) {
            // Example: submenuid "12" with no password queries submenu 12; once a password is set,
            // null comes back and the page loads directly.
            return MovieLoader.loadSubmenu(subMenuId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ApiResult<SubmenuData> result) {
        // no password check needed, request page directly
        if (result == null) {
            fragment.fetchPage(page);
            return;
        }

        // prompt error message
        int error = result.getCode();
        if (AdCertManager.isRetryableCode(error)) {
            ErrorCodeHandler notifier = new ErrorCodeHandler(fragment.getActivity());
            notifier.handle(error, true);
            return;
        }

        // check password if password is enabled else reload current page
        if (result.getData() == null || result.getData().getPassword().isEmpty()) {
            // request page if password is not enabled
            fragment.fetchPage(page);
            fragment.password = "";
            return;
        }

        PasswordDialog passwordDialog = new PasswordDialog();
        passwordDialog.show(fragment.getActivity(), result.getData().getPassword());
        // The callback keeps this task, so the retry after entry uses the same fragment and page.
        passwordDialog.callback = new PasswordCheckCallback(this);
    }

    public PasswordCheckTask(final SingleCategoryVideoListFragment fragment, final int page) {
        this.fragment = fragment;
        this.page = page;
    }
}
