/*
 * Declares createTaskState with Kotlin stdlib annotations, but the Java body only throws
 * UnsupportedOperationException, so a direct call from Java always fails.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import kotlin.WasExperimental;
import kotlin.SinceKotlin;
public final class ExperimentalCoroutines {
    @WasExperimental(
            markerClass = ExperimentalStdlibApi.class
    )
    @SinceKotlin(
            version = "1.6"
    )
    public static final <T> TaskState createTaskState() {
        throw new UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.");
    }
}
