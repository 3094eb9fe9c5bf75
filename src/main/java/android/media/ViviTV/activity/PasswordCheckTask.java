/*
 * Decides, off the main thread, whether opening a submenu's details screen needs a password. The
 * background step fetches the submenu by id. The result step then does one of three things: it
 * hands a retryable code to the error handler, or it shows a password dialog whose callback
 * launches the screen with the typed text, or it launches directly with an empty password. The
 * direct launch happens when no password is set or no result came back. The fields keep the launch
 * settings so the callback can read them after the dialog closes.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import unnamed.AdCertManager;
import unnamed.ApiResult;
import unnamed.MovieLoader;
import unnamed.PasswordDialog;
import unnamed.ErrorCodeHandler;
import unnamed.SubmenuData;
import unnamed.TypeDetailsExtras;

public class PasswordCheckTask extends AsyncTask<Void, Void, ApiResult<SubmenuData>>
{

    public final Context context;

    public final TypeDetailsExtras extras;

    public final boolean needLeftColumn;

    public final boolean needNoSubject;

    public final boolean needFilter;

    public ApiResult<SubmenuData> doInBackground(Void[] params)
    {
        return MovieLoader.loadSubmenu(extras.getSubMenuId());
    }

    public void onPostExecute(ApiResult<SubmenuData> result)
    {
        if (result != null)
        {
            int code = result.getCode();
            if (AdCertManager.isRetryableCode(code))
            {
                // The context is cast to Activity here, so this task needs an Activity context
                // whenever such a code can come back; no screen is launched on this path.
                ErrorCodeHandler relogin = new ErrorCodeHandler((Activity) context);
                relogin.handle(code, true);
                return;
            }
            // Result data and its password must be non-null here, since isEmpty is called on it
            // directly.
            String submenuPassword = result.getData().getPassword();
            if (!submenuPassword.isEmpty())
            {
                PasswordDialog passwordDialog = new PasswordDialog();
                passwordDialog.show(context, result.getData().getPassword());
                passwordDialog.callback = new PasswordCallback(this);
                return;
            }
        }
        TypeDetailsActivity.launchActivity(context, extras, needLeftColumn, needNoSubject, needFilter, "");
    }

    public PasswordCheckTask(TypeDetailsExtras extras, Context context, boolean needLeftColumn, boolean needNoSubject, boolean needFilter)
    {
        this.extras = extras;
        this.context = context;
        this.needLeftColumn = needLeftColumn;
        this.needNoSubject = needNoSubject;
        this.needFilter = needFilter;
    }

}
