/*
 * Loads a resource by its integer id. The id is turned into an android.resource URI built from the
 * resource's package, type and entry names, and that URI goes to a wrapped Uri loader. For an id
 * that Resources cannot resolve, a warning is logged when the tag allows it and null is returned
 * instead of a fetcher.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceUriLoader<T> implements ModelLoader<Integer, T> {
    public static final String TAG = "ResourceLoader";
    public final Resources resources;
    public final ModelLoader<Uri, T> uriLoader;

    public ResourceUriLoader(Context context, ModelLoader<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(Integer resourceId, int width, int height) {
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(resourceId.intValue()) + '/' + this.resources.getResourceTypeName(resourceId.intValue()) + '/' + this.resources.getResourceEntryName(resourceId.intValue()));
        } catch (Resources.NotFoundException e) {
            // Priority 5 equals Log.WARN, matching the Log.w call below.
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, "Received invalid resource id: " + resourceId, e);
            }
            uri = null;
        }
        return uri != null ? this.uriLoader.getResourceFetcher(uri, width, height) : null;
    }
}
