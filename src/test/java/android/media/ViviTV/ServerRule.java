package android.media.ViviTV;

import android.media.ViviTV.activity.PagesServer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * For tests against the server stand-in: the pages' server rule, with the app's saved server
 * address (SRV_URL) pointed at it as well.
 */
public class ServerRule extends PagesServer {

    @Override
    protected void before() throws Throwable {
        super.before();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SRV_URL", server.baseUrl()).commit();
    }

    /** Runs the main looper until the condition holds (PagesServer.until). */
    public static void waitFor(BooleanSupplier condition) {
        try {
            until(condition::getAsBoolean);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the latest toast (its own text, or its custom view's), "" when none was shown. */
    public static String lastToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder sb = new StringBuilder();
        collect(toast.getView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
