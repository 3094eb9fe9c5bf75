/*
 * An abstract, read-only iterator over unsigned ints. Subclasses supply nextRawInt, nextValue
 * returns that value unboxed, next wraps it with UInt.box, and remove always throws.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.SinceKotlin;
import java.util.Iterator;

@Deprecated(level = DeprecationLevel.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
@SinceKotlin(version = "1.3")
public abstract class UnsignedIntIterator implements Iterator, KMappedMarker {

    public final int nextValue() {
        return nextRawInt();
    }

    @Override
    public Object next() {
        return UInt.box(nextRawInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract int nextRawInt();
}
