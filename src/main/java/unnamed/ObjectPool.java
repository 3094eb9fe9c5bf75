package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A small pool of reusable keys: acquire takes one (or creates one), release puts it back while
 * the pool holds fewer than MAX_SIZE.
 */
public abstract class ObjectPool<T extends Poolable> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> pool = new ArrayDeque<>(MAX_SIZE);

    public abstract T create();

    public T acquire() {
        T result = pool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void release(T key) {
        if (pool.size() < MAX_SIZE) {
            pool.offer(key);
        }
    }
}
