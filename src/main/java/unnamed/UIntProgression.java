/*
 * An unsigned int progression whose bounds and step sit in signed int fields and which iterates as
 * UInt values. The constructor refuses a zero step and Int.MIN_VALUE, and it fixes last with
 * UnsignedKt.getProgressionLastElement so that last is a value the steps land on. isEmpty compares
 * the bounds as unsigned, and toString prints them as unsigned. equals and hashCode both treat
 * every empty progression as one value.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.WasExperimental;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
@SinceKotlin(version = "1.5")
public class UIntProgression implements Iterable<UInt>, KMappedMarker {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // first is the start as given. last may be pulled in from the given end. All three fields hold
    // unsigned bits in signed ints and never change after construction.
    public final int first;
    public final int last;
    public final int step;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this constructor only forwards to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final UIntProgression fromClosedRange(int start, int endInclusive, int step) {
            return new UIntProgression(start, endInclusive, step);
        }
    }

    public UIntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            // MIN_VALUE is refused because the step is negated for negative steps, both in
            // getProgressionLastElement and in toString, and -MIN_VALUE overflows back to itself.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            // With start 1, end 9 and step 3, end minus start is 8 and 8 mod 3 is 2, so last is 7
            // and the values are 1, 4, 7. A start already past the end keeps last at the end,
            // which leaves the progression empty.
            this.last = UnsignedKt.getProgressionLastElement(start, endInclusive, step);
            this.step = step;
        }
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    public boolean isEmpty() {
        // Empty when the first element lies past the last in the step's direction. Positive steps need
        // first after last, and other steps need first before last.
        if (this.step > 0) {
            // The compare is unsigned, so first 0 and last -1 (4294967295) is a full range, not
            // empty as a signed check would say.
            if (UnsignedKt.uintCompare(this.first, this.last) > 0) {
                return true;
            }
        } else if (UnsignedKt.uintCompare(this.first, this.last) < 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof UIntProgression)) {
            return false;
        }
        // Any two empty progressions are equal whatever their bounds. This matches hashCode, which
        // returns -1 for every empty one.
        UIntProgression progression = (UIntProgression) other;
        if (!(isEmpty() && progression.isEmpty())) {
            if (!(this.first == progression.first && this.last == progression.last && this.step == progression.step)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For first 1, last 7 and step 3, the hash is (1*31+7)*31+3 = 1181.
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder;
        if (this.step > 0) {
            builder = new StringBuilder();
            builder.append(UInt.toStringImpl(this.first));
            builder.append("..");
            builder.append(UInt.toStringImpl(this.last));
            builder.append(" step ");
            builder.append(this.step);
            return builder.toString();
        }
        builder = new StringBuilder();
        builder.append(UInt.toStringImpl(this.first));
        builder.append(" downTo ");
        builder.append(UInt.toStringImpl(this.last));
        builder.append(" step ");
        // Negative steps print as downTo with the step negated, so a step of -2 prints as "step
        // 2".
        builder.append(-this.step);
        return builder.toString();
    }

    @Override
    @NotNull
    public final Iterator<UInt> iterator() {
        // Each call builds a new iterator from the three final fields.
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    // The marker is ignored; this constructor only forwards to the three-argument one.
    public UIntProgression(int start, int endInclusive, int step, DefaultConstructorMarker marker) {
        this(start, endInclusive, step);
    }
}
