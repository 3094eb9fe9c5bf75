package unnamed;

/**
 * A pooled object that can hand itself back to its pool.
 */
public interface Poolable {
    void free();
}
