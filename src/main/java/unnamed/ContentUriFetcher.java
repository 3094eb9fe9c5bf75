/*
 * Base Glide data fetcher that opens data for a content URI through the ContentResolver and closes
 * it afterward. Subclasses supply openData and closeData. loadData keeps the opened value so that
 * cleanup can close it later.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher<T> implements DataFetcher<T> {
    public static final String TAG = "LocalUriFetcher";

    public final Context context;
    public final Uri uri;
    public T data;

    public abstract T openData(Uri sourceUri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    public ContentUriFetcher(Context context, Uri uri) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        ContentResolver contentResolver = context.getContentResolver();
        // Keeps the opened data so that cleanup() can close it later.
        data = openData(uri, contentResolver);
        return data;
    }

    @Override
    public void cleanup() {
        // Nothing is closed if loadData never ran or produced null. A close failure is logged only
        // when verbose logging is on for TAG.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "failed to close data", e);
                }
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public String getId() {
        // The URI text identifies this data to Glide.
        return uri.toString();
    }
}
