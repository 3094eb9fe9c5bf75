package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Request builder whose own pipeline uses an identity transcoder, so its transcode type equals
 * ResourceType.
 */
public class GenericRequestBuilder<ModelType, DataType, ResourceType>
    extends RequestBuilderBase<ModelType, DataType, ResourceType, ResourceType>
    implements Configurable {


  public final RequestManager.RequestFactory requestFactory;
  public final Loader<ModelType, DataType> modelLoader;
  public final Class<DataType> dataClass;
  public final Class<ResourceType> resourceClass;

  /**
   * Pairs the loader and transcoder with the provider that imageLoader returns for the dataClass
   * and resourceClass pair.
   */
  public static <A, T, Z, R> LoadPipeline<A, T, Z, R> buildProvider(ImageLoader2 imageLoader,
                                                                    Loader<A, T> loader,
                                                                    Class<T> dataClass,
                                                                    Class<Z> resourceClass,
                                                                    Converter<Z, R> transcoder) {
    return new FixedLoadPipeline<A, T, Z, R>(loader, transcoder, imageLoader.getDataLoadProvider(dataClass, resourceClass));
  }

  public GenericRequestBuilder(Context context,
                               ImageLoader2 imageLoader,
                               Class<ModelType> modelClass,
                               Loader<ModelType, DataType> loader,
                               Class<DataType> dataClass,
                               Class<ResourceType> resourceClass,
                               RequestTracker requestTracker,
                               Lifecycle lifecycle, RequestManager.RequestFactory requestFactory) {
    super(context, modelClass,
        buildProvider(imageLoader, loader, dataClass, resourceClass, IdentityTranscoder.<ResourceType>getInstance()),
        resourceClass, imageLoader, requestTracker, lifecycle);
    this.modelLoader = loader;
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.requestFactory = requestFactory;
  }

  /**
   * submit and into load the source as a File rather than the decoded resource. Both build a fresh
   * file request each call.
   */
  @Override
  public FutureTarget<File> submit(int width, int height) {
    return buildFileRequest().submit(width, height);
  }
  @Override
  public <Y extends ImageTarget<File>> Y into(Y target) {
    return buildFileRequest().into(target);
  }

  /**
   * The file pipeline is built separately, so this builder's own pipeline is left unchanged.
   */
  public final RequestBuilderBase<ModelType, DataType, File, File> buildFileRequest() {
    LoadPipeline<ModelType, DataType, File, File> firstRequest = new FixedLoadPipeline<ModelType, DataType, File, File>(modelLoader,
        IdentityTranscoder.<File>getInstance(), imageLoader.getDataLoadProvider(dataClass, File.class));
    RequestBuilderBase<ModelType, DataType, File, File> fileBuilder = new RequestBuilderBase<>(
        firstRequest, File.class, this);

    // LOW priority, SOURCE disk caching and skipped memory cache are applied to whatever
    // requestFactory.apply returns.
    return requestFactory.apply(fileBuilder)
        .priority(Priority.LOW)
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .skipMemoryCache(true);
  }

  /**
   * Returns a new builder that converts ResourceType to TranscodeType with the given transcoder.
   * It reuses this builder's loader and classes.
   */
  public <TranscodeType> RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> transcode(
      Converter<ResourceType, TranscodeType> transcoder, Class<TranscodeType> transcodeClass) {
    LoadPipeline<ModelType, DataType, ResourceType, TranscodeType> loadPipeline =
        buildProvider(imageLoader, modelLoader, dataClass, resourceClass, transcoder);
    return requestFactory.apply(new RequestBuilderBase<>(loadPipeline, transcodeClass, this));
  }

  /**
   * Takes imageLoader and the remaining settings from other, but takes the loader, data class and
   * resource class from the arguments.
   */
  public GenericRequestBuilder(Class<ResourceType> transcodeClass,
                               RequestBuilderBase<ModelType, ?, ?, ?> other,
                               Loader<ModelType, DataType> loader, Class<DataType> dataClass,
                               Class<ResourceType> resourceClass, RequestManager.RequestFactory requestFactory) {
    super(buildProvider(other.imageLoader, loader, dataClass, resourceClass, IdentityTranscoder.<ResourceType>getInstance()), transcodeClass, other);
    this.modelLoader = loader;
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.requestFactory = requestFactory;
  }
}
