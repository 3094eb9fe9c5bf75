package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceUriLoader<T> implements Loader<Integer, T> {
    public static final String TAG = "ResourceLoader";
    public final Resources resources;
    public final Loader<Uri, T> uriLoader;

    public ResourceUriLoader(Context context, Loader<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }

    public ResourceUriLoader(Resources resources, Loader<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> buildLoadData(Integer resourceId, int width, int height) {
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(resourceId.intValue()) + '/' + this.resources.getResourceTypeName(resourceId.intValue()) + '/' + this.resources.getResourceEntryName(resourceId.intValue()));
        } catch (Resources.NotFoundException e) {
            // Level 5 is Log.WARN; the warning prints only when that level is enabled for TAG.
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, "Received invalid resource id: " + resourceId, e);
            }
            uri = null;
        }
        return uri != null ? this.uriLoader.buildLoadData(uri, width, height) : null;
    }
}
