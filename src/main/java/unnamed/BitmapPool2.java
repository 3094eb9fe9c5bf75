/*
 * Declares six operations over Bitmap objects: adding one, removing the last, sizing, lookup by
 * width, height and config, keys and descriptions.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
    void put(Bitmap bitmap);
    Bitmap removeLast();
    int getSize(Bitmap bitmap);
    Bitmap get(int width, int height, Bitmap.Config config);
    String getKey(int width, int height, Bitmap.Config config);
    String describe(Bitmap bitmap);
}
