package unnamed;

/**
 * A mutable map that wraps another one; toMap gives the wrapped map.
 */
public interface MutableExtendedMap<K, V> extends ExtendedMap<K, V> {
}
