package unnamed;

import android.content.Context;

/**
 * Handles an action URL; returns whether it did.
 */
public interface UrlHandler {
    boolean handleUrl(Context context, String url);
}
