package unnamed;

public final class OpInvoker {
    /**
     * Wraps the raw long in ULong before passing it to op.
     */
    public static Object invokeWithValue(long value, UnaryFunction op) {
        return op.invoke(new ULong(value));
    }
}
