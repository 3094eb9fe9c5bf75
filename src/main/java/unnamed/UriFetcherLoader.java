package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriFetcherLoader implements gH<Uri, InputStream> {

    public final Context context;
    public final gH<Uri, InputStream> uriLoader;

    public UriFetcherLoader(Context context, gH<Uri, InputStream> uriLoader) {
        this.context = context;
        this.uriLoader = uriLoader;
    }

    @Override
    public qf<InputStream> a(Uri model, int width, int height) {
        return new FetcherImpl(context, model, uriLoader.a(model, width, height), width, height);
    }
}
