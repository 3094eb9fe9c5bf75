package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value whose accessors are all unsupported: each one reports the error and throws.
 */
@SinceKotlin(version = "1.1")
public class UnsupportedValue extends BaseValue {

    @NotNull
    @Override
    public Value getNonNull() {
        // The explicit throw makes sure these methods never return normally, whatever
        // throwUnsupported does.
        UnsupportedErrors.throwUnsupported();
        throw new NotImplementedException();
    }

    @Nullable
    @Override
    public Object get() {
        UnsupportedErrors.throwUnsupported();
        throw new NotImplementedException();
    }

    @Override
    public void set(@Nullable Object value) {
        UnsupportedErrors.throwUnsupported();
        throw new NotImplementedException();
    }
}
