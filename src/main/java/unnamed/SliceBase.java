/*
 * Gives read-only list views a size() that always comes from the subclass's getSize, plus static
 * checks that reject a bad element index or subrange before a view reads its backing data.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Base of read-only list views: size comes from getSize, and Companion checks indexes the way
 * the views need.
 */
public abstract class SliceBase<E> extends AbstractList<E> {
    public abstract int getSize();

    /**
     * Final, so no view can report a size that differs from getSize.
     */
    @Override
    public final int size() {
        return getSize();
    }

    public static final class Companion {
        public static void checkElementIndex(int index, int size) {
            // Valid indexes run from 0 to size - 1, so with size 3 an index of 3 throws.
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
            }
        }

        public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
            // toIndex is exclusive and may equal size, so (0, 3, 3) passes; bounds are checked
            // before order.
            if (fromIndex < 0 || toIndex > size) {
                throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
            }
            // An equal pair such as (2, 2) passes as an empty range, while (2, 1, 3) ends here
            // with IllegalArgumentException.
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
            }
        }
    }
}
