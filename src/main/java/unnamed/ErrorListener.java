/*
 * Callback for code that reports a failure by passing its Throwable to onError.
 */
package unnamed;

public interface ErrorListener {
    void onError(Throwable error);
}
