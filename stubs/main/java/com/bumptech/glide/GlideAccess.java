// Not a stand-in: opens Glide 3's package-private request-builder constructors, hooks and getters to the app's own builder base (unnamed.RequestBuilderBase, unnamed.ImageLoader2).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.animation.GlideAnimationFactory;

public class GlideAccess<ModelType, DataType, ResourceType, TranscodeType>
        extends GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> {

    protected GlideAccess(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, Glide glide, RequestTracker requestTracker,
            Lifecycle lifecycle) {
        super(context, modelClass, loadProvider, transcodeClass, glide, requestTracker, lifecycle);
    }

    protected GlideAccess(LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
    }

    @Override
    protected GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> animate(
            GlideAnimationFactory<TranscodeType> animationFactory) {
        return super.animate(animationFactory);
    }

    /** Called by into(ImageView) for a CENTER_CROP view. */
    @Override
    protected void applyCenterCrop() {
    }

    /** Called by into(ImageView) for a FIT_CENTER, FIT_START or FIT_END view. */
    @Override
    protected void applyFitCenter() {
    }

    public static <T, Z> DataLoadProvider<T, Z> buildDataProvider(Glide glide, Class<T> dataClass,
            Class<Z> decodedClass) {
        return glide.buildDataProvider(dataClass, decodedClass);
    }

    public static CenterCrop getBitmapCenterCrop(Glide glide) {
        return glide.getBitmapCenterCrop();
    }

    public static FitCenter getBitmapFitCenter(Glide glide) {
        return glide.getBitmapFitCenter();
    }

    public static GifBitmapWrapperTransformation getDrawableCenterCrop(Glide glide) {
        return glide.getDrawableCenterCrop();
    }

    public static GifBitmapWrapperTransformation getDrawableFitCenter(Glide glide) {
        return glide.getDrawableFitCenter();
    }

    public static DecodeFormat getDecodeFormat(Glide glide) {
        return glide.getDecodeFormat();
    }
}
