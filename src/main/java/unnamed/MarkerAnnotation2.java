package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so reflection can read it; allowed only on types, and value has no default.
 */
@DocumentedMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@AnnotationRetentionMarker(AnnotationRetentionKind.RUNTIME)
@AnnotationTargetMarker(allowedTargets = AnnotationTargetKind.CLASS)
public @interface MarkerAnnotation2 {
    String value();
}
