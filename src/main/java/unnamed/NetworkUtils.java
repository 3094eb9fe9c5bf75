/*
 * Answers whether the device has a connected active network by asking the system's
 * ConnectivityManager; isConnected, isNetworkAvailable and check all go through
 * isNetworkConnected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        // A null context reads as not connected rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network gives null info, which also reads as
        // not connected; an active network must also report connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 0 when connected, -1 otherwise.
     */
    public static int check(Context context) {
        return isNetworkConnected(context) ? 0 : -1;
    }
}
