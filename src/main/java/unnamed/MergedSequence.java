/*
 * Lazily pairs two sequences element by element and combines each pair with a function. Each call
 * to iterator opens fresh iterators on both source sequences, so the merged sequence can be
 * iterated as often as both sources allow. Iteration ends as soon as either source runs out, so
 * the result has the length of the shorter one, and removal is not supported.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class MergedSequence<T1, T2, V> implements Sequence<V> {
    @NotNull
    public final Sequence<T1> sequence1;
    @NotNull
    public final Sequence<T2> sequence2;
    @NotNull
    public final Function2<T1, T2, V> transform;

    public MergedSequence(@NotNull Sequence<? extends T1> sequence1, @NotNull Sequence<? extends T2> sequence2, @NotNull Function2<? super T1, ? super T2, ? extends V> combiner) {
        Intrinsics.checkNotNullParameter(sequence1, "sequence1");
        Intrinsics.checkNotNullParameter(sequence2, "sequence2");
        Intrinsics.checkNotNullParameter(combiner, "transform");
        // The unchecked casts only drop the wildcards; the values are stored and passed on
        // unchanged.
        this.sequence1 = (Sequence<T1>) sequence1;
        this.sequence2 = (Sequence<T2>) sequence2;
        this.transform = (Function2<T1, T2, V>) combiner;
    }

    @Override
    @NotNull
    public Iterator<V> iterator() {
        final class MergedIterator implements Iterator<V>, KMappedMarker {
            @NotNull
            public final Iterator<T1> firstIterator = MergedSequence.this.sequence1.iterator();
            @NotNull
            public final Iterator<T2> secondIterator = MergedSequence.this.sequence2.iterator();

            @NotNull
            public final Iterator<T1> getFirstIterator() {
                return this.firstIterator;
            }

            @NotNull
            public final Iterator<T2> getSecondIterator() {
                return this.secondIterator;
            }

            @Override
            public boolean hasNext() {
                // Both sources must have a next element: with lengths 3 and 5, iteration yields 3
                // values and leaves 2 of the second unread.
                return getFirstIterator().hasNext() && getSecondIterator().hasNext();
            }

            @Override
            public V next() {
                // The first iterator is advanced before the second, matching the argument order of
                // transform.
                return transform.invoke(getFirstIterator().next(), getSecondIterator().next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new MergedIterator();
    }
}
