package unnamed;

import java.io.File;
import java.io.InputStream;

/**
 * Factory for turning InputStream sources into File results. It supplies the encoder, the decoders
 * and the transcoder.
 */
public class InputStreamToFileFactory implements rf<InputStream, File> {
    /**
     * One shared instance. Its decode always throws.
     */
    public static final UnsupportedStreamDecoder streamDecoder = new UnsupportedStreamDecoder();

    public static class UnsupportedStreamDecoder implements WS<InputStream, File> {
        @Override
        public US<File> a(InputStream source, int width, int height) {
            // A File cannot be decoded from a stream here. Callers must avoid this path or supply
            // their own decoder.
            throw new Error(
                    "You cannot decode a File from an InputStream by default, try either"
                            + " #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder"
                            + "(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
            return "";
        }
    }

    /**
     * Decoding from File to File is handled separately from the stream path.
     */
    public final WS<File, File> fileDecoder = new mm();
    public final rk<InputStream> streamEncoder = new rY();

    @Override
    public rk<InputStream> a() {
        return streamEncoder;
    }

    @Override
    public XS<File> c() {
        return lL.c();
    }

    @Override
    public WS<InputStream, File> d() {
        return streamDecoder;
    }

    @Override
    public WS<File, File> e() {
        return fileDecoder;
    }
}
