/*
 * Wraps a raw long in a ULong and returns the function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
public final class OpInvoker {
    public static Object invokeWithValue(long value, Function1 op) {
        return op.invoke(new ULong(value));
    }
}
