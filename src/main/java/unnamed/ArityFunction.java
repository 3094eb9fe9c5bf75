package unnamed;

/**
 * An Invokable that also reports how many arguments it takes.
 */
public interface ArityFunction<R> extends Invokable<R> {
    int getArity();
}
