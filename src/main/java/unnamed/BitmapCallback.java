/*
 * Listener with a load-started notice and a callback that delivers the loaded Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onLoadStarted();
    void onBitmapLoaded(Bitmap bitmap);
}
