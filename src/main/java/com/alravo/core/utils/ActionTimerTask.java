/*
 * Adapts a Kotlin no-argument function to a java.util.TimerTask: each time a Timer runs the task
 * it calls the function and discards the return value.
 */
package com.alravo.core.utils;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

public final class ActionTimerTask extends TimerTask {
    public final Function0 action;

    public ActionTimerTask(Function0 blockFunction) {
        this.action = blockFunction;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
