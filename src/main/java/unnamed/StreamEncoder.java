/*
 * Copies an InputStream onto an OutputStream in chunks through a byte buffer borrowed from Glide's
 * pool. It returns true on success and false if reading or writing fails.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.util.ByteArrayPool;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the data from an {@link InputStream} onto an {@link OutputStream}.
 */
public class StreamEncoder implements Encoder<InputStream> {
    public static final String TAG = "StreamEncoder";

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(InputStream data, OutputStream os) {
        // The borrowed buffer is returned in the finally block, so it goes back to the pool on
        // success and on failure alike.
        byte[] buffer = ByteArrayPool.get().getBytes();
        try {
            int read;
            // read returns -1 at end of stream, and only the bytes read in each pass are written.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // The failure is logged only when debug logging is on for this tag, and it is reported
            // through the return value rather than thrown.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            ByteArrayPool.get().releaseBytes(buffer);
        }
    }
}
