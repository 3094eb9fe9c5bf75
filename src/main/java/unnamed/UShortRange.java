package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The unsigned shorts from first to last, both included, held as unsigned ints.
 */
public final class UShortRange {
    public final int first;
    public final int last;

    public UShortRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public UShortRange(int first, int last, DefaultConstructorMarker marker) {
        this(first, last);
    }
}
