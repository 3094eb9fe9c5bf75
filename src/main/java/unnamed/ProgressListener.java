/*
 * A callback that receives a changed position, in milliseconds, as an int.
 */
package unnamed;

public interface ProgressListener {
    void onPositionChanged(int milliseconds);
}
