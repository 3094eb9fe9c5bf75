package unnamed;

import java.io.File;

/**
 * Tells whether a file is selected.
 */
public interface FileMatcher {
    boolean matches(File file);
}
