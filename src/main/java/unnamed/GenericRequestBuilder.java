/*
 * Glide request builder whose resource type is also its transcode type. It keeps the model loader
 * and the data and resource classes so that it can build further builders for the same model. The
 * constructors wrap the loader in a FixedLoadProvider with a unit transcoder; transcode builds a
 * provider with a given transcoder, and the downloadOnly methods build one that loads the data as
 * a File. Each derived builder takes this builder as its parent and then passes through
 * requestFactory before it is returned.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.FixedLoadProvider;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GenericRequestBuilder<ModelType, DataType, ResourceType>
    extends RequestBuilderBase<ModelType, DataType, ResourceType, ResourceType>
    implements Configurable {


  /**
   * Applied to every builder made by transcode and buildFileRequest; callers receive the builder
   * that apply returns.
   */
  public final RequestManager.RequestFactory requestFactory;
  public final ModelLoader<ModelType, DataType> modelLoader;
  public final Class<DataType> dataClass;
  public final Class<ResourceType> resourceClass;

  /**
   * Pairs the loader and the transcoder with the data-load provider that the image loader holds
   * for the data class and resource class.
   */
  public static <A, T, Z, R> LoadProvider<A, T, Z, R> buildProvider(ImageLoader2 imageLoader,
                                                                    ModelLoader<A, T> loader,
                                                                    Class<T> dataClass,
                                                                    Class<Z> resourceClass,
                                                                    ResourceTranscoder<Z, R> transcoder) {
    return new FixedLoadProvider<A, T, Z, R>(loader, transcoder, imageLoader.getDataLoadProvider(dataClass, resourceClass));
  }

  public GenericRequestBuilder(Context context,
                               ImageLoader2 imageLoader,
                               Class<ModelType> modelClass,
                               ModelLoader<ModelType, DataType> loader,
                               Class<DataType> dataClass,
                               Class<ResourceType> resourceClass,
                               RequestTracker requestTracker,
                               Lifecycle lifecycle, RequestManager.RequestFactory requestFactory) {
    // The unit transcoder hands the decoded resource on unchanged, which is why the transcode type
    // of this builder is ResourceType.
    super(context, modelClass,
        buildProvider(imageLoader, loader, dataClass, resourceClass, UnitTranscoder.<ResourceType>get()),
        resourceClass, imageLoader, requestTracker, lifecycle);
    this.modelLoader = loader;
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.requestFactory = requestFactory;
  }

  /**
   * downloadOnly loads the source as a File rather than the decoded resource. Both forms build a fresh
   * file request each call.
   */
  @Override
  public FutureTarget<File> downloadOnly(int width, int height) {
    return buildFileRequest().into(width, height);
  }
  @Override
  public <Y extends Target<File>> Y downloadOnly(Y target) {
    return buildFileRequest().into(target);
  }

  /**
   * The provider asks the image loader for a data-to-File provider in place of the
   * data-to-ResourceType one, and a new provider and builder are made on every call.
   */
  public final RequestBuilderBase<ModelType, DataType, File, File> buildFileRequest() {
    LoadProvider<ModelType, DataType, File, File> firstRequest = new FixedLoadProvider<ModelType, DataType, File, File>(modelLoader,
        UnitTranscoder.<File>get(), imageLoader.getDataLoadProvider(dataClass, File.class));
    RequestBuilderBase<ModelType, DataType, File, File> fileBuilder = new RequestBuilderBase<>(
        firstRequest, File.class, this);

    // Set on the builder returned by the factory: low priority, DiskCacheStrategy.SOURCE so the
    // fetched source is kept on disk, and skipMemoryCache(true) so the memory cache is not used
    // for this request.
    return requestFactory.apply(fileBuilder)
        .priority(Priority.LOW)
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .skipMemoryCache(true);
  }

  /**
   * Uses the caller's transcoder where the constructors use the unit transcoder, so the returned
   * builder's last type parameter is TranscodeType.
   */
  public <TranscodeType> RequestBuilderBase<ModelType, DataType, ResourceType, TranscodeType> transcode(
      ResourceTranscoder<ResourceType, TranscodeType> transcoder, Class<TranscodeType> transcodeClass) {
    LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadPipeline =
        buildProvider(imageLoader, modelLoader, dataClass, resourceClass, transcoder);
    return requestFactory.apply(new RequestBuilderBase<>(loadPipeline, transcodeClass, this));
  }

  /**
   * Derives a builder from an existing one: the image loader comes from other, and other is passed
   * to the superclass constructor with the new provider.
   */
  public GenericRequestBuilder(Class<ResourceType> transcodeClass,
                               RequestBuilderBase<ModelType, ?, ?, ?> other,
                               ModelLoader<ModelType, DataType> loader, Class<DataType> dataClass,
                               Class<ResourceType> resourceClass, RequestManager.RequestFactory requestFactory) {
    super(buildProvider(other.imageLoader, loader, dataClass, resourceClass, UnitTranscoder.<ResourceType>get()), transcodeClass, other);
    this.modelLoader = loader;
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.requestFactory = requestFactory;
  }
}
