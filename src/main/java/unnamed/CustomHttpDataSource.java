package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;

/**
 * The HTTP data source CustomHttpDataSourceFactory makes: ExoPlayer's DefaultHttpDataSource with
 * the factory's user agent, timeouts, redirect rule and request properties, and an optional
 * content-type check.
 */
public class CustomHttpDataSource extends DefaultHttpDataSource {
    public CustomHttpDataSource(String userAgent, @Nullable Predicate<String> contentTypePredicate, int connectTimeoutMillis,
                                int readTimeoutMillis, boolean allowCrossProtocolRedirects,
                                @Nullable HttpDataSource.RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        if (contentTypePredicate != null) {
            setContentTypePredicate(contentTypePredicate);
        }
    }
}
