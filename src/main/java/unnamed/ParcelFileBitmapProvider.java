package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Bitmap provider for file descriptors. The source is decoded by fileDescriptorDecoder and cached
 * files by fileLoader. Results are encoded with BitmapEncoder.
 */
public class ParcelFileBitmapProvider implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {
  public final FileDescriptorDecoder fileDescriptorDecoder;
  public final ResourceDecoder<File, Bitmap> fileLoader;
  public final ResourceEncoder<ParcelFileDescriptor> pool;
  public final BitmapEncoder encoder;

  /**
   * Both decoders share the same bitmapPool and decode format.
   */
  public ParcelFileBitmapProvider(BitmapPool bitmapPool, DecodeFormat decode) {
    fileLoader = new FileLoader<>(new StreamModelLoaderFactory(bitmapPool, decode));
    fileDescriptorDecoder = new FileDescriptorDecoder(bitmapPool, decode);
    encoder = new BitmapEncoder();
    pool = NullEncoder.getInstance();
  }

  @Override
  public ResourceEncoder<ParcelFileDescriptor> getSourceEncoder() {
    return pool;
  }

  @Override
  public Encoder<Bitmap> getEncoder() {
    return encoder;
  }

  @Override
  public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
    return fileDescriptorDecoder;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileLoader;
  }
}
