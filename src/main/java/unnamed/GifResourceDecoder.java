/*
 * Decodes a GIF input stream into a Glide GifDrawableResource. decode reads the whole stream into
 * one byte array, borrows a header parser and a frame decoder from pools, parses the header,
 * decodes the first frame, and wraps both with the raw bytes in a GifDrawable. The parser and
 * decoder go back to their pools in finally, cleared of the previous data. Null is returned when
 * the header reports no frames, a bad status, or a first frame that cannot be decoded.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.util.Util;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class GifResourceDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  public static final String TAG = "GifResourceDecoder";
  /**
   * These default pools are static, so every decoder built without explicit pools shares them;
   * their obtain and release methods are synchronized.
   */
  public static final GifHeaderParserPool DEFAULT_HEADER_PARSER_POOL =
      new GifHeaderParserPool();
  public static final GifDecoderPool DEFAULT_DECODER_POOL = new GifDecoderPool();

  public final Context context;
  public final GifHeaderParserPool headerParserPool;
  public final GifDecoderPool decoderPool;
  /**
   * Built over bitmapPool and handed both to pooled decoders and to each GifDrawable, so frame
   * bitmaps are requested through the same pool.
   */
  public final GifBitmapProvider bitmapProvider;
  public final BitmapPool bitmapPool;

  public GifResourceDecoder(Context context) {
    this(context, Glide.get(context).getBitmapPool());
  }

  public GifResourceDecoder(Context context, BitmapPool bitmapPool) {
    this(context, bitmapPool, DEFAULT_HEADER_PARSER_POOL, DEFAULT_DECODER_POOL);
  }

  public GifResourceDecoder(
      Context context,
      BitmapPool bitmapPool,
      GifHeaderParserPool headerParserPool,
      GifDecoderPool decoderPool) {
    this.context = context;
    this.bitmapPool = bitmapPool;
    this.decoderPool = decoderPool;
    this.bitmapProvider = new GifBitmapProvider(bitmapPool);
    this.headerParserPool = headerParserPool;
  }

  @Override
  public String getId() {
    return "";
  }

  @Override
  public GifDrawableResource decode(InputStream source, int width, int height) {
    // The whole stream is buffered first because the parser, the decoder and the drawable all work
    // on this one byte array.
    final byte[] data = readStream(source);
    final GifHeaderParser parser = headerParserPool.obtain(data);
    final GifDecoder decoder = decoderPool.obtain(bitmapProvider);
    try {
      return decodeHeaderFrame(data, width, height, parser, decoder);
    } finally {
      // Release runs in finally, so the parser and decoder go back to their pools even when
      // decoding throws or returns null.
      headerParserPool.release(parser);
      decoderPool.release(decoder);
    }
  }

  public final GifDrawableResource decodeHeaderFrame(byte[] data, int width, int height,
      GifHeaderParser parser, GifDecoder decoder) {
    final GifHeader header = parser.parseHeader();

    final Bitmap firstFrame;
    // A header with no frames or a non-OK status yields null rather than an exception, as does a
    // first frame that fails to decode.
    if (header.getNumFrames() <= 0 || header.getStatus() != GifDecoder.STATUS_OK) {
      return null;
    } else {
      firstFrame = decodeBitmap(decoder, header, data);
      if (firstFrame == null) {
    	  return null;
      }
    }

    UnitTransformation<Bitmap> unitTransformation = UnitTransformation.get();
    GifDrawable gifDrawable =
        new GifDrawable(
            context,
            bitmapProvider,
            bitmapPool,
            unitTransformation,
            width,
            height,
            header,
            data,
            firstFrame);
    return new GifDrawableResource(gifDrawable);
  }

  public final Bitmap decodeBitmap(GifDecoder decoder, GifHeader header, byte[] data) {
    decoder.setData(header, data);
    // advance moves the decoder onto the first frame before getNextFrame renders it.
    decoder.advance();
    return decoder.getNextFrame();
  }

  public static byte[] readStream(InputStream is) {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

    // An IOException is logged and the bytes read so far are returned, possibly none.
    try {
      byte[] data = new byte[16384];
      int nRead;
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      Log.w(TAG, "Error reading data from stream", e);
    }

    return buffer.toByteArray();
  }

  public static class GifDecoderPool {
    public final Queue<GifDecoder> pool = Util.createQueue(0);

    public synchronized GifDecoder obtain(GifDecoder.BitmapProvider provider) {
      // Reuses a queued decoder when one exists, otherwise builds a new one; the provider only
      // reaches new decoders, so a pooled decoder keeps the provider it was created with.
      GifDecoder result = pool.poll();
      if (result == null) {
        result = new GifDecoder(provider);
      }
      return result;
    }

    public synchronized void release(GifDecoder decoder) {
        // Cleared before queuing so the next obtain does not see data from the previous GIF.
        decoder.clear();
      pool.offer(decoder);
    }
  }

  public static class GifHeaderParserPool {
    public final Queue<GifHeaderParser> pool = Util.createQueue(0);

    public synchronized GifHeaderParser obtain(byte[] data) {
      GifHeaderParser result = pool.poll();
      if (result == null) {
        result = new GifHeaderParser();
      }

      // setData returns the parser itself, loaded with the new bytes.
      return result.setData(data);
    }

    public synchronized void release(GifHeaderParser parser) {
        parser.clear();
      pool.offer(parser);
    }
  }
}
