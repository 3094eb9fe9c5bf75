/*
 * Closed range of unsigned 64-bit values held in signed longs, with step 1 inherited from
 * ULongProgression. Membership, emptiness and ordering all use UnsignedKt.ulongCompare, so a
 * negative long counts as a large unsigned value. Boxed ULong accessors serve the ClosedRange2
 * interface. Empty ranges are interchangeable for equals and hashCode.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
public final class LongRange extends ULongProgression implements ClosedRange2 {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    // Empty only because isEmpty, using UnsignedKt.ulongCompare, ranks -1 above 0.
    @NotNull
    public static final LongRange EMPTY = new LongRange(-1, 0);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final LongRange getEmpty() {
            return LongRange.getEMPTY();
        }

        public Companion() {
        }
    }

    public LongRange(long start, long endInclusive, DefaultConstructorMarker defaultConstructorMarker) {
        this(start, endInclusive);
    }

    public boolean contains(long value) {
        // Both bounds are checked unsigned. For example, first 0 and last -1 (the unsigned
        // maximum) contains 5, and also contains -7.
        return UnsignedKt.ulongCompare(this.first, value) <= 0 && UnsignedKt.ulongCompare(value, this.last) <= 0;
    }

    public static final LongRange getEMPTY() {
        return EMPTY;
    }

    @Override
    public Comparable getEndInclusive() {
        return ULong.box(getLast());
    }

    @Override
    public Comparable getStart() {
        return ULong.box(getFirst());
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Unboxes the ULong and reuses the unsigned check; an argument that is not a ULong throws
        // ClassCastException.
        return contains(((ULong) comparable).data);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof LongRange) {
            // Any two empty ranges are equal whatever their bounds, so (-1, 0) equals (5, 3).
            if (isEmpty() && ((LongRange) obj).isEmpty()) {
                return true;
            }
            LongRange longRange = (LongRange) obj;
            if (this.first == longRange.first && this.last == longRange.last) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps hashCode consistent with equals.
            return -1;
        }
        // Each bound is folded to 32 bits by XOR-ing its high and low halves; the result is 31 *
        // first + last.
        return (int) (this.last ^ (this.last >>> 32)) + (((int) (this.first ^ ULong.constructorImpl(this.first >>> 32))) * 31);
    }

    @Override
    public boolean isEmpty() {
        // Empty when first ranks above last under UnsignedKt.ulongCompare.
        return UnsignedKt.ulongCompare(this.first, this.last) > 0;
    }

    public long getLast() {
        return this.last;
    }

    @Override
    @NotNull
    public String toString() {
        // Both bounds print as unsigned decimals, so first 0 and last -1 give
        // "0..18446744073709551615".
        return ULong.toStringImpl(this.first) + ".." + UnsignedKt.ulongToString(this.last, 10);
    }

    public long getFirst() {
        return this.first;
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }
}
