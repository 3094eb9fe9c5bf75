package com.alravo.core.utils;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionTimerTask extends TimerTask {
    public final Lambda action;

    public ActionTimerTask(Function0 blockFunction) {
        this.action = (Lambda) blockFunction;
    }

    /**
     * Invokes the given block once each time the timer fires.
     */
    @Override
    public final void run() {
        ((Function0) this.action).invoke();
    }
}
