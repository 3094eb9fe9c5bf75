package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Called for each file a walk visits.
 */
public interface FileCallback {
    void onFile(File file) throws IOException;
}
