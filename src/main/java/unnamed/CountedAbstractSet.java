/*
 * An abstract set whose final size() forwards to the abstract getSize(). Subclasses report their
 * count through getSize and must also implement add.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractSet;
import java.util.Set;

@SinceKotlin(version = "1.1")
public abstract class CountedAbstractSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {
    public abstract int getSize();

    @Override
    public abstract boolean add(E e);

    @Override
    public final int size() {
        return getSize();
    }
}
