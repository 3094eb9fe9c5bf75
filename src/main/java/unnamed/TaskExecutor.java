/*
 * Lazily created process-wide holder of one thread pool; double-checked locking on the volatile
 * field makes concurrent first calls share a single instance.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static volatile TaskExecutor instance = null;
    /**
     * Five core threads grow to at most 25 only once the 50-slot queue is full; extra threads end
     * after 20 idle seconds, and further tasks are rejected.
     */
    public final Executor executor = new ThreadPoolExecutor(5, 25, 20, TimeUnit.SECONDS, new LinkedBlockingDeque(50));

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public Executor getExecutor() {
        return this.executor;
    }
}
