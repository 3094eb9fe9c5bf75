package com.alravo.core.utils;

import java.util.TimerTask;

import unnamed.Dp;
import unnamed.ty;

public final class ActionTimerTask extends TimerTask {
    public final ty action;

    public ActionTimerTask(Dp blockFunction) {
        this.action = (ty) blockFunction;
    }

    /**
     * Invokes the given block once each time the timer fires.
     */
    @Override
    public final void run() {
        ((Dp) this.action).invoke();
    }
}
