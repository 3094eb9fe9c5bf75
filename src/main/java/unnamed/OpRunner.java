/*
 * Wraps i in a UInt, passes it to function and returns whatever function returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
public final class OpRunner {
    public static Object run(int i, Function1 function) {
        return function.invoke(new UInt(i));
    }
}
