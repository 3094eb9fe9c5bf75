package unnamed;

import android.content.Context;

/**
 * Handles an action URL (returns whether it did), with parameters and a tag set beforehand.
 */
public interface UrlHandler {
    boolean handleUrl(Context context, String url);

    void putParam(String key, Object value);

    void setTag(Object tag);
}
