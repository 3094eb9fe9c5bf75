package unnamed;

import java.util.TimerTask;

import kotlin.Unit;

public final class ActionTimerTask extends TimerTask {
    public final UnaryFunction<TimerTask, Unit> action;

    public ActionTimerTask(UnaryFunction<? super TimerTask, Unit> unaryFunction) {
        this.action = (UnaryFunction<TimerTask, Unit>) unaryFunction;
    }

    @Override
    public void run() {
        // The action receives this task, so it can call cancel() from inside a run.
        this.action.invoke(this);
    }
}
