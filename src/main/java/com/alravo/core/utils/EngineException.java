package com.alravo.core.utils;

/**
 * An error of the P2P engine handed to the app through EngineExceptionEmitter.
 */
public final class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }

    public EngineException(Throwable cause) {
        super(cause);
    }
}
