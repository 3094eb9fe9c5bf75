package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for lambdas that report their arity.
 */
@SinceKotlin(version = "1.3")
public abstract class LambdaBase extends ContinuationBase implements ArityFunction<Object>, SuspendingFunction {
    public final int arity;

    public LambdaBase(int arity) {
        this(arity, null);
    }

    public LambdaBase(int arity, @Nullable ContinuationCallback<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @NotNull
    @Override
    public String toString() {
        return completion == null ? LambdaRenderer.renderLambdaToString(this) : super.toString(); // Rendered as a lambda only without a completion
    }
}
