package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class Tuples {
    @NotNull
    public static final <A, B> eN<A, B> pairOf(A first, B second) {
        return new eN<>(first, second);
    }


    @NotNull
    public static final <T> List<T> pairToList(@NotNull eN<? extends T, ? extends T> $this$toList) {
        vw.p($this$toList, "<this>");
        return pc.M($this$toList.a, $this$toList.b);
    }

    @NotNull
    public static final <T> List<T> tripleToList(@NotNull x20<? extends T, ? extends T, ? extends T> $this$toList) {
        vw.p($this$toList, "<this>");
        return pc.M($this$toList.a, $this$toList.b, $this$toList.c);
    }
}
