package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * A Map with extra access methods; toMap is annotated never to return null.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, ExtractorSource {
    @NotNull
    Map<K, V> toMap();

    V lookup(K key);
}
