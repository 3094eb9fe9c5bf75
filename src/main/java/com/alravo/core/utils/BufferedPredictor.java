package com.alravo.core.utils;

/**
 * Estimates how much media the player still has buffered; made per use by
 * BufferedPredictorCreator.
 */
public final class BufferedPredictor {
    public BufferedPredictor() {
    }
}
