package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideAccess;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.provider.DataLoadProvider;

/**
 * The Glide instance the request builders load through, with the parts of it they ask for.
 */
public class ImageLoader2 {
    public final Glide glide;

    public ImageLoader2(Glide glide) {
        this.glide = glide;
    }

    public BitmapPool getBitmapPool() {
        return glide.getBitmapPool();
    }

    /** Glide's registered decoders and encoders for the data and resource class pair. */
    public <T, Z> DataLoadProvider<T, Z> getDataLoadProvider(Class<T> dataClass, Class<Z> resourceClass) {
        return GlideAccess.buildDataProvider(glide, dataClass, resourceClass);
    }

    public CenterCrop getCenterCrop() {
        return GlideAccess.getBitmapCenterCrop(glide);
    }

    public FitCenter getFitCenter() {
        return GlideAccess.getBitmapFitCenter(glide);
    }

    public GifBitmapWrapperTransformation getDrawableCenterCrop() {
        return GlideAccess.getDrawableCenterCrop(glide);
    }

    public GifBitmapWrapperTransformation getDrawableFitCenter() {
        return GlideAccess.getDrawableFitCenter(glide);
    }
}
