package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The unsigned ints from first to last, both included.
 */
public final class UIntRange {
    public final int first;
    public final int last;

    public UIntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public UIntRange(int first, int last, DefaultConstructorMarker marker) {
        this(first, last);
    }
}
