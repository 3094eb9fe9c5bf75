/*
 * Static helpers let Kotlin property references act as delegates: getValue reads the referenced
 * property and setValue writes it. The delegating property's metadata is only null-checked. The
 * KProperty0 forms ignore thisRef, and the KProperty1 forms use thisRef as the receiver of the get
 * or set.
 */
package unnamed;

import kotlin.internal.InlineOnly;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
public final class PropertyDelegateKt {

  @InlineOnly
  @SinceKotlin(version = "1.4")
  public static final <V> V getValue(KProperty0<? extends V> receiver, Object thisRef, KProperty<?> property) {
    // checkNotNull throws if the reference or the property metadata is null, before any get or set
    // runs.
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    return receiver.get();
  }

  @InlineOnly
  @SinceKotlin(version = "1.4")
  public static final <T, V> V getValue(KProperty1<T, ? extends V> receiver, T thisRef, KProperty<?> property) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    // thisRef is the object whose property value is read.
    return receiver.get(thisRef);
  }

  @InlineOnly
  @SinceKotlin(version = "1.4")
  public static final <V> void setValue(KMutableProperty0<V> receiver, Object thisRef, KProperty<?> property, V value) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    receiver.set(value);
  }

  @InlineOnly
  @SinceKotlin(version = "1.4")
  public static final <T, V> void setValue(KMutableProperty1<T, V> receiver, T thisRef, KProperty<?> property, V value) {
    Intrinsics.checkNotNull(receiver, "<this>");
    Intrinsics.checkNotNull(property, "property");
    receiver.set(thisRef, value);
  }
}
