package com.alravo.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler EngineExceptionEmitter posts engine errors to, as messages of kind messageWhat
 * carrying the EngineException.
 */
public class EngineExceptionHandler extends Handler {
    public final int messageWhat;

    public EngineExceptionHandler(Looper looper, int messageWhat) {
        super(looper);
        this.messageWhat = messageWhat;
    }
}
