package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.File;

/**
 * Overrides narrow the return type so chained calls keep this builder type. Each one either sets a
 * field or defers to the base, then returns this.
 */
public class GlideBitmapRequestBuilder<ModelType> extends RequestBuilderBase<ModelType, ByteStream, GifDrawable, GifBitmapWrapper> implements ComponentProvider, RequestOptions {
    public GlideBitmapRequestBuilder(Context context, Class<ModelType> modelClass, LoadProvider<ModelType, ByteStream, GifDrawable, GifBitmapWrapper> loadProvider, ImageLoader2 glide, RequestTracker requestTracker, ConnectivityMonitor lifecycle) {
        super(context, modelClass, loadProvider, GifBitmapWrapper.class, glide, requestTracker, lifecycle);
        // Cross-fade is applied at construction, before any option the caller sets.
        crossFade();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> placeholder(int resourceId) {
        // Sets the base field directly instead of calling the base setter; placeholder, error,
        // fallback, listener, priority and diskCacheStrategy do the same.
        this.placeholderId = resourceId;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> error(Drawable drawable) {
        this.errorDrawable = drawable;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> listener(RequestListener<? super ModelType, GifBitmapWrapper> requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> load(ModelType model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> fallback(int resourceId) {
        this.fallbackId = resourceId;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> fallback(Drawable drawable) {
        this.fallbackDrawable = drawable;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> sourceEncoder(Encoder sourceEncoder) {
        super.sourceEncoder(sourceEncoder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> sizeMultiplier(float sizeMultiplier) {
        super.sizeMultiplier(sizeMultiplier);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> encoder(ResourceEncoder<ByteStream> encoder) {
        super.encoder(encoder);
        return this;
    }

    /**
     * Accepts only this builder type; the overload below takes any base builder with the same
     * transcoded type.
     */
    public GlideBitmapRequestBuilder<ModelType> thumbnail(GlideBitmapRequestBuilder<?> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> thumbnail(RequestBuilderBase<?, ?, ?, GifBitmapWrapper> thumbRequestBuilder) {
        super.thumbnail(thumbRequestBuilder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> transcoder(Converter<GifDrawable, GifBitmapWrapper> converter) {
        super.transcoder(converter);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> transform(Transformation<GifDrawable>... transformations) {
        super.transform(transformations);
        return this;
    }

    /**
     * Wraps each Bitmap transformation in a GifDrawableTransformation over the glide bitmap pool,
     * keeping argument order.
     */
    public GlideBitmapRequestBuilder<ModelType> applyBitmapTransformations(Transformation<Bitmap>... bitmapTransformations) {
        GifDrawableTransformation[] transformations = new GifDrawableTransformation[bitmapTransformations.length];
        for (int i = 0; i < bitmapTransformations.length; i++) {
            transformations[i] = new GifDrawableTransformation(this.glide.getBitmapPool(), bitmapTransformations[i]);
        }
        return transform(transformations);
    }

    /**
     * A BitmapTransformation array is passed on as Transformation<Bitmap> varargs.
     */
    public GlideBitmapRequestBuilder<ModelType> applyTransformations(BitmapTransformation... bitmapTransformations) {
        return applyBitmapTransformations(bitmapTransformations);
    }

    @Override
    @Deprecated
    public GlideBitmapRequestBuilder<ModelType> animate(Animation animation) {
        super.animate(animation);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> animate(int animationId) {
        super.animate(animationId);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> animate(PropertyAnimation.Animator animator) {
        super.animate(animator);
        return this;
    }

    /**
     * The returned builder is discarded; only applying the transformation matters.
     */
    @Override
    public void applyPrimaryComponent() {
        getPrimaryComponent();
    }

    @Override
    public void applySecondaryComponent() {
        getSecondaryComponent();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> getPrimaryComponent() {
        // Applies the no-op transformation that glide supplies.
        return transform(this.glide.getNoTransformation());
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> getSecondaryComponent() {
        // Applies the center-crop transformation that glide supplies.
        return transform(this.glide.getCenterCrop());
    }

    /**
     * Final because the constructor calls it; an override would run before the subclass is
     * initialised.
     */
    @Override
    public final GlideBitmapRequestBuilder<ModelType> crossFade() {
        super.animate(new FadeTransitionFactory<>());
        return this;
    }

    /**
     * The crossFade overloads differ only in factory arguments; all go through super.animate.
     */
    @Override
    public GlideBitmapRequestBuilder<ModelType> crossFade(int duration) {
        super.animate(new FadeTransitionFactory<>(duration));
        return this;
    }

    @Override
    @Deprecated
    public GlideBitmapRequestBuilder<ModelType> crossFade(Animation animation, int duration) {
        super.animate(new FadeTransitionFactory<>(animation, duration));
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> crossFade(int duration, int startDelayMillis) {
        // Uses DEFAULT_ANIMATION with the given duration and start delay.
        super.animate(new FadeTransitionFactory<>(DEFAULT_ANIMATION, duration, startDelayMillis));
        return this;
    }

    @Override
    public ImageTarget<GifBitmapWrapper> into(ImageView view) {
        return super.into(view);
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> clone() {
        // The cast relies on super.clone() returning this builder's runtime class.
        return (GlideBitmapRequestBuilder) super.clone();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> cacheDecoder(ResourceDecoder<File, GifDrawable> resourceDecoder) {
        super.cacheDecoder(resourceDecoder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> decoder(Decoder<GifDrawable> decoder) {
        super.decoder(decoder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> skipMemoryCache() {
        super.skipMemoryCache();
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> sourceDecoder(ResourceDecoder<ByteStream, GifDrawable> sourceDecoder) {
        super.sourceDecoder(sourceDecoder);
        return this;
    }
}
