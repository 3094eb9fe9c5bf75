/*
 * Lazily yields the source elements whose key, computed by keySelector, has not been seen before,
 * so only the first element for each key is kept. AbstractIterator calls computeNext on demand.
 * computeNext either hands one element to setNext or calls done once the source runs out.
 */
package unnamed;

import kotlin.collections.AbstractIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class DistinctIterator<T, K> extends AbstractIterator<T> {
    @NotNull
    public final Function1<T, K> keySelector;
    @NotNull
    public final HashSet<K> seenKeys;
    @NotNull
    public final Iterator<T> source;

    public DistinctIterator(@NotNull Iterator<? extends T> source, @NotNull Function1<? super T, ? extends K> keySelector) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        this.source = (Iterator<T>) source;
        this.keySelector = (Function1<T, K>) keySelector;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        while (this.source.hasNext()) {
            T next = this.source.next();
            // add returns false for a key already present. For keys a, b, a, the third element is
            // skipped and the loop pulls the next one.
            if (this.seenKeys.add(this.keySelector.invoke(next))) {
                setNext(next);
                return;
            }
        }
        done();
    }
}
