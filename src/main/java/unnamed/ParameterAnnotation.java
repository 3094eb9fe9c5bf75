package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not visible through reflection, and allowed on parameters only.
 */
@SinceVersion(version = "1.2")
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(allowedTargets = TargetKind.VALUE_PARAMETER)
public @interface ParameterAnnotation {}
