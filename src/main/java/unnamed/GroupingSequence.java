/*
 * A lazy Sequence whose iterator wraps the source's iterator in a DistinctIterator driven by
 * keySelector. Each iterator call starts a new pass over the source, so nothing is shared between
 * passes.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class GroupingSequence<T, K> implements Sequence<T> {
    @NotNull
    public final Sequence<T> source;
    @NotNull
    public final Function1<T, K> keySelector;

    @Override
    @NotNull
    public Iterator<T> iterator() {
        return new DistinctIterator<>(this.source.iterator(), this.keySelector);
    }

    public GroupingSequence(@NotNull Sequence<? extends T> source, @NotNull Function1<? super T, ? extends K> keySelector) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        // The casts only narrow the wildcard generics; nothing is checked or converted at run
        // time.
        this.source = (Sequence<T>) source;
        this.keySelector = (Function1<T, K>) keySelector;
    }
}
