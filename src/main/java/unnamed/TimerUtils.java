/*
 * Cancels a Timer and silently ignores a null one.
 */
package unnamed;

import java.util.Timer;

public class TimerUtils {

    /**
     * 取消计时器
     */
    public static final void cancelTimer(Timer timer) {
        if (timer == null) {
            return;
        }
        timer.cancel();
    }


}
