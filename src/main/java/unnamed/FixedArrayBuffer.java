/*
 * Holds up to capacity arrays in numbered slots and splices them into a flat copy of a values
 * array, where slot i stands for position i of values. An occupied slot replaces that element with
 * the stored array's contents; an empty slot keeps the element. Subclasses supply lengthOf,
 * because T is an array type moved with System.arraycopy.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class FixedArrayBuffer<T> {
    public final int capacity;
    public int size;
    @NotNull
    public final T[] items;

    public abstract int lengthOf(@NotNull T item);

    public FixedArrayBuffer(int capacity) {
        this.capacity = capacity;
        this.items = (T[]) new Object[capacity];
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void add(@NotNull T spreadArgument) {
        // Fills slots in order starting at size; adding past capacity throws
        // ArrayIndexOutOfBoundsException.
        this.items[this.size++] = spreadArgument;
    }

    // Empty slots count as one element each.
    public final int totalLength() {
        int total = 0;
        int count = this.capacity;

        for (int i = 0; i < count; ++i) {
            T item = this.items[i];
            int length;
            if (item != null) {
                length = this.lengthOf(item);
            } else {
                length = 1;
            }

            total += length;
        }

        return total;
    }

    // Copies single values and the stored arrays, in slot order, into result.
    @NotNull
    public final T copyInto(@NotNull T values, @NotNull T result) {
        // pos is the next unread index of values and prev the next write index of result. Example:
        // capacity 3 with a 4-element array in slot 1 copies values[0] to result[0], the array to
        // result[1..4] and values[2] to result[5]. That is six elements, matching totalLength.
        int prev = 0;
        int pos = 0;
        int count = this.capacity;

        for (int i = 0; i < count; ++i) {
            T item = this.items[i];
            if (item == null) {
                continue;
            }

            if (pos < i) {
                int gap = i - pos;
                System.arraycopy(values, pos, result, prev, gap);
                prev += gap;
            }

            int length = this.lengthOf(item);
            System.arraycopy(item, 0, result, prev, length);
            prev += length;
            pos = i + 1;
        }

        if (pos < this.capacity) {
            System.arraycopy(values, pos, result, prev, this.capacity - pos);
        }

        return result;
    }
}
