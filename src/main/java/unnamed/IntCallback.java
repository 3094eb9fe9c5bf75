/*
 * Callback interface delivering a single int result, such as a position.
 */
package unnamed;

@Deprecated
public interface IntCallback {

    void onResult(int position);

}
