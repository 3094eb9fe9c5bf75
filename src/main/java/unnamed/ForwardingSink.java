/*
 * Wraps an okio Sink and passes every write, flush, timeout and close straight to the delegate it
 * was built with. Being abstract, it is used through subclasses, which can override these calls.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    /**
     * A null delegate is rejected here, so the forwarding methods call it without checks.
     */
    public ForwardingSink(Sink delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        } else {
            this.delegate = delegate;
        }
    }

    public final Sink getDelegate() {
        return this.delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Prints as the runtime class's simple name wrapped around the delegate's text, e.g.
        // "CountingSink(" + delegate + ")" for a subclass named CountingSink.
        return this.getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
