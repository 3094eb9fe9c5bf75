/*
 * Represents a coroutine context as a left-nested chain in which each node pairs one element with
 * the context to its left, and the code treats the innermost left as a single element, so n
 * elements take n-1 nodes. Lookups walk from the outermost element inward, removal copies only the
 * nodes above the match, and fold visits elements innermost first. Equality compares element sets
 * regardless of nesting, and serialization replaces the chain with a flat array that is rebuilt
 * with plus when read.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
public final class CombinedContext implements CoroutineContext, Serializable {
   @NotNull
   public final CoroutineContext left;
   @NotNull
   public final Element element;

   public CombinedContext(@NotNull CoroutineContext left, @NotNull Element element) {
      super();
      Intrinsics.checkNotNullParameter(left, "left");
      Intrinsics.checkNotNullParameter(element, "element");
      this.left = left;
      this.element = element;
   }

   @Override
   @NotNull
   public CoroutineContext minusKey(@NotNull Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (element.get(key) != null) {
         return left;
      } else {
         CoroutineContext newLeft = left.minusKey(key);
         // Returns this node when nothing below changed, and collapses to the bare element when
         // removal emptied the left, instead of wrapping the empty context.
         return newLeft == left ? (CoroutineContext)this : (newLeft == EmptyCoroutineContext.INSTANCE ? (CoroutineContext)element : (CoroutineContext)(new CombinedContext(newLeft, element)));
      }
   }

   @Override
   @Nullable
   public <E extends Element> E get(@NotNull Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // Loops down the chain instead of recursing; the outermost match is returned, and the
      // innermost left answers last, possibly with null.
      CombinedContext cur = this;

      while(true) {
         Element found = cur.element.get(key);
         if (found != null) {
            return (E) found;
         }

         CoroutineContext next = cur.left;
         if (!(next instanceof CombinedContext)) {
            return next.get(key);
         }

         cur = (CombinedContext)next;
      }
   }

   @Override
   public <R> R fold(R initial, @NotNull Function2<? super R, ? super Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      // Folds the left side first, so for Combined(Combined(A, B), C) the operation sees A, then
      // B, then C.
      return operation.invoke(left.fold(initial, operation), element);
   }

   @Override
   @NotNull
   public CoroutineContext plus(@NotNull CoroutineContext context) {
      return CoroutineContext.DefaultImpls.plus(this, context);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof CombinedContext) {
            CombinedContext that = (CombinedContext)other;
            // Equal sizes plus every element of this being found in the other mean both chains
            // hold the same elements, whatever their nesting.
            if (that.size() == this.size() && that.containsAll(this)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   public final boolean containsElement(Element element) {
      return Intrinsics.areEqual(this.get(element.getKey()), element);
   }

   public final boolean containsAll(CombinedContext context) {
      CombinedContext cur = context;

      while(this.containsElement(cur.element)) {
         CoroutineContext next = cur.left;
         // The innermost left is cast to Element, so this relies on the chain ending in a single
         // element.
         if (!(next instanceof CombinedContext)) {
            return this.containsElement((Element)next);
         }

         cur = (CombinedContext)next;
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Recursively sums the element hashes, so any nesting of the same elements gives the same
      // hash, which matches equals.
      return this.left.hashCode() + this.element.hashCode();
   }

   public final int size() {
      // Starts at 2 for the innermost node's element and its single-element left, then adds one
      // per further node; Combined(Combined(A, B), C) gives 3.
      int size = 2;
      CombinedContext cur = this;

      for(CoroutineContext next = cur.left; next instanceof CombinedContext; next = cur.left) {
         ++size;
         cur = (CombinedContext)next;
      }

      return size;
   }

   public final Object writeReplace() {
      int n = this.size();
      CoroutineContext[] elements = new CoroutineContext[n];
      Ref.IntRef index = new Ref.IntRef();
      this.fold(Unit.INSTANCE, new ElementCollector(elements, index));
      // The fold must have stored exactly size() elements before the array is handed to
      // SerializedContext.
      if (index.element != n) {
         throw new IllegalStateException("Check failed.");
      } else {
         return new SerializedContext(elements);
      }
   }

   @Override
   @NotNull
   public String toString() {
      return "[" + this.fold("", ToStringAccumulator.INSTANCE) + "]";
   }

   /**
    * Form that writeReplace writes in place of a chain: a flat array of the elements in fold
    * order.
    */
   public static final class SerializedContext implements Serializable {
      @NotNull
      public final CoroutineContext[] elements;
      public static final long serialVersionUID = 0L;
      @NotNull
      public static final CombinedContext.SerializedContext.Companion Companion = new CombinedContext.SerializedContext.Companion((DefaultConstructorMarker)null);

      public final Object readResolve() {
         CoroutineContext[] elements = this.elements;
         CoroutineContext result = (CoroutineContext)EmptyCoroutineContext.INSTANCE;
         int length = elements.length;
         int i = 0;

         while (i < length) {
            CoroutineContext context = elements[i];
            i++;
            // Adding to the empty context in stored order rebuilds the chain with the innermost
            // element first.
            result = result.plus(context);
         }

         return result;
      }

      public SerializedContext(@NotNull CoroutineContext[] elements) {
         super();
         Intrinsics.checkNotNullParameter(elements, "elements");
         this.elements = elements;
      }

      @NotNull
      public final CoroutineContext[] getElements() {
         return this.elements;
      }

      public static final class Companion {
         public Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
         }
      }
   }
}
