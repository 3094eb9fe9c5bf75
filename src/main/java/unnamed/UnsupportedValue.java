/*
 * A MutablePropertyReference0 whose owner, getter and setter all call
 * throwUnsupportedLocalProperty. The explicit KotlinNothingValueException after each call means
 * that no method ever returns, even if the helper itself does not throw.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * KDeclarationContainer whose accessors are all unsupported: each one reports the error and throws.
 */
@SinceKotlin(version = "1.1")
public class UnsupportedValue extends MutablePropertyReference0 {

    @NotNull
    @Override
    public KDeclarationContainer getOwner() {
        UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty();
        throw new KotlinNothingValueException();
    }

    @Nullable
    @Override
    public Object get() {
        UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty();
        throw new KotlinNothingValueException();
    }

    @Override
    public void set(@Nullable Object value) {
        UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty();
        throw new KotlinNothingValueException();
    }
}
