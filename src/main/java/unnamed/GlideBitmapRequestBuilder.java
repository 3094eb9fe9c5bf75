/*
 * Typed request builder for loading images as GlideDrawable. Each option method forwards to
 * RequestBuilderBase and returns this, so chained calls keep this subtype instead of falling back
 * to the base type. The constructor installs a default cross-fade. Bitmap transformations are
 * wrapped as GifBitmapWrapper transformations over the loader's bitmap pool before being added.
 * The fit-center and center-crop shortcuts take their transformations from the ImageLoader2
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Its two component getters apply fit-center and center-crop respectively, and applyFitCenter and
 * applyCenterCrop call them.
 */
public class GlideBitmapRequestBuilder<ModelType> extends RequestBuilderBase<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> implements ComponentProvider, RequestOptions {
    public GlideBitmapRequestBuilder(Context context, Class<ModelType> modelClass, LoadProvider<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> loadProvider, ImageLoader2 glide, RequestTracker requestTracker, Lifecycle lifecycle) {
        super(context, modelClass, loadProvider, GlideDrawable.class, glide, requestTracker, lifecycle);
        // crossFade is final, so calling it from the constructor cannot reach a subclass override;
        // each new builder starts with a default FadeTransitionFactory animation.
        crossFade();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        // Each override returns this as the subclass type, so further chained calls keep reaching
        // this class's overloads.
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> placeholder(Drawable drawable) {
        super.placeholder(drawable);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> error(Drawable drawable) {
        super.error(drawable);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> listener(RequestListener<? super ModelType, GlideDrawable> requestListener) {
        super.listener(requestListener);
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
        super.fallback(resourceId);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> fallback(Drawable drawable) {
        super.fallback(drawable);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> priority(Priority priority) {
        super.priority(priority);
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
    public GlideBitmapRequestBuilder<ModelType> encoder(ResourceEncoder<GifBitmapWrapper> encoder) {
        super.encoder(encoder);
        return this;
    }

    public GlideBitmapRequestBuilder<ModelType> thumbnail(GlideBitmapRequestBuilder<?> thumbnailRequest) {
        // Overload for a thumbnail built by this same class; it resolves to the base thumbnail
        // that takes a RequestBuilderBase.
        super.thumbnail(thumbnailRequest);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> thumbnail(RequestBuilderBase<?, ?, ?, GlideDrawable> thumbRequestBuilder) {
        super.thumbnail(thumbRequestBuilder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> transcoder(ResourceTranscoder<GifBitmapWrapper, GlideDrawable> converter) {
        super.transcoder(converter);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> transform(Transformation<GifBitmapWrapper>... transformations) {
        // Every transformation path ends here: the fit-center and center-crop getters and
        // applyBitmapTransformations all pass their arrays through this method.
        super.transform(transformations);
        return this;
    }

    /**
     * Wraps each Bitmap transformation in a GifBitmapWrapperTransformation over the glide bitmap pool,
     * keeping argument order.
     */
    public GlideBitmapRequestBuilder<ModelType> applyBitmapTransformations(Transformation<Bitmap>... bitmapTransformations) {
        GifBitmapWrapperTransformation[] transformations = new GifBitmapWrapperTransformation[bitmapTransformations.length];
        for (int i = 0; i < bitmapTransformations.length; i++) {
            // Each wrapper pairs the loader's shared bitmap pool with one Bitmap transformation,
            // so the transformation can run on the GifBitmapWrapper resources this builder
            // decodes.
            transformations[i] = new GifBitmapWrapperTransformation(this.imageLoader.getBitmapPool(), bitmapTransformations[i]);
        }
        return transform(transformations);
    }

    public GlideBitmapRequestBuilder<ModelType> applyTransformations(BitmapTransformation... bitmapTransformations) {
        // BitmapTransformation implements Transformation<Bitmap>, so through array covariance the
        // varargs array passes straight to the wrapping method.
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
    public GlideBitmapRequestBuilder<ModelType> animate(ViewPropertyAnimation.Animator animator) {
        super.animate(animator);
        return this;
    }

    @Override
    public void applyFitCenter() {
        // The getter is called only for its effect of adding the fit-center transformation; the
        // builder it returns is this and is discarded.
        getPrimaryComponent();
    }

    @Override
    public void applyCenterCrop() {
        // Same pattern as applyFitCenter, adding center-crop through the secondary getter.
        getSecondaryComponent();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> getPrimaryComponent() {
        // Applies the fit-center transformation that glide supplies.
        return transform(this.imageLoader.getDrawableFitCenter());
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> getSecondaryComponent() {
        // Uses the center-crop transformation held by ImageLoader2.
        return transform(this.imageLoader.getDrawableCenterCrop());
    }

    @Override
    public final GlideBitmapRequestBuilder<ModelType> crossFade() {
        // The no-argument fade that the constructor installs as the default animation.
        super.animate(new FadeTransitionFactory<>());
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> crossFade(int duration) {
        // Same fade with a caller-chosen duration, passed to FadeTransitionFactory as given.
        super.animate(new FadeTransitionFactory<>(duration));
        return this;
    }

    @Override
    @Deprecated
    public GlideBitmapRequestBuilder<ModelType> crossFade(Animation animation, int duration) {
        // Deprecated form built from an Animation object; the crossFade overloads differ only in
        // the FadeTransitionFactory constructor they use.
        super.animate(new FadeTransitionFactory<>(animation, duration));
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> crossFade(int animationId, int duration) {
        // Loads the animation with the given id from the context's resources.
        super.animate(new FadeTransitionFactory<>(context, animationId, duration));
        return this;
    }

    @Override
    public Target<GlideDrawable> into(ImageView view) {
        return super.into(view);
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> clone() {
        // The base clone's result is cast to this subtype, so a copied builder can keep chaining
        // this class's methods; the cast is unchecked.
        return (GlideBitmapRequestBuilder) super.clone();
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> cacheDecoder(ResourceDecoder<File, GifBitmapWrapper> resourceDecoder) {
        // Decoder for data read back from the disk cache, which arrives as a File.
        super.cacheDecoder(resourceDecoder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> decoder(ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> decoder) {
        // Decoder from the source ImageVideoWrapper to GifBitmapWrapper; sourceDecoder below sets
        // the same thing.
        super.decoder(decoder);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    public GlideBitmapRequestBuilder<ModelType> skipMemoryCache() {
        // Shorthand for skipMemoryCache(true).
        super.skipMemoryCache(true);
        return this;
    }

    @Override
    public GlideBitmapRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of source and result data the disk cache keeps; the strategy is passed
        // unchanged to the base.
        super.diskCacheStrategy(strategy);
        return this;
    }

    public GlideBitmapRequestBuilder<ModelType> sourceDecoder(ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> sourceDecoder) {
        // Same effect as decoder: both call the base decoder method.
        super.decoder(sourceDecoder);
        return this;
    }
}
