package unnamed;

import kotlin.Function;

/**
 * Single-argument function type, marked as a Kotlin Function returning R.
 */
public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
