/*
 * Single-method hook that takes a MotionEvent and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean dispatchTouch(MotionEvent ev);
}
