/*
 * Wraps a fixed-size executor with twice the processor count minus one threads, and at least five;
 * the static factory and creator are set once when the class loads.
 */
package com.alravo.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.alravo.core.logger.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FixedThreadPool {
    public static final FixedThreadPoolFactory factory;
    public static final Function0 creator;

    public final ExecutorService executor;

    public FixedThreadPool() {
        // Four processors give 7 threads; two give 3, which is raised to 5.
        int coreCount = (Runtime.getRuntime().availableProcessors() * 2) - 1;
        if (coreCount < 5) {
            coreCount = 5;
        }
        Logger.info("Create FixedThreadPool with corePoolSize " + coreCount);

        ExecutorService newFixedThreadPool =
            Executors.newFixedThreadPool(coreCount, Executors.defaultThreadFactory());
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(...)");
        executor = newFixedThreadPool;
    }

    public final void execute(Runnable r) {
        try {
            // A rejection or any other exception from the executor is printed and dropped, so the
            // task does not run and the caller is not told.
            executor.execute(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        factory = new FixedThreadPoolFactory();
        creator = FixedThreadPoolCreator.INSTANCE;
    }
}
