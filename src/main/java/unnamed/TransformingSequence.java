/*
 * Lazy Kotlin sequence that passes each element of another sequence, together with its zero-based
 * position, to a two-argument function. Each call to iterator starts a new pass over the source
 * sequence with the index at 0, and elements are transformed only as next is called.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class TransformingSequence<T, R> implements Sequence<R> {
	@NotNull
	public final Sequence<T> sequence;

	@NotNull
	public final Function2<Integer, T, R> transformer;

	@Override
	@NotNull
	public Iterator<R> iterator() {
		// Holds a position counter and a source iterator for one pass; hasNext defers entirely to
		// the source, so the pass ends when the source ends.
		final class IndexingIterator implements Iterator<R>, KMappedMarker {
			public int index;

			@NotNull
			public final Iterator<T> iterator = sequence.iterator();

			public final int getIndex() {
				return index;
			}

			@NotNull
			public final Iterator<T> getIterator() {
				return iterator;
			}

			public final void setIndex(int i) {
				this.index = i;
			}

			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public R next() {
				Function2 transformer = TransformingSequence.this.transformer;
				// The index is taken and advanced before the element is fetched. After
				// Integer.MAX_VALUE elements it wraps negative, and then
				// CollectionsKt.throwIndexOverflow is called.
				int currentIndex = this.index;
				this.index = currentIndex + 1;
				if (currentIndex < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				return (R) transformer.invoke(currentIndex, iterator.next());
			}

			@Override
			public void remove() {
				// Removal is refused, so the source sequence is never changed through this
				// iterator.
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
		return new IndexingIterator();
	}

	/**
	 * Stores both references as given; the casts only adjust generic variance so that the
	 * transformer can be called with Integer indices and the source elements.
	 */
	public TransformingSequence(@NotNull Sequence<? extends T> sequence, @NotNull Function2<? super Integer, ? super T, ? extends R> transformer) {
		Intrinsics.checkNotNullParameter((Object) sequence, "sequence");
		Intrinsics.checkNotNullParameter((Object) transformer, "transformer");
		this.sequence = (Sequence<T>) sequence;
		this.transformer = (Function2<Integer, T, R>) transformer;
	}

	public static final Sequence getSequence(TransformingSequence transformingSequence) {
		return transformingSequence.sequence;
	}

	public static final Function2 getTransformer(TransformingSequence transformingSequence) {
		return transformingSequence.transformer;
	}
}
