package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method marker kept in class files but not visible to reflection at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(
        allowedTargets = {TargetType.FUNCTION}
)
public @interface FunctionTarget {
}
