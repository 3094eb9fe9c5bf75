/*
 * Declares a runtime-retained, documented meta-annotation that only annotation types may carry,
 * listing the Kotlin targets it allows; it annotates itself.
 */
package unnamed;

import kotlin.annotation.MustBeDocumented;
import kotlin.annotation.AnnotationTarget;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MustBeDocumented
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
@ExperimentalApi2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface ExperimentalApi2 {
    AnnotationTarget[] allowedTargets();
}
