package unnamed;

import kotlin.time.DurationUnit;

/**
 * A source of time marks; Monotonic reads System.nanoTime.
 */
public interface TimeSource {
    TimeMark markNow();

    /**
     * A shared time source whose readings are System.nanoTime values.
     */
    final class Monotonic extends AbstractTimeSource {
        public static final Monotonic INSTANCE = new Monotonic();

        public Monotonic() {
            super(DurationUnit.NANOSECONDS);
        }

        @Override
        public double elapsedNow() {
            // Returns nanoTime as a double; AbstractTimeSource takes it as nanoseconds, the unit
            // given in the constructor.
            return System.nanoTime();
        }

        @Override
        public String toString() {
            return "TimeSource(System.nanoTime())";
        }
    }
}
