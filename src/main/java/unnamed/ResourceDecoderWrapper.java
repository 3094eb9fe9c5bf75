package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ResourceDecoderWrapper implements ResourceDecoder<InputStream, GifDrawable> {
  public final ResourceDecoder<ByteStream, GifDrawable> delegate;

  public ResourceDecoderWrapper(ResourceDecoder<ByteStream, GifDrawable> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Recyclable<GifDrawable> decode(InputStream source, int width, int height)
      throws IOException {
    return delegate.decode(new ByteStream(source, null), width, height);
  }

  @Override
  public String getId() {
    return delegate.getId();
  }
}
