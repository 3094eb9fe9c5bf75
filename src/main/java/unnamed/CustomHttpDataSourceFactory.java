/*
 * Creates CustomHttpDataSource instances for ExoPlayer HTTP loading, each with this factory's user
 * agent, timeouts, redirect policy and optional transfer listener. The shorter constructors chain
 * into the five-argument one. When no values are given, both timeouts are 8000 ms and
 * cross-protocol redirects are allowed. ExoPlayer's BaseFactory calls createDataSourceInternal
 * with its default request properties each time a source is requested.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class CustomHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    public final boolean allowCrossProtocolRedirects;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    @Nullable
    public final TransferListener transferListener;
    public final String userAgent;

    public CustomHttpDataSourceFactory(String userAgent) {
        this(userAgent, (TransferListener) null);
    }

    @Override
    public CustomHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties requestProperties) {
        CustomHttpDataSource customHttpDataSource = new CustomHttpDataSource(this.userAgent, null, this.connectTimeoutMs, this.readTimeoutMs, this.allowCrossProtocolRedirects, requestProperties);
        TransferListener transferListener = this.transferListener;
        // Each new source gets the listener only when one was supplied; null means no listener is
        // attached.
        if (transferListener != null) {
            customHttpDataSource.addTransferListener(transferListener);
        }
        return customHttpDataSource;
    }

    /**
     * Sets explicit timeouts and redirect policy but attaches no transfer listener.
     */
    public CustomHttpDataSourceFactory(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects) {
        this(userAgent, (TransferListener) null, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects);
    }

    public CustomHttpDataSourceFactory(String userAgent, @Nullable TransferListener transferListener) {
        this(userAgent, transferListener, 8000, 8000, true);
    }

    public CustomHttpDataSourceFactory(String userAgent, @Nullable TransferListener transferListener, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
