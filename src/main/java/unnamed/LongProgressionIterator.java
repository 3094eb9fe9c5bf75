/*
 * Walks an arithmetic sequence of longs from first toward last by step, and yields last itself as
 * the final element.
 */
package unnamed;

import kotlin.collections.LongIterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {
    public final long end;
    public boolean more;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        // Empty when the step points away from last, e.g. first 5, last 1, step 2; hasNext is then
        // false from the start.
        boolean z = false;
        if (step > 0) {
            z = first <= last ? true : z;
        } else {
            z = first >= last ? true : z;
        }
        this.more = z;
        this.next = z ? first : last;
    }

    public final long getStep() {
        return this.step;
    }

    @Override
    public long nextLong() {
        // Stopping depends on next landing exactly on end: first 1, last 7, step 3 yields 1, 4, 7,
        // and the call returning 7 clears more, so one further call throws.
        long value = this.next;
        if (value == this.end) {
            if (this.more) {
                this.more = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.more;
    }
}
