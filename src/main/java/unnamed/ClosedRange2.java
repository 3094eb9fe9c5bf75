/*
 * Describes a range of comparable values with both ends inclusive. ClosedRangeKt supplies default
 * contains and isEmpty logic written only in terms of getStart and getEndInclusive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public interface ClosedRange2<T extends Comparable<? super T>> {
    @NotNull
    T getEndInclusive();

    @NotNull
    T getStart();

    boolean contains(@NotNull T t);

    boolean isEmpty();

    public static final class ClosedRangeKt {
        public static <T extends Comparable<? super T>> boolean contains2(@NotNull ClosedRange2<T> closedRange, @NotNull T value) {
            Intrinsics.checkNotNullParameter(closedRange, "this");
            Intrinsics.checkNotNullParameter(value, "value");
            // Both ends count: for start 1 and end 5, the values 1 and 5 pass while 0 and 6 fail.
            return value.compareTo(closedRange.getStart()) >= 0 && value.compareTo(closedRange.getEndInclusive()) <= 0;
        }

        public static <T extends Comparable<? super T>> boolean isEmpty2(@NotNull ClosedRange2<T> closedRange) {
            Intrinsics.checkNotNullParameter(closedRange, "this");
            // Empty only when start is greater than end; a range such as 3..3 still holds one
            // value.
            return closedRange.getStart().compareTo(closedRange.getEndInclusive()) > 0;
        }
    }
}
