/*
 * Wraps a Sink so that the first IOException from write, flush or close is latched instead of
 * thrown: the flag is set and the exception goes to onWriteError. After that, writes consume and
 * discard their bytes, while flush and close do nothing. Callers can therefore keep writing
 * without handling further errors.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import java.io.IOException;

public class ErrorLatchingSink extends ForwardingSink {
    public boolean hasError;

    public ErrorLatchingSink(Sink delegate) {
        super(delegate);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (this.hasError) {
            // Skipping consumes the bytes as a successful write would, so the caller's buffer
            // still advances.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasError = true;
            onWriteError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (!this.hasError) {
            try {
                super.flush();
            } catch (IOException e) {
                this.hasError = true;
                onWriteError(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (!this.hasError) {
            try {
                super.close();
            } catch (IOException e) {
                this.hasError = true;
                onWriteError(e);
            }
        }
    }

    // Called when the underlying sink fails; later writes are discarded.
    public void onWriteError(IOException e) {
    }
}
