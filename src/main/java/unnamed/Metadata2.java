package unnamed;

import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@oT(u4.RUNTIME)
@s00(allowedTargets = v4.CLASS)
@SinceKotlin(version = "1.3")
public @interface Metadata2 {

    @nx(name = "k")
    int k() default 1;

    @nx(name = "mv")
    int[] mv() default {};

    @nx(name = "bv")
    int[] bv() default {1, 0, 3};

    @nx(name = "d1")
    String[] d1() default {};

    @nx(name = "d2")
    String[] d2() default {};

    @nx(name = "xs")
    String xs() default "";

    @nx(name = "pn")
    String pn() default "";

    @nx(name = "xi")
    int xi() default 0;

    final class MetadataVersions {

        @qh(
            level = sh.WARNING,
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
