/*
 * Glide provider of the codecs used to load bitmaps from a ParcelFileDescriptor. The source
 * decoder decodes the descriptor directly, the cache decoder reads a cached file through a stream
 * decoder, and the encoder writes decoded bitmaps. Both decoders share the bitmap pool and the
 * decode format given to the constructor.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.provider.DataLoadProvider;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class ParcelFileBitmapProvider implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {
  public final FileDescriptorBitmapDecoder fileDescriptorDecoder;
  public final ResourceDecoder<File, Bitmap> fileLoader;
  public final Encoder<ParcelFileDescriptor> pool;
  public final BitmapEncoder encoder;

  public ParcelFileBitmapProvider(BitmapPool bitmapPool, DecodeFormat decode) {
    // Cached data is read back by opening the file as a stream for the stream decoder, unlike the
    // source path, which decodes the descriptor itself.
    fileLoader = new FileToStreamDecoder<>(new StreamBitmapDecoder(bitmapPool, decode));
    fileDescriptorDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decode);
    encoder = new BitmapEncoder();
    pool = NullEncoder.getInstance();
  }

  @Override
  public Encoder<ParcelFileDescriptor> getSourceEncoder() {
    return pool;
  }

  @Override
  public ResourceEncoder<Bitmap> getEncoder() {
    return encoder;
  }

  @Override
  public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
    return fileDescriptorDecoder;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getCacheDecoder() {
    return fileLoader;
  }
}
