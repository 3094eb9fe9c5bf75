package unnamed;

/**
 * Wraps the raw int in a UInt before handing it to the function.
 */
public final class OpRunner {
    public static Object run(int i, UnaryFunction function) {
        return function.invoke(new UInt(i));
    }
}
