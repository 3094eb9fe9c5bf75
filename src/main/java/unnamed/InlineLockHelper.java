/*
 * Runs a block while holding the given lock's monitor and returns its result.
 */
package unnamed;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
public class InlineLockHelper extends BaseObject {
    @InlineOnly
    public static final <R> R runSynchronized(Object lock, Function0<? extends R> block) {
        synchronized(lock) {
            return (R) block.invoke();
        }
    }
}
