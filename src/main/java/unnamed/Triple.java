package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a generic triple of values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 * @param <C> type of the third value.
 */
public final class Triple<A, B, C> implements Serializable {
    /**
     * Serializing a Triple throws NotSerializableException if a component is not Serializable.
     */
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // each set bit of mask takes that value from triple instead of the argument
    public static Triple copyWithDefaults(Triple triple, Object first, Object second, Object third, int mask, Object ignored) {
        // Example: mask 5 (1|4) takes first and third from triple and second from the argument.
        // Bits above 4 have no effect.
        if ((mask & 1) != 0) {
            first = triple.first;
        }
        if ((mask & 2) != 0) {
            second = triple.second;
        }
        if ((mask & 4) != 0) {
            third = triple.third;
        }
        return new Triple<>(first, second, third);
    }

    public final A first() {
        return first;
    }

    public final B second() {
        return second;
    }

    public final C third() {
        return third;
    }

    @NotNull
    public final Triple<A, B, C> copy(A first, B second, C third) {
        // Always builds a new Triple from the three given values; this one is unchanged.
        return new Triple<>(first, second, third);
    }

    @Override
    public boolean equals(@Nullable Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) it;
        // Compared component by component. Type arguments are erased, so triples with equal
        // components are equal whatever their declared types.
        return Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third);
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final C getThird() {
        return third;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals; null components hash as 0. Example: (1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        return (((this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second == null ? 0 : this.second.hashCode())) * 31
                + (this.third == null ? 0 : this.third.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // Example output: "(1, 2, null)".
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
