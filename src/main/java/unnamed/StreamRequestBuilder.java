/*
 * Specializes the request builder for loads that decode an InputStream into a GifDrawable and
 * return a GifDrawable. Nearly every override calls the superclass version and returns this, so
 * chained calls keep the StreamRequestBuilder type. The frame methods wrap each Bitmap
 * transformation in a GifDrawableTransformation backed by the image loader's bitmap pool, so
 * fit-center and center-crop apply to the GIF's frame bitmaps. applyFitCenter and applyCenterCrop
 * reach those through getPrimaryComponent and getSecondaryComponent, and the crossFade variants
 * build a FadeTransitionFactory for super.animate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;

import java.io.File;
import java.io.InputStream;

public class StreamRequestBuilder<ModelType>
        extends RequestBuilderBase<ModelType, InputStream, GifDrawable, GifDrawable>
        implements RequestOptions, ComponentProvider {
    /**
     * All three arguments go straight to the superclass constructor; nothing else is set here.
     */
    public StreamRequestBuilder(LoadProvider<ModelType, InputStream, GifDrawable, GifDrawable> loadProvider,
                         Class<GifDrawable> transcodeClass, RequestBuilderBase<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
    }

    /**
     * Applies the loader's fit-center transformation to the frames and returns this builder, so
     * calling it changes the builder's state rather than only fetching a component.
     */
    @Override
    public StreamRequestBuilder<ModelType> getPrimaryComponent() {
        return transformFrame(imageLoader.getFitCenter());
    }

    @Override
    public StreamRequestBuilder<ModelType> fallback(Drawable fallbackDrawable) {
        super.fallback(fallbackDrawable);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> fallback(int fallbackResourceId) {
        super.fallback(fallbackResourceId);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> error(Drawable errorDrawable) {
        super.error(errorDrawable);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> listener(RequestListener<? super ModelType, GifDrawable> requestListener) {
        super.listener(requestListener);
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
        super.placeholder(placeholderResourceId);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> placeholder(Drawable placeholderDrawable) {
        super.placeholder(placeholderDrawable);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> signature(Key signature) {
        super.signature(signature);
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
    public StreamRequestBuilder<ModelType> sourceEncoder(Encoder<InputStream> resourceEncoder) {
        super.sourceEncoder(resourceEncoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> thumbnail(float thumbSizeMultiplier) {
        super.thumbnail(thumbSizeMultiplier);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> thumbnail(RequestBuilderBase<?, ?, ?, GifDrawable> requestBuilder) {
        super.thumbnail(requestBuilder);
        return this;
    }

    /**
     * Narrower overload for another StreamRequestBuilder; it forwards to the same superclass
     * thumbnail, so both overloads behave alike.
     */
    public StreamRequestBuilder<ModelType> thumbnail(StreamRequestBuilder<?> builder) {
        super.thumbnail(builder);
        return this;
    }

    /**
     * Builds an array of the same length, where index i wraps input i with the shared bitmap pool.
     * An empty input gives an empty array, and a null array throws NullPointerException on length.
     */
    public final GifDrawableTransformation[] toFrameTransformations(Transformation<Bitmap>[] bitmapTranformations) {
        GifDrawableTransformation[] transformations = new GifDrawableTransformation[bitmapTranformations.length];
        for (int i = 0; i < bitmapTranformations.length; i++) {
            transformations[i] = new GifDrawableTransformation(bitmapTranformations[i], imageLoader.getBitmapPool());
        }
        return transformations;
    }

    /**
     * GifDrawable to GifDrawable, since the decoded resource and the output type are the same
     * here.
     */
    @Override
    public StreamRequestBuilder<ModelType> transcoder(ResourceTranscoder<GifDrawable, GifDrawable> transformation) {
        super.transcoder(transformation);
        return this;
    }

    /**
     * transformFrame also ends here with the wrapped array, so bitmap and GIF transformations
     * share one superclass call.
     */
    @Override
    public StreamRequestBuilder<ModelType> transform(Transformation<GifDrawable>... transformation) {
        super.transform(transformation);
        return this;
    }

    /**
     * BitmapTransformation implements Transformation<Bitmap>, and Java arrays are covariant, so
     * this array passes to toFrameTransformations unchanged.
     */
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
    public StreamRequestBuilder<ModelType> animate(ViewPropertyAnimation.Animator viewCallback) {
        super.animate(viewCallback);
        return this;
    }

    @Override
    @Deprecated
    public StreamRequestBuilder<ModelType> animate(Animation animation) {
        super.animate(animation);
        return this;
    }

    /**
     * Decodes cached Files back into GifDrawables, while decoder handles the source InputStream.
     */
    @Override
    public StreamRequestBuilder<ModelType> cacheDecoder(ResourceDecoder<File, GifDrawable> sourceDecoder) {
        super.cacheDecoder(sourceDecoder);
        return this;
    }

    /**
     * Same as getPrimaryComponent, but with the loader's center-crop transformation.
     */
    @Override
    public StreamRequestBuilder<ModelType> getSecondaryComponent() {
        return transformFrame(imageLoader.getCenterCrop());
    }

    /**
     * The return value is dropped because transformFrame returns this same builder, which already
     * holds the center-crop transformation.
     */
    @Override
    public void applyCenterCrop() {
        getSecondaryComponent();
    }

    /**
     * Narrows the return type so a cloned builder keeps the GIF-specific chaining methods.
     */
    @Override
    public StreamRequestBuilder<ModelType> clone() {
        return (StreamRequestBuilder<ModelType>) super.clone();
    }

    /**
     * Default fade: a FadeTransitionFactory built with no arguments and handed to super.animate.
     */
    @Override
    public StreamRequestBuilder<ModelType> crossFade() {
        super.animate(new FadeTransitionFactory<GifDrawable>());
        return this;
    }

    /**
     * Works like applyCenterCrop, using the fit-center path instead.
     */
    @Override
    public void applyFitCenter() {
        getPrimaryComponent();
    }

    @Override
    public StreamRequestBuilder<ModelType> crossFade(int duration) {
        super.animate(new FadeTransitionFactory<GifDrawable>(duration));
        return this;
    }

    /**
     * Only this variant passes context, along with the duration and the transition type.
     */
    @Override
    public StreamRequestBuilder<ModelType> crossFade(int duration, int fadeTransitionType) {
        super.animate(new FadeTransitionFactory<GifDrawable>(
                context, duration, fadeTransitionType));
        return this;
    }

    @Deprecated
    @Override
    public StreamRequestBuilder<ModelType> crossFade(Animation animation, int duration) {
        super.animate(new FadeTransitionFactory<GifDrawable>(animation, duration));
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> decoder(ResourceDecoder<InputStream, GifDrawable> sourceDecoder) {
        super.decoder(sourceDecoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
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

    /**
     * Encodes the decoded GifDrawable, unlike sourceEncoder, which takes the raw InputStream.
     */
    @Override
    public StreamRequestBuilder<ModelType> encoder(ResourceEncoder<GifDrawable> encoder) {
        super.encoder(encoder);
        return this;
    }

    @Override
    public StreamRequestBuilder<ModelType> error(int errorResourceId) {
        super.error(errorResourceId);
        return this;
    }

}
