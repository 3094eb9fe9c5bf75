/*
 * Groups the elements of a Mapper into a map of per-key results. Each method walks
 * grouping.newIterator(), keys each element with grouping.map, and replaces that key's entry with
 * a value built from the old entry and the element. An element counts as first only when its key
 * is absent, so a key stored with null still counts as present. Methods without a destination
 * return a new LinkedHashMap in first-seen key order. The To variants write into the caller's map,
 * where existing entries act as accumulators.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GroupingKt extends AbstractGrouping {
    /**
     * Passes operation the key, the accumulator (null for a first element), the element and the
     * first flag, then stores the result, even null. For example, summing 2, 3 and 4 under one key
     * stores 2, then 5, then 9.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> aggregate(@NotNull Mapper<T, ? extends K> grouping, @NotNull Function4<? super K, ? super R, ? super T, ? super Boolean, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R accumulator = destination.get(key);
            // containsKey separates a missing key from one mapped to null, so a group whose
            // accumulator became null is not restarted.
            boolean first = accumulator == null && !destination.containsKey(key);
            destination.put(key, operation.invoke(key, accumulator, element, Boolean.valueOf(first)));
        }
        return destination;
    }

    /**
     * Works like aggregate, but accumulates into destination and returns that same map.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M aggregateTo(@NotNull Mapper<T, ? extends K> grouping, @NotNull M destination, @NotNull Function4<? super K, ? super R, ? super T, ? super Boolean, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R it = destination.get(key);
            boolean first = it == null && !destination.containsKey(key);
            destination.put(key, operation.invoke(key, it, element, Boolean.valueOf(first)));
        }
        return destination;
    }

    /**
     * Counts elements per key, starting absent keys at 0. Keys a, b, a give a=2 and b=1, and a key
     * already holding 5 adds its new elements to 5.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, M extends Map<? super K, Integer>> M eachCountTo(@NotNull Mapper<T, ? extends K> grouping, @NotNull M destination) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            Object it = destination.get(key);
            boolean first = it == null && !destination.containsKey(key);
            Object it2 = first ? 0 : it;
            destination.put(key, Integer.valueOf(((Number) it2).intValue() + 1));
        }
        return destination;
    }

    /**
     * Seeds each new group with initialValueSelector(key, element) and then also passes that first
     * element through operation, so it is seen by both.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> foldBy(@NotNull Mapper<T, ? extends K> grouping, @NotNull Function2<? super K, ? super T, ? extends R> initialValueSelector, @NotNull Function3<? super K, ? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(initialValueSelector, "initialValueSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R accumulator = destination.get(key);
            boolean first = accumulator == null && !destination.containsKey(key);
            R it = first ? initialValueSelector.invoke(key, element) : accumulator;
            destination.put(key, operation.invoke(key, it, element));
        }
        return destination;
    }

    /**
     * Every group starts from the same initialValue instance, so a mutable seed changed in place
     * is shared by all groups. Operation does not receive the key.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> foldWith(@NotNull Mapper<T, ? extends K> grouping, R initialValue, @NotNull Function2<? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R accumulator = destination.get(key);
            boolean first = accumulator == null && !destination.containsKey(key);
            R it = first ? initialValue : accumulator;
            destination.put(key, operation.invoke(it, element));
        }
        return destination;
    }

    /**
     * Works like foldBy, but folds into destination and returns it.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M foldByTo(@NotNull Mapper<T, ? extends K> grouping, @NotNull M destination, @NotNull Function2<? super K, ? super T, ? extends R> initialValueSelector, @NotNull Function3<? super K, ? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(initialValueSelector, "initialValueSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R it = destination.get(key);
            boolean first = it == null && !destination.containsKey(key);
            R it2 = first ? initialValueSelector.invoke(key, element) : it;
            destination.put(key, operation.invoke(key, it2, element));
        }
        return destination;
    }

    /**
     * Works like foldWith, but folds into destination and returns it; existing entries replace the
     * seed.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M foldWithTo(@NotNull Mapper<T, ? extends K> grouping, @NotNull M destination, R initialValue, @NotNull Function2<? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            R it = destination.get(key);
            boolean first = it == null && !destination.containsKey(key);
            R it2 = first ? initialValue : it;
            destination.put(key, operation.invoke(it2, element));
        }
        return destination;
    }

    /**
     * Stores each group's first element as is, then combines later ones with operation. Elements
     * 3, 5, 4 under one key with addition give 3, 8, then 12. T extends S, so an element can serve
     * as the accumulator.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <S, T extends S, K> Map<K, S> reduceBy(@NotNull Mapper<T, ? extends K> grouping, @NotNull Function3<? super K, ? super S, ? super T, ? extends S> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, S> destination = new LinkedHashMap<>();
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            S accumulator = destination.get(key);
            boolean first = accumulator == null && !destination.containsKey(key);
            destination.put(key, first ? element : operation.invoke(key, accumulator, element));
        }
        return destination;
    }

    /**
     * Works like reduceBy, but reduces into destination and returns it.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <S, T extends S, K, M extends Map<? super K, S>> M reduceByTo(@NotNull Mapper<T, ? extends K> grouping, @NotNull M destination, @NotNull Function3<? super K, ? super S, ? super T, ? extends S> operation) {
        Intrinsics.checkNotNullParameter(grouping, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Iterator<T> iterator = grouping.newIterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            K key = grouping.map(element);
            S accumulator = destination.get(key);
            boolean first = accumulator == null && !destination.containsKey(key);
            destination.put(key, first ? element : operation.invoke(key, accumulator, element));
        }
        return destination;
    }
}
