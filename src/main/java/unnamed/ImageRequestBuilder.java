/*
 * Fluent builder for image loads whose decoded resource is a Bitmap read from a ByteStream and
 * later transcoded to TranscodeType. It copies its settings from another builder through the
 * superclass, and it takes the bitmap pool and decode format from that builder's shared context;
 * those two go into every stream, file descriptor and cache decoder this builder makes. Each
 * setter that touches a decoder rebuilds a DualResourceDecoder from the current stream and file
 * descriptor decoders and hands it to the superclass, so the last such call wins. The remaining
 * options store a field or forward to the superclass, and each returns this for chaining.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * Request builder that decodes {@link android.graphics.Bitmap}s from streams or file descriptors.
 *
 * @param <ModelType> The type of model representing the resource.
 * @param <TranscodeType> The type the decoded {@link android.graphics.Bitmap} is transcoded to.
 */
public class ImageRequestBuilder<ModelType, TranscodeType>
        extends RequestBuilderBase<ModelType, ByteStream, Bitmap, TranscodeType>
        implements ComponentProvider {

    /**
     * Holds the BitmapPool taken from the source builder's context; it is final and is passed to
     * each decoder this builder constructs.
     */
    public final BitmapPool glide;
    /**
     * Holds the DecodeFormat, not a pool; setBitmapPool replaces it, and setDiskCacheStrategy
     * reads it again when it rebuilds the stream decoder.
     */
    public DecodeFormat bitmapPool;
    public ResourceDecoder<InputStream, Bitmap> streamDecoder;
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;
    /**
     * Starts at DEFAULT; setBitmapPool reads it when it rebuilds the stream and cache decoders, so
     * a strategy chosen earlier survives a later format change.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;

    public ImageRequestBuilder(
            ModelLoadProvider<ModelType, ByteStream, Bitmap, TranscodeType> streamModelLoader,
            Class<TranscodeType> transcodeClass,
            RequestBuilderBase<ModelType, ?, ?, ?> other) {
        super(streamModelLoader, transcodeClass, other);
        // Both values come from the other builder's glideContext and must be read before the
        // decoders below are built from them.
        glide = other.glideContext.getBitmapPool();
        bitmapPool = other.glideContext.getDecodeFormat();

        // These two-argument decoders are built without a disk cache strategy;
        // setDiskCacheStrategy and setBitmapPool later replace the stream decoder with a form that
        // also takes the strategy.
        streamDecoder = new StreamModelLoaderFactory(glide, bitmapPool);
        fileDescriptorDecoder = new FileDescriptorDecoder(glide, bitmapPool);
    }

    /**
     * Sets a {@link android.graphics.drawable.Drawable} to be shown while a load is in progress.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return this;
    }

    /**
     * Sets an id of a resource to be shown while a load is in progress.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> placeholderId(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    /**
     * Sets a {@link android.graphics.drawable.Drawable} to be shown if a load fails.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> error(Drawable drawable) {
        this.errorDrawable = drawable;
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> getPrimaryComponent() {
        // Applies the context's default transformation through applyOptions; applyDefaults reaches
        // the builder through this method.
        return applyOptions(glideContext.getDefaultTransformation());
    }

    /**
     * Sets the decode format and rebuilds the stream, file descriptor and cache decoders with it.
     *
     * @param format The format to decode bitmaps with.
     */
    public ImageRequestBuilder<ModelType, TranscodeType> setBitmapPool(DecodeFormat format) {
        bitmapPool = format;
        streamDecoder = new StreamModelLoaderFactory(diskCacheStrategy, glide, format);
        // The file descriptor decoder is rebuilt around a new DefaultResourceDecoder, so a decoder
        // set earlier through setFileDecoder is discarded, and the lines below also overwrite
        // earlier setStreamDecoder and setCacheDecoder choices.
        fileDescriptorDecoder = new FileDescriptorDecoder(new DefaultResourceDecoder(), glide, format);
        // The cache decoder wraps its own StreamModelLoaderFactory, built with the same strategy,
        // pool and format as the stream decoder.
        super.setCacheDecoder(new FileLoaderWrapper<>(new StreamModelLoaderFactory(diskCacheStrategy, glide, format)));
        // Installed last, so the combined decoder pairs the two decoders that were just built.
        super.decoder(new DualResourceDecoder(streamDecoder, fileDescriptorDecoder));
        return this;
    }

    @Override
    public ImageTarget<TranscodeType> into(ImageView view) {
        return super.into(view);
    }

    /**
     * Sets the decoder used for {@link java.io.InputStream}s and rebuilds the combined decoder.
     *
     * @param streamDecoder The decoder to decode streams with.
     * @return This request builder.
     */
    public ImageRequestBuilder<ModelType, TranscodeType> setStreamDecoder(ResourceDecoder<InputStream, Bitmap> streamDecoder) {
        this.streamDecoder = streamDecoder;
        // Pairs the new stream decoder with the current file descriptor decoder; a later
        // setDiskCacheStrategy or setBitmapPool call replaces this stream decoder again.
        super.decoder(new DualResourceDecoder(streamDecoder, fileDescriptorDecoder));
        return this;
    }

    /**
     * Sets a {@link RequestListener} to be notified when this specific load completes.
     *
     * @param requestListener The listener to use.
     * @return This request builder.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> listener(
            RequestListener<? super ModelType, TranscodeType> requestListener) {
        this.listener = requestListener;
        return this;
    }


    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> load(ModelType model) {
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    /**
     * Sets the decoder used for {@link android.os.ParcelFileDescriptor}s and rebuilds the combined decoder.
     *
     * @param fileDescriptorDecoder The decoder to decode {@link android.os.ParcelFileDescriptor}s with.
     * @return This request builder.
     */
    public ImageRequestBuilder<ModelType, TranscodeType> setFileDecoder(
            ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
        this.fileDescriptorDecoder = fileDescriptorDecoder;
        // Keeps the current stream decoder; of the methods here, only setBitmapPool replaces this
        // file descriptor decoder afterwards.
        super.decoder(new DualResourceDecoder(streamDecoder, fileDescriptorDecoder));
        return this;
    }

    public ImageRequestBuilder<ModelType, TranscodeType> applyOptions(TransformationOption... options) {
        // Forwards the options to the superclass transform; getPrimaryComponent and
        // getSecondaryComponent pass the context's default and empty transformations through here.
        super.transform(options);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> transform(Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> fallback(Drawable drawable) {
        fallbackDrawable = drawable;
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> fallbackId(int fallbackResourceId) {
        fallbackId = fallbackResourceId;
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> sizeRatio(float sizeRatio) {
        super.sizeRatio(sizeRatio);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> loadPriority(LoadPriority priority) {
        super.loadPriority(priority);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> sourceEncoder(SourceEncoder<ByteStream> encoder) {
        super.sourceEncoder(encoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> thumbnailRatio(float ratio) {
        super.thumbnailRatio(ratio);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> signature(Key signature) {
        this.signature = signature;
        return this;
    }

    public ImageRequestBuilder<ModelType, TranscodeType> thumbnailWith(
            ImageRequestBuilder<?, TranscodeType> thumbnailRequest) {
        // Takes the narrower ImageRequestBuilder type but goes to the same superclass
        // thumbnailRequest as the override below.
        super.thumbnailRequest(thumbnailRequest);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> thumbnailRequest(
            RequestBuilderBase<?, ?, ?, TranscodeType> thumbnailRequest) {
        super.thumbnailRequest(thumbnailRequest);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> transcoder(
            ResourceTranscoder<Bitmap, TranscodeType> transcoder) {
        super.transcoder(transcoder);
        return this;
    }

    public ImageRequestBuilder<ModelType, TranscodeType> diskCacheDefault() {
        // Like diskCacheNone and diskCacheResult, this is a shortcut that passes one
        // DiskCacheStrategy constant to setDiskCacheStrategy, which rebuilds the stream decoder.
        return setDiskCacheStrategy(DiskCacheStrategy.DEFAULT);
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> priority(int priority) {
        super.priority(priority);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> animate(ViewReadyListener.ViewCallback callback) {
        super.animate(callback);
        return this;
    }

    @Override
    @Deprecated
    public ImageRequestBuilder<ModelType, TranscodeType> animate(Animation animation) {
        super.animate(animation);
        return this;
    }

    public ImageRequestBuilder<ModelType, TranscodeType> diskCacheNone() {
        return setDiskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public void clear() {
        // Only applies the context's empty transformation through getSecondaryComponent and drops
        // the returned builder; no other state is reset here.
        getSecondaryComponent();
    }

    public ImageRequestBuilder<ModelType, TranscodeType> diskCacheResult() {
        return setDiskCacheStrategy(DiskCacheStrategy.RESULT);
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> setCacheDecoder(
            ResourceDecoder<File, Bitmap> cacheDecoder) {
        super.setCacheDecoder(cacheDecoder);
        return this;
    }

    @Override
    public void applyDefaults() {
        // Applies the context's default transformation through getPrimaryComponent and ignores the
        // returned builder.
        getPrimaryComponent();
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> getSecondaryComponent() {
        return applyOptions(glideContext.getEmptyTransformation());
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> clone() {
        return (ImageRequestBuilder<ModelType, TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> decoder(ResourceDecoder<ByteStream, Bitmap> decoder) {
        // A decoder set directly here is replaced by the next setStreamDecoder, setFileDecoder,
        // setDiskCacheStrategy or setBitmapPool call, since each of them installs a fresh
        // DualResourceDecoder.
        super.decoder(decoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> tag(RequestTag tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> dontTransition() {
        super.dontTransition();
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    // Rebuilds the stream decoder with the given strategy and installs the combined decoder.
    public final ImageRequestBuilder<ModelType, TranscodeType> setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // The strategy is stored first so that a later setBitmapPool reuses it; the file
        // descriptor decoder is kept as it is.
        this.diskCacheStrategy = diskCacheStrategy;
        // Order matters: diskCacheNone().setStreamDecoder(d) keeps d, but
        // setStreamDecoder(d).diskCacheNone() replaces d with a new StreamModelLoaderFactory.
        streamDecoder = new StreamModelLoaderFactory(diskCacheStrategy, glide, bitmapPool);
        super.decoder(new DualResourceDecoder(streamDecoder, fileDescriptorDecoder));
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> transformRequest(
            BitmapTransformation<Bitmap> bitmapTransformation) {
        super.transformRequest(bitmapTransformation);

        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> timeout(int t) {
        timeout = t;
        return this;
    }
}
