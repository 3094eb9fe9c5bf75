/*
 * Lets a java.util.Random back a Kotlin Random: AbstractPlatformRandom draws its values through
 * getImpl, which returns the wrapped generator.
 */
package unnamed;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * A Kotlin Random drawing from a java.util.Random.
 */
public final class KotlinRandomWrapper extends AbstractPlatformRandom {
    public final Random impl;

    public KotlinRandomWrapper(Random impl) {
        this.impl = impl;
    }

    @Override
    public Random getImpl() {
        return impl;
    }
}
