/*
 * Fold step that joins the strings of context elements with comma separators; one shared instance
 * serves every call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ToStringAccumulator extends Lambda<String> implements Function2<String, CoroutineContext.Element, String> {
   public static final ToStringAccumulator INSTANCE = new ToStringAccumulator();

   public ToStringAccumulator() {
      super(2);
   }

   @Override
   @NotNull
   public final String invoke(@NotNull String acc, @NotNull CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      // An empty accumulator means no element has been added yet, so no separator is prefixed: ""
      // with A gives "A", and then B gives "A, B".
      return acc.length() == 0 ? element.toString() : acc + ", " + element;
   }

}
