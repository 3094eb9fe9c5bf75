/*
 * A Map that Kotlin sees as a read-only mapped type, adding a conversion to a plain Map and a
 * keyed lookup.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {
    @NotNull
    Map<K, V> toMap();

    V lookup(K key);
}
