package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An encoder that wraps two encoders, one for streams and one for parcel file descriptors, and
 * uses the stream encoder whenever the data has a stream.
 */
public class StreamFallbackEncoder implements Encoder<ImageVideoWrapper> {
    public final Encoder<ParcelFileDescriptor> fileDescriptorEncoder;
    public final Encoder<InputStream> streamEncoder;
    public String id;

    public StreamFallbackEncoder(Encoder<InputStream> streamEncoder,
                                 Encoder<ParcelFileDescriptor> fileDescriptorEncoder) {
        this.streamEncoder = streamEncoder;
        this.fileDescriptorEncoder = fileDescriptorEncoder;
    }

    @Override
    public boolean encode(ImageVideoWrapper data, OutputStream os) {
        final boolean result;
        // The stream encoder wins whenever data.getStream() is non-null. The descriptor encoder runs only
        // when there is no stream, so exactly one encoder writes to os.
        if (data.getStream() != null) {
            result = streamEncoder.encode(data.getStream(), os);
        } else {
            result = fileDescriptorEncoder.encode(data.getFileDescriptor(), os);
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
