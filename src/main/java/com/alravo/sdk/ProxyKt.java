/*
 * Picks an HTTP load time in milliseconds from a target duration, using fixed steps.
 */
package com.alravo.sdk;

public final class ProxyKt {
    
    // Maps the target segment duration to an HTTP load time budget.
    public static final long determineHttpLoadTime(int fragments, long targetDurationMs) {
        // Each threshold is inclusive: 2000 gives 1500, 2001 gives 2000, and anything above 6000
        // gives 4000. Zero or negative durations fall into the first step.
        if (targetDurationMs <= 2000L) {
            return 1500L;
        }
        if (targetDurationMs <= 3000L) {
            return 2000L;
        }
        if (targetDurationMs <= 4000L) {
            return 2500L;
        }
        if (targetDurationMs <= 5000L) {
            return 3000L;
        }
        if (targetDurationMs <= 6000L) {
            return 3500L;
        }
        return 4000L;
    }
}
