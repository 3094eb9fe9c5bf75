/*
 * Builds image requests on Glide's request builder around the app's ImageLoader2. The first
 * constructor hands the loader's glide instance to the superclass and keeps the loader. The copy
 * constructor takes the loader from another builder, so a derived builder uses the same loader as
 * its source. The setter overrides pass their argument to the superclass and return this, so a
 * chain of calls stays typed as RequestBuilderBase.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideAccess;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.LoadProvider;

/**
 * Base of the app's request builders: Glide 3's request builder, built on the app's ImageLoader2,
 * with the chained setters the builders call typed to this class.
 */
public class RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType>
        extends GlideAccess<ModelType, DataType, ResourceType, TranscodeType> {
    /**
     * Set once in either constructor and copied from builder to builder, so every builder made
     * from another shares its loader.
     */
    public final ImageLoader2 imageLoader;

    public RequestBuilderBase(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, ImageLoader2 imageLoader,
            RequestTracker requestTracker, Lifecycle lifecycle) {
        // The superclass gets the loader's glide instance rather than a separate one, tying
        // Glide's state to this loader.
        super(context, modelClass, loadProvider, transcodeClass, imageLoader.glide, requestTracker, lifecycle);
        this.imageLoader = imageLoader;
    }

    /** Takes the loader and all settings from other, with a new load provider and transcode class. */
    public RequestBuilderBase(LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, RequestBuilderBase<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
        this.imageLoader = other.imageLoader;
    }

    /**
     * Hands the thumbnail builder to the superclass and returns this, so the caller's chain keeps
     * this class's type.
     */
    public RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> thumbnail(
            RequestBuilderBase<?, ?, ?, TranscodeType> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    /**
     * Each setter from here on calls the superclass, ignores what that returns, and returns this,
     * so calls such as priority(...).diskCacheStrategy(...) stay typed as RequestBuilderBase.
     */
    @Override
    public RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> priority(Priority priority) {
        super.priority(priority);
        return this;
    }

    @Override
    public RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> diskCacheStrategy(
            DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    @Override
    public RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }
}
