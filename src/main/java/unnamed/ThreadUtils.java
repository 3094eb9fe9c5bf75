/*
 * Creates named threads, which newThread returns unstarted, and runs a single task on its own new
 * one-thread executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadUtils {
	public static Thread newThread(Runnable runnable){
		Thread thread = new Thread(runnable);
		thread.setName("ThrdUtl");
		return thread;
	}

	public static Future submitTask(Callable task){
		ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
			Thread thread = new Thread(runnable);
			thread.setName("ThrdUtl");
			return thread;
		});

		Future future = executor.submit(task);

		// Shutdown still lets the submitted task run to completion, and then lets the executor's
		// thread end; each call builds a new executor.
		if (!executor.isShutdown())
			executor.shutdown();

		return future;
	}
}
