package unnamed;

public interface UnaryFunction<P1, R> extends Invokable<R> {
    R invoke(P1 p1);
}
