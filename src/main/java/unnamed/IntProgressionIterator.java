/*
 * Iterates integers as unsigned values from first toward last by step, in the form of a Kotlin
 * unsigned progression iterator.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.NoSuchElementException;

@SinceKotlin(version = "1.3")
public final class IntProgressionIterator extends UnsignedIntIterator {
    public final int finalElement;
    public boolean hasNext;
    public final int step;

    public int next;

    public IntProgressionIterator(int first, int last, int step2) {

        this.finalElement = last;
        // The comparison is unsigned. A positive step needs first no greater than last, any other
        // step needs first no smaller, and otherwise the iterator starts empty.
        int i = UnsignedKt.uintCompare(first, last);
        this.hasNext = step2 > 0 ? i <= 0 : i >= 0;
        this.step = UInt.constructorImpl(step2);
        this.next = this.hasNext ? first : this.finalElement;
    }

    public IntProgressionIterator(int first, int last, int step2, DefaultConstructorMarker marker) {
        this(first, last, step2);
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextRawInt() {
        int value = this.next;
        // Reaching finalElement clears hasNext the first time and throws on any later call.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // The addition wraps on overflow; for example, first 1, last 5 and step 2 yield 1, 3,
            // 5.
            this.next = UInt.constructorImpl(this.next + this.step);
        }
        return value;
    }
}
