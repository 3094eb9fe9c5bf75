package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;

import androidx.fragment.app.Fragment;

/**
 * Resource helpers that also work for a fragment no longer attached to its activity.
 */
public final class ResUtil {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Falls back to the application context when the fragment is detached.
     */
    public static String getString(Fragment fragment, int resId) {
        Context context = fragment.getContext();
        if (context == null) {
            context = MainApp.getAppContext();
        }
        return context.getString(resId);
    }

    /**
     * The text shown for a playback error code, for example "Playback failed ec-1002".
     */
    public static String getErrorText(Fragment fragment, int errorCode) {
        return getString(fragment, R.string.playback_failed_ec) + errorCode;
    }

    public static void replaceFragment(android.app.FragmentManager manager, int containerId,
                                       android.app.Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
