/*
 * Helpers that attach a default-value function to a map and read keys that may be missing.
 * withDefault and withDefaultMutable wrap a plain map in a DefaultValueMap or
 * MutableDefaultValueMap. An ExtendedMap is first replaced by its toMap() result and the call
 * recurses, so the new function wraps that inner map rather than the old wrapper. Lookups go to
 * the wrapper's lookup when there is one.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.jvm.JvmName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public class MapWithDefaultKt {
    @PublishedApi
    @JvmName(name = "getOrImplicitDefaultNullable")
    public static final <K, V> V getOrImplicitDefaultNullable(@NotNull Map<K, ? extends V> map, K k) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof ExtendedMap) {
            return (V) ((ExtendedMap) map).lookup(k);
        }
        V v = map.get(k);
        // A null from get is ambiguous because the map may hold null for a key, so containsKey
        // separates the cases: for {a=null}, key a returns null and key b throws.
        if (v == null && !map.containsKey(k)) {
            throw new NoSuchElementException("Key " + k + " is missing in the map.");
        }
        return v;
    }

    @NotNull
    public static final <K, V> Map<K, V> withDefault(@NotNull Map<K, ? extends V> map, @NotNull Function1<? super K, ? extends V> function) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(function, "defaultValue");
        if (!(map instanceof ExtendedMap)) {
            return new DefaultValueMap<>(map, function);
        }
        return withDefault(((ExtendedMap) map).toMap(), function);
    }

    @NotNull
    @JvmName(name = "withDefaultMutable")
    public static final <K, V> Map<K, V> withDefaultMutable(@NotNull Map<K, V> map, @NotNull Function1<? super K, ? extends V> function) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(function, "defaultValue");
        if (!(map instanceof MutableExtendedMap)) {
            return new MutableDefaultValueMap<>(map, function);
        }
        return withDefaultMutable(((MutableExtendedMap) map).toMap(), function);
    }
}
