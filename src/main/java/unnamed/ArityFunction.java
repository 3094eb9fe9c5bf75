package unnamed;

import kotlin.Function;
/**
 * A Function that also reports how many arguments it takes.
 */
public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
