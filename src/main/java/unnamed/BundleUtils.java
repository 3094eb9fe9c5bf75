package unnamed;

import android.os.Bundle;

import java.util.TreeSet;

/**
 * Text form of a Bundle: its entries sorted by key, as "{key=value, ...}"; "null" for no bundle.
 */
public final class BundleUtils {
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : new TreeSet<>(bundle.keySet())) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}
