package unnamed;

import com.bumptech.glide.load.Encoder;
import java.io.OutputStream;

/**
 * An encoder that writes nothing and always reports failure.
 *
 * @param <T> The type of the data to encode.
 */
public class NullEncoder<T> implements Encoder<T> {
    public static final NullEncoder<?> INSTANCE = new NullEncoder<Object>();

    @SuppressWarnings("unchecked")
    public static <T> Encoder<T> getInstance() {
        return (Encoder<T>) INSTANCE;
    }

    @Override
    public boolean encode(T obj, OutputStream os) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
