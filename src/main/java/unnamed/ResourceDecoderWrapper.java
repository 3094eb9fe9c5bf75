/*
 * Lets a GifDrawable decoder that reads ImageVideoWrapper input decode a plain InputStream,
 * passing size and id through unchanged.
 */
package unnamed;

import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.io.IOException;
import java.io.InputStream;

public class ResourceDecoderWrapper implements ResourceDecoder<InputStream, GifDrawable> {
  public final ResourceDecoder<ImageVideoWrapper, GifDrawable> delegate;

  public ResourceDecoderWrapper(ResourceDecoder<ImageVideoWrapper, GifDrawable> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Recyclable<GifDrawable> decode(InputStream source, int width, int height)
      throws IOException {
    // The stream is wrapped with null as the second ImageVideoWrapper argument, so the delegate
    // gets only the stream.
    return delegate.decode(new ImageVideoWrapper(source, null), width, height);
  }

  @Override
  public String getId() {
    return delegate.getId();
  }
}
