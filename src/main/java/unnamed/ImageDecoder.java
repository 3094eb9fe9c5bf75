package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads a picture from its address into a bitmap of a given size. */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    /**
     * Downloads and decodes the picture, sampled down while it is at least twice the size asked
     * for, then scaled to exactly width x height. Null when it cannot be loaded or decoded.
     */
    public static Bitmap decode(String url, int width, int height) {
        byte[] bytes = HttpClient.downloadBytes(url);
        if (bytes == null || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
