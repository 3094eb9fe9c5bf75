/*
 * Returns the creator stored statically in FixedThreadPool as this factory's creator.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class FixedThreadPoolFactory extends FactoryBase {
    @Override
    public final Function0 getCreator() {
        return FixedThreadPool.creator;
    }
}
