/*
 * Adapts any model type to a Glide stream loader by turning each model into a GlideUrl and handing
 * the fetch to a wrapped GlideUrl-to-InputStream loader. getResourceFetcher first tries the
 * optional model cache. On a miss it asks the subclass for the URL string and headers, caches the
 * new GlideUrl, and passes it with the width and height to the wrapped loader. A null cache simply
 * turns caching off.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;

public abstract class BaseStreamLoader<T> implements StreamModelLoader<T> {
    public final ModelCache<T, GlideUrl> modelCache;
    public final ModelLoader<GlideUrl, InputStream> modelLoader;

    /**
     * Returns the URL string for a model at the requested width and height; a null or empty result
     * makes getResourceFetcher return null instead of a fetcher.
     */
    public abstract String getModelKey(T t, int i, int i2);

    /**
     * Despite its name, this supplies the request headers for the GlideUrl; by default it adds
     * nothing beyond Headers.DEFAULT.
     */
    public Headers getPriority(T t, int i, int i2) {
        return Headers.DEFAULT;
    }

    public BaseStreamLoader(Context context) {
        this(context, null);
    }

    public BaseStreamLoader(Context context, ModelCache<T, GlideUrl> modelCache2) {
        // The delegate comes from Glide's registered GlideUrl-to-InputStream loader for this
        // context.
        this(Glide.buildModelLoader(GlideUrl.class, InputStream.class, context), modelCache2);
    }

    public BaseStreamLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this(loader, null);
    }

    public BaseStreamLoader(ModelLoader<GlideUrl, InputStream> loader, ModelCache<T, GlideUrl> modelCache2) {
        this.modelLoader = loader;
        this.modelCache = modelCache2;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(T t, int i, int i2) {
        // The cache is keyed by model, width and height, so the same model at another size misses
        // and builds a new GlideUrl.
        GlideUrl cacheUrl = modelCache != null ? this.modelCache.get(t, i, i2) : null;
        if (cacheUrl == null) {
            String modelKey = getModelKey(t, i, i2);
            if (TextUtils.isEmpty(modelKey)) {
                return null;
            }
            cacheUrl = new GlideUrl(modelKey, getPriority(t, i, i2));
            if (modelCache != null) {
                // Only URLs built from a non-empty key are stored, so an empty key is asked for
                // again on every call.
                modelCache.put(t, i, i2, cacheUrl);
            }
        }
        return modelLoader.getResourceFetcher(cacheUrl, i, i2);
    }
}
