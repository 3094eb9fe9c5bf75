package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

/**
 * Loads a picture off the main thread; the callback hears on the main thread that the load
 * started and, when it succeeded, gets the picture.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    public static void load(final Context context, final String url, final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onLoadStarted();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MainApp.backgroundExecutor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Picasso.with(context).load(url).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap loaded = bitmap;
            if (loaded != null) {
                main.post(() -> callback.onBitmapLoaded(loaded));
            }
        });
    }
}
