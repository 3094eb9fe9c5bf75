/*
 * Forwards package added, replaced and removed broadcasts to listeners held in a static list,
 * passing the package name taken from the intent's data URI.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PackageReceiver extends BroadcastReceiver {
    /**
     * Shared by all receiver instances; duplicates are not checked, so a listener added twice gets
     * each event twice.
     */
    public static List<PackageListener> listeners = new ArrayList<>();

    public interface PackageListener {
        void onPackageAddedOrReplaced(String str);

        void onPackageRemoved(String str);
    }

    public static void addListener(PackageListener packageListener) {
        if (packageListener != null) {
            listeners.add(packageListener);
        }
    }

    public static void removeListener(PackageListener packageListener) {
        if (packageListener != null) {
            listeners.remove(packageListener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getData() != null) {
            // For a URI such as package:com.example.app this is com.example.app.
            String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
            if (listeners.size() != 0) {
                if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
                    for (PackageListener listener : listeners) {
                        listener.onPackageRemoved(schemeSpecificPart);
                    }
                }
                // Removal was handled above; any action other than replaced or added stops here.
                if (!("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()) || "android.intent.action.PACKAGE_ADDED".equals(intent.getAction()))) {
                    return;
                }
                for (PackageListener listener : listeners) {
                    listener.onPackageAddedOrReplaced(schemeSpecificPart);
                }
            }
        }
    }
}
