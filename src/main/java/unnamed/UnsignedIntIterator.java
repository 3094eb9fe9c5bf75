package unnamed;

import kotlin.SinceKotlin;
import java.util.Iterator;

@DeprecatedApi(level = DeprecationSeverity.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
@SinceKotlin(version = "1.3")
public abstract class UnsignedIntIterator implements Iterator, ExtendedMapBase {

    /**
     * Returns the raw int, without the boxing done by next.
     */
    public final int nextValue() {
        return nextRawInt();
    }

    @Override
    public Object next() {
        return UnsignedInt.box(nextRawInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract int nextRawInt();
}
