/*
 * Returns a system-backed network monitor bound to the listener when the network-state permission
 * is granted, and a no-op monitor otherwise.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class NetworkFactory {
    public NetworkMonitor createNetworkHelper(Context context, NetworkMonitor.Listener listener) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return new SystemNetworkMonitor(context, listener);
        }

        return new NoOpNetworkMonitor();
    }
}
