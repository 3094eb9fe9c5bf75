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
public class y30 implements Iterable<UInt>, KMappedMarker {
    @NotNull
    public static final a d = new a(null);
    public final int a;
    public final int b;
    public final int c;

    public static final class a {
        public a() {
        }

        public a(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final y30 a(int start, int endInclusive, int step) {
            return new y30(start, endInclusive, step);
        }
    }

    public y30(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.a = start;
            this.b = UnsignedKt.getProgressionLastElement(start, endInclusive, step);
            this.c = step;
        }
    }

    public final int d() {
        return this.a;
    }

    public final int e() {
        return this.b;
    }

    public final int f() {
        return this.c;
    }

    public boolean isEmpty() {
        // Empty when UnsignedKt.c puts the start past b in the step's direction. Positive steps need
        // start after b, and other steps need start before b.
        if (this.c > 0) {
            if (UnsignedKt.uintCompare(this.a, this.b) > 0) {
                return true;
            }
        } else if (UnsignedKt.uintCompare(this.a, this.b) < 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof y30)) {
            return false;
        }
        // Any two empty progressions are equal whatever their bounds. This matches hashCode, which
        // returns -1 for every empty one.
        if (!(isEmpty() && ((y30) other).isEmpty())) {
            int i = this.a;
            y30 progression = (y30) other;
            if (!(i == progression.a && this.b == progression.b && this.c == progression.c)) {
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
        return (((this.a * 31) + this.b) * 31) + this.c;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder;
        if (this.c > 0) {
            builder = new StringBuilder();
            builder.append(UInt.toStringImpl(this.a));
            builder.append("..");
            builder.append(UInt.toStringImpl(this.b));
            builder.append(" step ");
            builder.append(this.c);
            return builder.toString();
        }
        builder = new StringBuilder();
        builder.append(UInt.toStringImpl(this.a));
        builder.append(" downTo ");
        builder.append(UInt.toStringImpl(this.b));
        builder.append(" step ");
        // Negative steps print as downTo with the step negated, so a step of -2 prints as "step
        // 2".
        builder.append(-this.c);
        return builder.toString();
    }

    @Override
    @NotNull
    public final Iterator<UInt> iterator() {
        return new IntProgressionIterator(this.a, this.b, this.c);
    }

    public y30(int start, int endInclusive, int step, DefaultConstructorMarker marker) {
        this(start, endInclusive, step);
    }
}
