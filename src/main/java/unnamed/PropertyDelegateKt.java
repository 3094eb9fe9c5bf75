package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
public final class PropertyDelegateKt {

  /**
   * Delegate read for a property with no receiver. thisRef is ignored and may be null. Only
   * receiver and property are null-checked.
   */
  @Inlined
  @SinceKotlin(version = "1.4")
  public static final <V> V getValue(Property0<? extends V> receiver, Object thisRef, Property<?> property) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    return receiver.get();
  }

  /**
   * Bound variant: thisRef is passed to get unchecked, so its nullness rules are the receiver's.
   */
  @Inlined
  @SinceKotlin(version = "1.4")
  public static final <T, V> V getValue(Property1<T, ? extends V> receiver, T thisRef, Property<?> property) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    return receiver.get(thisRef);
  }

  @Inlined
  @SinceKotlin(version = "1.4")
  public static final <V> void setValue(MutableProperty0<V> receiver, Object thisRef, Property<?> property, V value) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    receiver.set(value);
  }

  /**
   * Write counterpart of the bound getter; thisRef reaches set unchecked.
   */
  @Inlined
  @SinceKotlin(version = "1.4")
  public static final <T, V> void setValue(MutableProperty1<T, V> receiver, T thisRef, Property<?> property, V value) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    receiver.set(thisRef, value);
  }
}
