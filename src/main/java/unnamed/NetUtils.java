package unnamed;

import android.content.Context;

/**
 * The network check of the live source checks: 0 when a network is up, -1002 when none is.
 */
public class NetUtils {

    public static int checkNetwork(Context context) {
        return NetworkUtils.isNetworkConnected(context) ? 0 : -1002;
    }
}
