package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import java.io.File;
import java.io.InputStream;

public class StreamRequestBuilder<ModelType>
        extends RequestBuilderBase<ModelType, InputStream, GifDrawable2, GifDrawable2>
        implements ComponentProvider, ScaleOptions {
    public StreamRequestBuilder(LoadProvider<ModelType, InputStream, GifDrawable2, GifDrawable2> loadProvider,
                         Class<GifDrawable2> transcodeClass, RequestBuilderBase<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
    }

    @Override
    public StreamRequestBuilder<ModelType> fitCenter() {
        return transformFrame(imageLoader.getFitCenter());
    }

    @Override
    public StreamRequestBuilder<ModelType> fallback(Drawable fallbackDrawable) {
        this.fallbackDrawable = fallbackDrawable;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> fallback(int fallbackResourceId) {
        this.fallbackResourceId = fallbackResourceId;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> error(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> listener(RequestListener<? super ModelType, GifDrawable2> requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> load(ModelType model) {
        super.load(model);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> placeholder(int placeholderResourceId) {
        this.placeholderResourceId = placeholderResourceId;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> placeholder(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> signature(Signature signature) {
        this.signature = signature;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> priority(Priority currentPriority) {
        super.priority(currentPriority);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> sizeMultiplier(float sizeMultiplier) {
        super.sizeMultiplier(sizeMultiplier);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> skipMemoryCache(boolean skipMemoryCache) {
        super.skipMemoryCache(skipMemoryCache);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> sourceEncoder(ResourceEncoder<InputStream> resourceEncoder) {
        super.sourceEncoder(resourceEncoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> thumbnail(float thumbSizeMultiplier) {
        super.thumbnail(thumbSizeMultiplier);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> thumbnail(RequestBuilderBase<?, ?, ?, GifDrawable2> requestBuilder) {
        super.thumbnail(requestBuilder);
        return this;
    }

    public StreamRequestBuilder<ModelType> thumbnail(StreamRequestBuilder<?> builder) {
        super.thumbnail(builder);
        return this;
    }

    public final FrameTransformation[] toFrameTransformations(Transformation<Bitmap>[] bitmapTranformations) {
        FrameTransformation[] transformations = new FrameTransformation[bitmapTranformations.length];
        for (int i = 0; i < bitmapTranformations.length; i++) {
            transformations[i] = new FrameTransformation(bitmapTranformations[i], imageLoader.getBitmapPool());
        }
        return transformations;
    }

    @Override
    public StreamRequestBuilder<ModelType> transcoder(Converter<GifDrawable2, GifDrawable2> transformation) {
        super.transcoder(transformation);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> transform(Transformation<GifDrawable2>... transformation) {
        super.transform(transformation);
        return this;
    }

    public StreamRequestBuilder<ModelType> transformFrame(BitmapTransformation... bitmapTranformations) {
        return transform(toFrameTransformations(bitmapTranformations));
    }

    public StreamRequestBuilder<ModelType> transformFrame(Transformation<Bitmap>... bitmapTranformations) {
        return transform(toFrameTransformations(bitmapTranformations));
    }

    @Override
    public StreamRequestBuilder<ModelType> animate(int animationId) {
        super.animate(animationId);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> animate(ViewReadyListener.ViewCallback viewCallback) {
        super.animate(viewCallback);
        return this;
    }

    @Override
    @Deprecated
    public StreamRequestBuilder<ModelType> animate(Animation animation) {
        super.animate(animation);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> cacheDecoder(ResourceDecoder<File, GifDrawable2> sourceDecoder) {
        super.cacheDecoder(sourceDecoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> centerCrop() {
        return transformFrame(imageLoader.getCenterCrop());
    }

    @Override
    public void applyCenterCrop() {
        centerCrop();
    }

    @Override
    public StreamRequestBuilder<ModelType> clone() {
        return (StreamRequestBuilder<ModelType>) super.clone();
    }

    @Override
    public StreamRequestBuilder<ModelType> crossFade() {
        super.transition(new FadeTransitionFactory<GifDrawable2>());
        return this;
    }

    @Override
    public void applyFitCenter() {
        fitCenter();
    }

    @Override
    public StreamRequestBuilder<ModelType> crossFade(int duration) {
        super.transition(new FadeTransitionFactory<GifDrawable2>(duration));
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> crossFade(int duration, int fadeTransitionType) {
        super.transition(new FadeTransitionFactory<GifDrawable2>(
                context, duration, fadeTransitionType));
        return this;
    }

    @Deprecated
    @Override
    public StreamRequestBuilder<ModelType> crossFade(Animation animation, int duration) {
        super.transition(new FadeTransitionFactory<GifDrawable2>(animation, duration));
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> decoder(ResourceDecoder<InputStream, GifDrawable2> sourceDecoder) {
        super.decoder(sourceDecoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> dontTransform() {
        super.dontTransform();
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> encoder(ResultEncoder<GifDrawable2> encoder) {
        super.encoder(encoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> error(int errorResourceId) {
        this.errorResourceId = errorResourceId;
        return this;
    }

}
