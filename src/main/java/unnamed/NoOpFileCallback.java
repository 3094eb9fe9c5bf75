/*
 * Accepts each file and does nothing, never throwing IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class NoOpFileCallback implements FileCallback {
    @Override
    public void onFile(File file) throws IOException {
    }
}
