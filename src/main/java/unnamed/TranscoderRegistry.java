/*
 * Maps pairs of source and target classes to Converter instances. A class converted to itself gets
 * the identity converter without a map lookup, and a missing pair throws IllegalArgumentException.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;
import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    /**
     * Every lookup reuses this one key object, refilled under its own lock so two threads cannot
     * mix their class pairs.
     */
    public static final MultiClassKey REUSABLE_KEY = new MultiClassKey();
    public final Map<MultiClassKey, Converter<?, ?>> transcoders = new HashMap<>();

    public <Z, R> Converter<Z, R> getTranscoder(Class<Z> fromClass, Class<R> toClass){
        if (fromClass.equals(toClass)) {
            return (Converter<Z, R>) IdentityConverter.get();
        }
        Converter<?, ?> result = null;
        MultiClassKey key = REUSABLE_KEY;
        synchronized (key) {
            key.set(fromClass, toClass);
            result = transcoders.get(key);
        }
        if(result == null) {
            throw new IllegalArgumentException("No transcoder registered for " + fromClass + " and "
                    + toClass);
        }
        return (Converter<Z, R>) result;
    }

    public <Z, R> void registerTranscoder(Class<Z> fromClass, Class<R> toClass, Converter<Z, R> transcoder) {
        // Each registration gets its own key, and registering the same pair again replaces the
        // earlier converter.
        transcoders.put(new MultiClassKey(fromClass, toClass), transcoder);
    }
}
