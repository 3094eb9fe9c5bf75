package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;

/**
 * Generic over the source type. transform declares Exception, so callers must handle any checked
 * failure it raises.
 */
public interface ImageTransformer<T> {

    /**
     * Transforms the given resource to obtain a [Bitmap].
     *
     * @param resource   Source [T].
     * @param bp         The pool to use to obtain intermediate [Bitmap]s.
     * @param outWidth   The ideal width of the transformed image.
     * @param outHeight  The ideal height of the transformed image.
     * @param df The format of the final [Bitmap].
     * @return The [Bitmap] with the transformation applied.
     */
    Bitmap transform(T resource, BitmapPool bp, int outWidth, int outHeight, DecodeFormat df) throws Exception;

    /**
     * Returns a string that identifies this transformer.
     */
    String getId();
}
