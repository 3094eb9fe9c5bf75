package unnamed;

import org.jetbrains.annotations.NotNull;

@fX(
        version = "1.4"
)
public interface Transform<T, D> {
    /**
     * Computes a D from the receiver and the non-null property argument.
     */
    D transform(T thisRef, @NotNull Qx<?> property);
}
