/*
 * Contract for a held value that reports a size and can be recycled.
 */
package unnamed;

public interface Recyclable<T> {
    T get();
    int getSize();
    void recycle();
}
