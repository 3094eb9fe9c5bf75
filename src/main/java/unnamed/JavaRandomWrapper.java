/*
 * Adapts a Kotlin Random to the java.util.Random API: next(bits) and each public draw method pass
 * straight to kotlinRandom, so the seed state inherited from java.util.Random never shapes any
 * value. Seeding is allowed once, by the superclass constructor.
 */
package unnamed;

import java.util.Random;

/**
 * A java.util.Random drawing its bits from a Kotlin Random.
 */
public final class JavaRandomWrapper extends Random {
    public final kotlin.random.Random kotlinRandom;
    /**
     * The Random constructor calls setSeed, which sets this to true; with no initializer, the
     * field keeps that value after construction, so every later setSeed throws.
     */
    public boolean seedInitialized;

    public JavaRandomWrapper(kotlin.random.Random kotlinRandom) {
        this.kotlinRandom = kotlinRandom;
    }

    @Override
    protected int next(int bits) {
        return kotlinRandom.nextBits(bits);
    }

    @Override
    public int nextInt() {
        return kotlinRandom.nextInt();
    }

    @Override
    public int nextInt(int bound) {
        return kotlinRandom.nextInt(bound);
    }

    @Override
    public boolean nextBoolean() {
        return kotlinRandom.nextBoolean();
    }

    @Override
    public long nextLong() {
        return kotlinRandom.nextLong();
    }

    @Override
    public float nextFloat() {
        return kotlinRandom.nextFloat();
    }

    @Override
    public double nextDouble() {
        return kotlinRandom.nextDouble();
    }

    @Override
    public void nextBytes(byte[] bytes) {
        kotlinRandom.nextBytes(bytes);
    }

    /**
     * The constructor of Random sets a seed once; any later seed is refused.
     */
    @Override
    public synchronized void setSeed(long seed) {
        if (seedInitialized) {
            throw new UnsupportedOperationException("Setting seed is not supported.");
        }
        // The seed itself is dropped, since all draws come from kotlinRandom.
        seedInitialized = true;
    }
}
