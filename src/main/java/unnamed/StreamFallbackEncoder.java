package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An encoder that wraps two encoders, one for streams and one for parcel file descriptors, and
 * uses the stream encoder whenever the data has a stream.
 */
public class StreamFallbackEncoder implements rk<Bv> {
    public final rk<ParcelFileDescriptor> fileDescriptorEncoder;
    public final rk<InputStream> streamEncoder;
    public String id;

    public StreamFallbackEncoder(rk<InputStream> streamEncoder,
                                 rk<ParcelFileDescriptor> fileDescriptorEncoder) {
        this.streamEncoder = streamEncoder;
        this.fileDescriptorEncoder = fileDescriptorEncoder;
    }

    @Override
    public boolean a(Bv data, OutputStream os) {
        final boolean result;
        // The stream encoder wins whenever data.b() is non-null. The descriptor encoder runs only
        // when there is no stream, so exactly one encoder writes to os.
        if (data.b() != null) {
            result = streamEncoder.a(data.b(), os);
        } else {
            result = fileDescriptorEncoder.a(data.a(), os);
        }
        return result;
    }

    @Override
    public String getId() {
        // The id is built once and cached: the stream encoder's id followed by the descriptor
        // encoder's id.
        if (id == null) {
            id = streamEncoder.getId() + fileDescriptorEncoder.getId();
        }
        return id;
    }
}
