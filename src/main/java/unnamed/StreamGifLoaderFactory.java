package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

/**
 * Stream and file decoding share one GifResourceDecoder. The decoder and the encoder draw on the
 * caller's bitmap pool.
 */
public class StreamGifLoaderFactory implements GifLoaderFactory<InputStream, GifDrawable2> {

    public final GifResourceDecoder   streamLoader;
    public final ResourceLoader<GifDrawable2> fileLoader;
    public final BufferGifEncoder encoder;
    public final StreamEncoder        streamDecoder;

    public StreamGifLoaderFactory(Context context, BitmapPool bitmapPool) {
        streamLoader = new GifResourceDecoder(context, bitmapPool);
        // The file loader wraps the same decoder instance rather than a second one, so both paths
        // decode the same way.
        fileLoader = new ResourceLoader<>(streamLoader);
        encoder = new BufferGifEncoder(bitmapPool);
        streamDecoder = new StreamEncoder();
    }

    @Override
    public ResourceEncoder<InputStream> getStreamDecoder()    {
        return streamDecoder;
    }

    @Override
    public GifResultEncoder<GifDrawable2>       getEncoder()       {
        return encoder;
    }

    @Override
    public ResourceDecoder<InputStream, GifDrawable2> getStreamLoader() {
        return streamLoader;
    }

    @Override
    public ResourceDecoder<File, GifDrawable2>        getFileLoader()   {
        return fileLoader;
    }
}
