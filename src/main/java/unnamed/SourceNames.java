package unnamed;

import android.text.TextUtils;

/**
 * The name of a source (site) as the player shows it: its code in capitals, or "-" when it has
 * none.
 */
public final class SourceNames {
    public static String format(String site) {
        return TextUtils.isEmpty(site) ? "-" : site.trim().toUpperCase(java.util.Locale.US);
    }
}
