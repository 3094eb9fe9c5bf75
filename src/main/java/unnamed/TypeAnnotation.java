/*
 * Runtime-retained annotation that can only be placed on other annotation types; marked since
 * Kotlin 1.6.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@SinceKotlin(
        version = "1.6"
)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation {
}
