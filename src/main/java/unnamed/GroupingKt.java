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

/**
 * Group-and-combine helpers over a Mapper. Each one walks newIterator() once and keys every
 * element by map(element). Methods without a destination return a LinkedHashMap whose keys keep
 * first-encounter order.
 */
public class GroupingKt extends AbstractGrouping {
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> aggregate(@NotNull Mapper<T, ? extends K> $this$aggregate, @NotNull Function4<? super K, ? super R, ? super T, ? super Boolean, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$aggregate, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Mapper<T, ? extends K> $this$foldTo$iv = $this$aggregate;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R accumulator = destination.get(obj);
            // A key counts as first only when it is absent. containsKey keeps a key whose stored
            // accumulator is null from being treated as new.
            boolean first = accumulator == null && !destination.containsKey(obj);
            destination.put(obj, operation.invoke(obj, accumulator, element$iv, Boolean.valueOf(first)));
        }
        return destination;
    }

    /**
     * Writes into the caller's destination and returns that same map. Entries already there act as
     * existing accumulators, so first is false for their keys.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M aggregateTo(@NotNull Mapper<T, ? extends K> $this$aggregateTo, @NotNull M destination, @NotNull Function4<? super K, ? super R, ? super T, ? super Boolean, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$aggregateTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Mapper<T, ? extends K> $this$foldTo$iv = $this$aggregateTo;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R it = destination.get(obj);
            boolean first = it == null && !destination.containsKey(obj);
            destination.put(obj, operation.invoke(obj, it, element$iv, Boolean.valueOf(first)));
        }
        return destination;
    }

    /**
     * Adds each key's element count onto any count already in destination. For example, keys a, b,
     * a on an empty map give {a=2, b=1}. Existing values must be Numbers. A count at
     * Integer.MAX_VALUE wraps on increment.
     */
    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, M extends Map<? super K, Integer>> M eachCountTo(@NotNull Mapper<T, ? extends K> $this$eachCountTo, @NotNull M destination) {
        Intrinsics.checkNotNullParameter($this$eachCountTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Mapper<T, ? extends K> $this$foldTo$iv = $this$eachCountTo;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            Object it = destination.get(obj);
            boolean first = it == null && !destination.containsKey(obj);
            Object it2 = first ? 0 : it;
            destination.put(obj, Integer.valueOf(((Number) it2).intValue() + 1));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> foldBy(@NotNull Mapper<T, ? extends K> $this$foldBy, @NotNull Function2<? super K, ? super T, ? extends R> initialValueSelector, @NotNull Function3<? super K, ? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$foldBy, "<this>");
        Intrinsics.checkNotNullParameter(initialValueSelector, "initialValueSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Mapper<T, ? extends K> $this$foldTo$iv = $this$foldBy;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R accumulator = destination.get(obj);
            boolean first = accumulator == null && !destination.containsKey(obj);
            R it = first ? initialValueSelector.invoke(obj, element$iv) : accumulator;
            destination.put(obj, operation.invoke(obj, it, element$iv));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R> Map<K, R> foldWith(@NotNull Mapper<T, ? extends K> $this$foldWith, R r, @NotNull Function2<? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$foldWith, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, R> destination = new LinkedHashMap<>();
        Mapper<T, ? extends K> $this$foldTo$iv = $this$foldWith;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R accumulator = destination.get(obj);
            boolean first = accumulator == null && !destination.containsKey(obj);
            R it = first ? r : accumulator;
            destination.put(obj, operation.invoke(it, element$iv));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M foldByTo(@NotNull Mapper<T, ? extends K> $this$foldByTo, @NotNull M destination, @NotNull Function2<? super K, ? super T, ? extends R> initialValueSelector, @NotNull Function3<? super K, ? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$foldByTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(initialValueSelector, "initialValueSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Mapper<T, ? extends K> $this$foldTo$iv = $this$foldByTo;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R it = destination.get(obj);
            boolean first = it == null && !destination.containsKey(obj);
            R it2 = first ? initialValueSelector.invoke(obj, element$iv) : it;
            destination.put(obj, operation.invoke(obj, it2, element$iv));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <T, K, R, M extends Map<? super K, R>> M foldWithTo(@NotNull Mapper<T, ? extends K> $this$foldWithTo, @NotNull M destination, R r, @NotNull Function2<? super R, ? super T, ? extends R> operation) {
        Intrinsics.checkNotNullParameter($this$foldWithTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Mapper<T, ? extends K> $this$foldTo$iv = $this$foldWithTo;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            R it = destination.get(obj);
            boolean first = it == null && !destination.containsKey(obj);
            R it2 = first ? r : it;
            destination.put(obj, operation.invoke(it2, element$iv));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <S, T extends S, K> Map<K, S> reduceBy(@NotNull Mapper<T, ? extends K> $this$reduceBy, @NotNull Function3<? super K, ? super S, ? super T, ? extends S> operation) {
        Intrinsics.checkNotNullParameter($this$reduceBy, "<this>");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Map<K, S> destination = new LinkedHashMap<>();
        Mapper<T, ? extends K> $this$foldTo$iv = $this$reduceBy;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            S accumulator = destination.get(obj);
            boolean first = accumulator == null && !destination.containsKey(obj);
            destination.put(obj, first ? element$iv : operation.invoke(obj, accumulator, element$iv));
        }
        return destination;
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static final <S, T extends S, K, M extends Map<? super K, S>> M reduceByTo(@NotNull Mapper<T, ? extends K> $this$reduceByTo, @NotNull M destination, @NotNull Function3<? super K, ? super S, ? super T, ? extends S> operation) {
        Intrinsics.checkNotNullParameter($this$reduceByTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Mapper<T, ? extends K> $this$foldTo$iv = $this$reduceByTo;
        Iterator<T> $this$foldTo$iv2 = $this$foldTo$iv.newIterator();
        while ($this$foldTo$iv2.hasNext()) {
            T element$iv = $this$foldTo$iv2.next();
            K obj = $this$foldTo$iv.map(element$iv);
            S accumulator = destination.get(obj);
            boolean first = accumulator == null && !destination.containsKey(obj);
            destination.put(obj, first ? element$iv : operation.invoke(obj, accumulator, element$iv));
        }
        return destination;
    }
}
