package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in class files, but it is not readable through reflection
 * at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@RetentionMeta(RetentionKind.BINARY)
@TargetMeta(allowedTargets = {TargetKind.CLASS, TargetKind.PROPERTY, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.TYPEALIAS})
public @interface MarkerClass {
    // The annotation types this marker refers to.
    Class<? extends Annotation>[] markerClass();
}
