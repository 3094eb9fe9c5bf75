/*
 * A lazy Kotlin Sequence that applies transformer to each element of the source sequence only
 * while it is being iterated. Each iterator() call wraps a new source iterator, so the sequence
 * can be walked more than once if the source allows it. flatMap reuses the same source and
 * transformer in a FlatteningSequence, so the mapped values are never stored between steps.
 */
package unnamed;

import kotlin.sequences.FlatteningSequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class TransformingSequence2<T, R> implements Sequence<R> {
    @NotNull
    public final Sequence<T> sequence;
    @NotNull
    public final Function1<T, R> transformer;


    @Override
    @NotNull
    public Iterator<R> iterator() {
        return new TransformingIterator();
    }

    private final class TransformingIterator implements Iterator<R>, KMappedMarker {
        @NotNull
        public final Iterator<T> sourceIterator = sequence.iterator();

        @NotNull
        public final Iterator<T> getSource() {
            return this.sourceIterator;
        }

        @Override
        public boolean hasNext() {
            return sourceIterator.hasNext();
        }

        @Override
        public R next() {
            // Runs transformer once for each element as it is pulled; nothing is cached, and any
            // exception from the transformer reaches the caller.
            return transformer.invoke(sourceIterator.next());
        }

        @Override
        public void remove() {
            // Always throws, since the sequence is read-only.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @NotNull
    public final <E> Sequence<E> flatMap(@NotNull Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");

        // The source and transformer go straight to FlatteningSequence, which applies transformer
        // and then the iterator function to each element.
        return new FlatteningSequence<T, R, E>(sequence, transformer, iterator);
    }

    public TransformingSequence2(@NotNull Sequence<? extends T> sequence, @NotNull Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");

        // Casts from the wildcard types, which lets the fields use the plain type parameters.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public static final Sequence access$getSequence$p(TransformingSequence2 transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Function1 access$getTransformer$p(TransformingSequence2 transformingSequence) {
        return transformingSequence.transformer;
    }
}
