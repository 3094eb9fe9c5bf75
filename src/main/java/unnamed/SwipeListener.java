/*
 * Callback for forward and backward swipes, each given an x value and returning a boolean.
 */
package unnamed;

public interface SwipeListener {
    boolean onSwipeForward(float x);
    boolean onSwipeBackward(float x);
}
