/*
 * Wraps one non-null value as a Recyclable that always reports size 1 and whose recycle does
 * nothing.
 */
package unnamed;

public class SingleItemResource<T> implements Recyclable<T> {
    public final T data;

    public SingleItemResource(T data) {
        // Rejecting null here means get never returns null.
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
