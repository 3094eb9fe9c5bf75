package unnamed;

import android.content.Context;

/**
 * The network monitor used when the app may read the network state: keeps the context and the
 * listener it reports to.
 */
public class SystemNetworkMonitor extends NetworkMonitor {
    public final Context context;
    public final NetworkMonitor.Listener listener;

    public SystemNetworkMonitor(Context context, NetworkMonitor.Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }
}
