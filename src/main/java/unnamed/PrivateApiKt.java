package unnamed;

/**
 * Guard functions that always throw UnsupportedOperationException and ignore their argument; each
 * require variant delegates to the matching fail variant.
 */
public final class PrivateApiKt {
    public static final void requirePrivateUse(Object condition) {
        failPrivateUse(condition);
    }

    public static final void requirePrivateAccess(Object condition) {
        failPrivateAccess(condition);
    }

    public static final void failPrivateUse(Object condition) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    public static final void failPrivateAccess(Object condition) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
