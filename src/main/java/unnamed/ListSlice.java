/*
 * Window of indices over a backing list that reads elements through to that list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;

public final class ListSlice<E> extends SliceBase<E> implements RandomAccess {
	@NotNull
	public final List<E> list;

	public int offset;

	public int size;

	@Override
	public int getSize() {
		return this.size;
	}

	@Override
	public E get(int index) {
		SliceBase.Companion.checkElementIndex(index, this.size);
		return this.list.get(this.offset + index);
	}

	public ListSlice(@NotNull List<? extends E> list) {
		Intrinsics.checkNotNullParameter((Object) list, "list");
		this.list = (List<E>) list;
	}

	/**
	 * Checks the range against the backing list's current size, then maps index i to list index
	 * startIndex + i: setWindow(2, 5) gives size 3, and get(0) reads list.get(2). Until this is
	 * called, the size is 0.
	 */
	public final void setWindow(int startIndex, int endIndex) {
		SliceBase.Companion.checkRangeIndexes(startIndex, endIndex, this.list.size());
		this.offset = startIndex;
		this.size = endIndex - startIndex;
	}
}
