package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as part of the documented API.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MustBeDocumented {
}
