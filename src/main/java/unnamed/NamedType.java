/*
 * Reflection Type whose getTypeName result is declared non-null for Kotlin callers.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

@ExperimentalStdlibApi
public interface NamedType extends Type {
    @Override
    @NotNull
    String getTypeName();
}
