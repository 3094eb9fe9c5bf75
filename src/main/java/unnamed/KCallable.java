/*
 * Declares a callable in the style of Kotlin reflection: it can be called with positional
 * arguments or a parameter map, and it reports its name, parameters, type parameters, return type,
 * visibility and modifier flags. The nested VersionStubsKt holds empty static methods whose only
 * content is a SinceKotlin annotation with a version string.
 */
package unnamed;

import kotlin.reflect.KAnnotatedElement;
import kotlin.SinceKotlin;
import kotlin.reflect.KParameter;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KCallable<R> extends KAnnotatedElement {
   /**
    * Takes the arguments as a positional vararg.
    */
   public R call(@NotNull Object... args);

   /**
    * Takes the arguments as a map keyed by KParameter instead of by position.
    */
   public R callBy(@NotNull Map<KParameter, ? extends Object> args);

      /**
       * The return type is reported as a TaskState.
       */
      @NotNull
      public TaskState getReturnType();

      @NotNull
      public String getName();

      @NotNull
      public List<KParameter> getParameters();

      @NotNull
      public List<KTypeParameter> getTypeParameters();

      /**
       * The only member here marked Nullable.
       */
      @Nullable
      public KVisibility getVisibility();

      public boolean isFinal();

      public boolean isOpen();

      public boolean isAbstract();

    public boolean isSuspend();

    /**
     * Its methods have empty bodies; each carries only a SinceKotlin annotation, 1.1 for five of
     * them and 1.3 for suspendMarker.
     */
    public static final class VersionStubsKt {

        @SinceKotlin(
                version = "1.1"
        )
        public static void typeParametersMarker() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void visibilityMarker() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void finalMarker() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void openMarker() {
        }

        @SinceKotlin(
                version = "1.1"
        )
        public static void abstractMarker() {
        }

        @SinceKotlin(
                version = "1.3"
        )
        public static void suspendMarker() {
        }
    }
}
