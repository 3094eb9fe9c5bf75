/*
 * Fold operation that copies each visited context element into a shared array and advances a
 * shared counter, so after a fold the counter holds the number of elements stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;

public final class ElementCollector extends Lambda implements Function2 {
   public final CoroutineContext[] elements;
   public final Ref.IntRef index;

   @Override
   public Object invoke(Object unit, Object element) {
      this.collect((Unit)unit, (CoroutineContext.Element)element);
      return Unit.INSTANCE;
   }

   public final void collect(@NotNull Unit ignored, @NotNull CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(ignored, "$noName_0");
      Intrinsics.checkNotNullParameter(element, "element");
      // The post-increment writes at the current index and then advances it; the array must have
      // room for every element the fold visits.
      this.elements[this.index.element++] = element;
   }

   public ElementCollector(CoroutineContext[] elements, Ref.IntRef index) {
      super(2);
      this.elements = elements;
      this.index = index;
   }
}
