package unnamed;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

/**
 * An iterator over a sequence of values of type `ULong`.
 */
@SinceKotlin(version = "1.3")
@Deprecated(level = DeprecationLevel.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
public abstract class LongIterator implements Iterator, KMappedMarker {
    /**
     * Sole source of values. Both nextLong and next call it, so each call consumes one value.
     */
    public abstract long computeNextLong();

    public final long nextLong() { return computeNextLong(); }

    /**
     * Returns the next element in the iteration.
     */
    @Override
    public Object next() {
        // Goes through ULong.box with the raw value. Use nextLong to get the primitive directly.
        return ULong.box(computeNextLong());
    }

    /**
     * Not supported.
     */
    @Override
    public void remove() {
        // Always throws; removal is never supported.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
