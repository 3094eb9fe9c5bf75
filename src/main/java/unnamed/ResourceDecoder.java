package unnamed;

import java.io.IOException;

/**
 * Decodes data of type T into a recyclable resource of type Z, or null when it cannot.
 */
public interface ResourceDecoder<T, Z> {
    Recyclable<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
