package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public class UnsupportedStub extends UnsupportedSupplier {
    /**
     * Both methods always end in an exception. The trailing throw covers the case where
     * throwUnsupported returns.
     */
    @Override
    @Nullable
    public Object get() {
        UnsupportedLocalPropertyKt.throwUnsupported();
        throw new NotImplementedException();
    }

    @Override
    @NotNull
    public Member evaluate() {
        UnsupportedLocalPropertyKt.throwUnsupported();
        throw new NotImplementedException();
    }
}
