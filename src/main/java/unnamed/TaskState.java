/*
 * Describes a type in the style of Kotlin reflection: a list of type projections, an active flag
 * and an optional classifier handle, plus a nested holder of two empty static methods.
 */
package unnamed;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;
import kotlin.SinceKotlin;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TaskState extends KAnnotatedElement {
    @NotNull
    List<KTypeProjection> getItems();

    boolean isActive();

    @Nullable
    KClassifier getHandle();

    static final class LegacyApi {
        @SinceKotlin(version = "1.1")
        public static void enableLegacyA() { }
        @SinceKotlin(version = "1.1")
        public static void enableLegacyB() { }
    }
}
