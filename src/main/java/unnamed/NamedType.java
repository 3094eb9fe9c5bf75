package unnamed;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

@ExperimentalApi
public interface NamedType extends Type {
    /**
     * Narrows Type's getTypeName to a non-null result for implementers.
     */
    @Override
    @NotNull
    String getTypeName();
}
