/*
 * Tells Glide how to turn an InputStream into a File. The source stream is written to the disk
 * cache by a StreamEncoder and read back as a File by a FileDecoder, while transformed results are
 * not written at all. Decoding a File straight from a stream is not supported: the source decoder
 * throws an Error instead.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.provider.DataLoadProvider;
import java.io.File;
import java.io.InputStream;

public class InputStreamToFileFactory implements DataLoadProvider<InputStream, File> {
    /**
     * One shared instance serves all factories, since it holds no state.
     */
    public static final UnsupportedStreamDecoder streamDecoder = new UnsupportedStreamDecoder();

    /**
     * Every decode throws, so a load that reaches this decoder fails with an Error rather than an
     * exception.
     */
    public static class UnsupportedStreamDecoder implements ResourceDecoder<InputStream, File> {
        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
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

    public final ResourceDecoder<File, File> fileDecoder = new FileDecoder();
    public final Encoder<InputStream> streamEncoder = new StreamEncoder();

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        return streamEncoder;
    }

    @Override
    public ResourceEncoder<File> getEncoder() {
        // This encoder writes nothing, so no transformed File is cached.
        return NullResourceEncoder.get();
    }

    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, File> getCacheDecoder() {
        return fileDecoder;
    }
}
