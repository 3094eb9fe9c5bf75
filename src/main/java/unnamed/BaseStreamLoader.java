package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;

public abstract class BaseStreamLoader<T> implements StreamSource<T> {
    public final UrlCache<T, CacheUrl> modelCache;
    public final Loader<CacheUrl, InputStream> modelLoader;

    /**
     * A null or empty key makes buildLoadData return null, so nothing is loaded.
     */
    public abstract String getModelKey(T t, int i, int i2);

    public LoadPriority getPriority(T t, int i, int i2) {
        return LoadPriority.DEFAULT;
    }

    /**
     * With no cache, every buildLoadData call recomputes the key.
     */
    public BaseStreamLoader(Context context) {
        this(context, null);
    }

    public BaseStreamLoader(Context context, UrlCache<T, CacheUrl> modelCache2) {
        this(ImageLoader2.buildModelLoader(CacheUrl.class, InputStream.class, context), modelCache2);
    }

    public BaseStreamLoader(Loader<CacheUrl, InputStream> loader) {
        this(loader, null);
    }

    public BaseStreamLoader(Loader<CacheUrl, InputStream> loader, UrlCache<T, CacheUrl> modelCache2) {
        this.modelLoader = loader;
        this.modelCache = modelCache2;
    }

    @Override
    public ResourceFetcher<InputStream> buildLoadData(T t, int i, int i2) {
        // The cache is keyed by model, width and height, so the same model at another size misses
        // and builds a new CacheUrl.
        CacheUrl cacheUrl = modelCache != null ? this.modelCache.get(t, i, i2) : null;
        if (cacheUrl == null) {
            String modelKey = getModelKey(t, i, i2);
            if (TextUtils.isEmpty(modelKey)) {
                return null;
            }
            cacheUrl = new CacheUrl(modelKey, getPriority(t, i, i2));
            // Only non-empty keys are cached, so an empty key is recomputed on every call.
            if (modelCache != null) {
                modelCache.put(t, i, i2, cacheUrl);
            }
        }
        return modelLoader.buildLoadData(cacheUrl, i, i2);
    }
}
