package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
/**
 * Returns hash code of an object or 0 if it is null.
 */
public final class HashCodeUtilKt {
   @SinceKotlin(version = "1.3")
   @InlineOnly
   public static final int hashCodeOrZero(Object obj) {
      // null and an object whose hashCode is 0 both give 0.
      return obj == null ? 0 : obj.hashCode();
   }
}
