package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an annotation as an experimental-API marker; level tells how strongly a use is flagged.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalMarker {
    Level level() default Level.ERROR;

    enum Level {
        WARNING,
        ERROR
    }
}
