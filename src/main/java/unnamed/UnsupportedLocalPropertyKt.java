/*
 * Both methods always throw UnsupportedOperationException; the Void return type lets callers write
 * a return of the call where a value is expected.
 */
package unnamed;

public final class UnsupportedLocalPropertyKt {
    public static final Void unsupportedLocalProperty() {
        return throwUnsupportedLocalProperty();
    }

    public static final Void throwUnsupportedLocalProperty() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
