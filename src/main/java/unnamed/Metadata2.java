/*
 * Runtime class annotation that carries Kotlin-style metadata values under short JVM names, each
 * with a default. A nested holder adds empty static methods that exist only to carry version and
 * deprecation markers.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.jvm.JvmName;
import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@SinceKotlin(version = "1.3")
public @interface Metadata2 {

    @JvmName(name = "k")
    int k() default 1;

    @JvmName(name = "mv")
    int[] mv() default {};

    /**
     * Unless a class sets it, bv reads as the three-element array {1, 0, 3}.
     */
    @JvmName(name = "bv")
    int[] bv() default {1, 0, 3};

    @JvmName(name = "d1")
    String[] d1() default {};

    @JvmName(name = "d2")
    String[] d2() default {};

    @JvmName(name = "xs")
    String xs() default "";

    @JvmName(name = "pn")
    String pn() default "";

    @JvmName(name = "xi")
    int xi() default 0;

    /**
     * Holds no state or logic; each method body is empty, and the deprecated one is marked at
     * warning level, so using it only warns.
     */
    final class MetadataVersions {

        @kotlin.Deprecated(
            level = DeprecationLevel.WARNING,
            message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version."
        )
        public static void bytecodeVersionNote() {
        }

        @SinceKotlin(version = "1.2")
        public static void version12() {
        }

        @SinceKotlin(version = "1.1")
        public static void version11() {
        }
    }
}
