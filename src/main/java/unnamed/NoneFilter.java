package unnamed;

import java.io.File;

/**
 * A filter that rejects all files.
 *
 */
public class NoneFilter implements FileMatcher {

    @Override
    public boolean matches(File file) {
        return false;
    }
}
