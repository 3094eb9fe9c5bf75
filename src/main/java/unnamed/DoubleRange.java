/*
 * Closed interval of doubles whose generic BoundedRange methods cast their Comparable arguments to
 * Number and pass them to primitive helpers. A range is empty when min exceeds max or either bound
 * is NaN, and all empty ranges compare equal and hash to -1.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleRange implements BoundedRange {
   public final double min;
   public final double max;

   public DoubleRange(double min, double max) {
      this.min = min;
      this.max = max;
   }

   @NotNull
   public Double getMax() {
      return this.max;
   }

   @Override
   public boolean contains(Comparable comparable) {
      // Throws ClassCastException if the argument is not a Number.
      return this.containsValue(((Number)comparable).doubleValue());
   }

   public boolean containsValue(double d) {
      // Both ends are inclusive: 1..3 contains both 1 and 3.
      return d >= this.min && d <= this.max;
   }

   @NotNull
   public Double getMin() {
      return this.min;
   }

   @Override
   public boolean isLessOrEqual(Comparable comparable, Comparable comparable1) {
      return this.lessOrEqual(((Number)comparable).doubleValue(), ((Number)comparable1).doubleValue());
   }

   public boolean lessOrEqual(double d, double b) {
      return d <= b;
   }

   @Override
   public boolean equals(@Nullable Object object) {
      if (!(object instanceof DoubleRange)) {
         return false;
      }
      // Bounds are compared unless both ranges are empty; for example, 2..1 equals 5..0.
      if (!isEmpty() || !((DoubleRange)object).isEmpty()) {
         if (this.min != ((DoubleRange) object).min) {
            return false;
         }
         if (this.max != ((DoubleRange) object).max) {
            return false;
         }
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.isEmpty() ? -1 : Double.valueOf(this.min).hashCode() * 31 + Double.valueOf(this.max).hashCode();
   }

   @Override
   public boolean isEmpty() {
      // Written as a negated <= so that NaN bounds also count as empty.
      return !(this.min <= this.max);
   }

   @Override
   @NotNull
   public String toString() {
      return this.min + ".." + this.max;
   }

   @Override
   public Comparable getLowerBound() {
      return this.min;
   }

   @Override
   public Comparable getUpperBound() {
      return this.max;
   }
}
