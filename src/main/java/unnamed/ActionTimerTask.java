/*
 * Wraps a function as a TimerTask; when the timer fires, run hands the task itself to the
 * function, so the function can cancel it.
 */
package unnamed;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionTimerTask extends TimerTask {
    public final Function1<TimerTask, Unit> action;

    public ActionTimerTask(Function1<? super TimerTask, Unit> unaryFunction) {
        this.action = (Function1<TimerTask, Unit>) unaryFunction;
    }

    @Override
    public void run() {
        this.action.invoke(this);
    }
}
