/*
 * Glide DataLoadProvider for GIF drawables loaded from an InputStream. The constructor builds four
 * collaborators once, sharing one BitmapPool between the decoder and the GIF encoder, and each
 * getter returns the same instance on every call.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;
import android.content.Context;

import java.io.File;
import java.io.InputStream;

public class StreamGifLoaderFactory implements DataLoadProvider<InputStream, GifDrawable> {

    public final GifResourceDecoder   streamLoader;
    public final FileToStreamDecoder<GifDrawable> fileLoader;
    public final GifResourceEncoder encoder;
    public final StreamEncoder        streamDecoder;

    public StreamGifLoaderFactory(Context context, BitmapPool bitmapPool) {
        streamLoader = new GifResourceDecoder(context, bitmapPool);
        // Glide's FileToStreamDecoder opens a cached file as a stream and passes it to
        // streamLoader, so source decoding and cache decoding go through one decoder.
        fileLoader = new FileToStreamDecoder<>(streamLoader);
        encoder = new GifResourceEncoder(bitmapPool);
        streamDecoder = new StreamEncoder();
    }

    @Override
    public Encoder<InputStream> getSourceEncoder()    {
        // Despite the field name, this is the encoder Glide uses for the raw source stream.
        return streamDecoder;
    }

    @Override
    public ResourceEncoder<GifDrawable>       getEncoder()       {
        return encoder;
    }

    @Override
    public ResourceDecoder<InputStream, GifDrawable> getSourceDecoder() {
        return streamLoader;
    }

    @Override
    public ResourceDecoder<File, GifDrawable>        getCacheDecoder()   {
        return fileLoader;
    }
}
