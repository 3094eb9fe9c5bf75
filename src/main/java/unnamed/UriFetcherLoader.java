/*
 * Glide model loader that turns a Uri into a MediaStoreThumbFetcher.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.MediaStoreThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class UriFetcherLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;
    public final ModelLoader<Uri, InputStream> uriLoader;

    public UriFetcherLoader(Context context, ModelLoader<Uri, InputStream> uriLoader) {
        this.context = context;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(Uri model, int width, int height) {
        // The wrapped loader is called on every request, and its fetcher is passed to the
        // thumbnail fetcher along with the context, Uri and requested size.
        return new MediaStoreThumbFetcher(context, model, uriLoader.getResourceFetcher(model, width, height), width, height);
    }
}
