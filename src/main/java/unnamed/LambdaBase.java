/*
 * Base for suspend lambdas that stores a fixed arity and reports it through getArity. The optional
 * completion goes to ContinuationImpl, and whether it is present decides how toString renders.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for lambdas that report their arity.
 */
@SinceKotlin(version = "1.3")
public abstract class LambdaBase extends ContinuationImpl implements ArityFunction<Object>, SuspendFunction {
    public final int arity;

    public LambdaBase(int arity) {
        // Passes a null completion, so instances built this way render as lambdas in toString.
        this(arity, null);
    }

    public LambdaBase(int arity, @Nullable Continuation<Object> completion) {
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
        return getCompletion() == null ? LambdaRenderer.renderLambdaToString(this) : super.toString(); // Rendered as a lambda only without a completion
    }
}
