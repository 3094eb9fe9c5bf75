/*
 * Most operations have a static form that takes the raw long[] as $this and an instance form that
 * passes storage to it, so both paths give the same results. Elements are stored and compared as
 * raw long values, and a ULong argument is unwrapped through its data field. Equality tests the
 * array reference, while hashCode and toString follow the contents.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only Collection over a long[] whose elements are exposed as ULong. Every mutator throws
 * UnsupportedOperationException. The array is stored as given, not copied, so writes through setImpl
 * or the raw array show up here.
 */
@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class ULongArray
        implements Collection, KMappedMarker {
    @NotNull
    public final long[] storage;

    @PublishedApi
    public static void getStorageAnnotations() {
    }

    /**
     * Linear scan with ArraysKt.contains on raw long values; an empty array gives false.
     */
    public static boolean containsImpl(long[] $this, long element) {
        return ArraysKt.contains($this, element);
    }

    @Override
    public boolean containsAll(@NotNull Collection elements) {
        // Unchecked cast. Elements that are not ULong make containsAllImpl return false rather than throw.
        return containsAllImpl(storage, (Collection<ULong>) elements);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.storage, other);
    }

    /**
     * Based on contents, so wrappers of separate arrays with equal elements get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    @NotNull
    public String toString() {
        return toStringImpl(this.storage);
    }

    @Override
    public int size() {
        return getSizeImpl(this.storage);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(this.storage);
    }

    @Override
    @NotNull
    public Iterator<ULong> iterator() {
        return iteratorImpl(this.storage);
    }

    public static final class ElementIterator
            extends LongIterator {
        @NotNull
        public final long[] array;
        public int index;

        /**
         * index starts at 0 and only grows, so an iterator makes a single pass.
         */
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        /**
         * Past the end it throws NoSuchElementException with the index as the message. Otherwise
         * it passes the element through ULong.constructorImpl and advances.
         */
        public long computeNextLong() {
            if (this.index >= this.array.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            } else {
                return ULong.constructorImpl(this.array[this.index++]);
            }
        }

        public ElementIterator(@NotNull long[] array) {
            this.array = array;
        }
    }

    /**
     * Returns a new zero-filled array of the given size. A negative size throws
     * NegativeArraySizeException, and the null check cannot fail on a fresh array.
     */
    @NotNull
    public static long[] constructorImpl(int size) {
        long[] created = new long[size];
        Intrinsics.checkNotNullParameter(created, "storage");
        return created;
    }

    /**
     * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and setImpl behaves the
     * same way.
     */
    public static final long getImpl(long[] $this, int index) {
        return ULong.constructorImpl($this[index]);
    }

    /**
     * Writes straight into the shared array, so every wrapper of it sees the change.
     */
    public static final void setImpl(long[] $this, int index, long value) {
        $this[index] = value;
    }

    public static int getSizeImpl(long[] $this) {
        return $this.length;
    }

    /**
     * Throws on null, otherwise returns the same array uncopied.
     */
    @PublishedApi
    @NotNull
    public static long[] constructorImpl(@NotNull long[] storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }

    /**
     * Matches only a ULongArray wrapping the very same array, because Intrinsics.areEqual falls
     * back to Object.equals, which for arrays is identity.
     */
    public static boolean equalsImpl(long[] $this, Object other) {
        if (!(other instanceof ULongArray)) {
            return false;
        } else {
            if (!Intrinsics.areEqual($this, ((ULongArray) other).storage)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Same identity test as equalsImpl, applied to two raw arrays.
     */
    public static final boolean equalsRaw(long[] $this, long[] other) {
        return Intrinsics.areEqual($this, other);
    }

    public static int hashCodeImpl(long[] $this) {
        return Arrays.hashCode($this);
    }

    /**
     * An empty collection is always contained. The loop stops at the first element that is not a
     * ULong or is not present.
     */
    public static boolean containsAllImpl(long[] $this, @NotNull Collection<ULong> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        boolean empty = elements.isEmpty();
        boolean result = true;
        if (!empty) {
            Iterator iterator = elements.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!(element instanceof ULong) || !ArraysKt.contains($this, ((ULong) element).data)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public static boolean isEmptyImpl(long[] $this) {
        return $this.length == 0;
    }

    /**
     * Each call returns a new iterator starting at index 0.
     */
    @NotNull
    public static Iterator<ULong> iteratorImpl(long[] $this) {
        return new ElementIterator($this);
    }

    /**
     * For storage {1, 2} this gives ULongArray(storage=[1, 2]).
     */
    @NotNull
    public static String toStringImpl(long[] $this) {
        return "ULongArray(storage=" + Arrays.toString($this) + ")";
    }

    /**
     * Returns the wrapped array itself, so writes to it change this collection.
     */
    public final long[] unboxImpl() {
        return this.storage;
    }

    public boolean contains(long element) {
        return containsImpl(this.storage, element);
    }

    /**
     * Wraps the array with no null check and no copy.
     */
    public static final ULongArray box(long[] storage) {
        return new ULongArray(storage);
    }

    /**
     * The cast runs before add(long) throws, so a non-ULong argument raises ClassCastException instead of
     * UnsupportedOperationException.
     */
    @Override
    public boolean add(Object element) {
        return add(((ULong) element).data);
    }

    public boolean add(long element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Anything other than a ULong, null included, gives false; a ULong is matched by its data
     * value.
     */
    @Override
    public final boolean contains(Object element) {
        if (element instanceof ULong) {
            long value = ((ULong) element).data;
            return contains(value);
        } else {
            return false;
        }
    }

    /**
     * Stores the array as given without the null check done by constructorImpl(long[]).
     */
    @PublishedApi
    public ULongArray(long[] storage) {
        this.storage = storage;
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            return CollectionToArray.toArray(this, array);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public int getSize() {
        return getSizeImpl(this.storage);
    }

}
