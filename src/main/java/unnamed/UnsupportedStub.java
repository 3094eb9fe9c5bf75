/*
 * Property reference with no readable value or owner. get and getOwner both call
 * UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty, and the KotlinNothingValueException
 * thrown after that call ensures neither method ever returns normally.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public class UnsupportedStub extends PropertyReference0 {
    @Override
    @Nullable
    public Object get() {
        UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty();
        throw new KotlinNothingValueException();
    }

    @Override
    @NotNull
    public KDeclarationContainer getOwner() {
        UnsupportedLocalPropertyKt.throwUnsupportedLocalProperty();
        throw new KotlinNothingValueException();
    }
}
