// Stand-in for a rounded-corner Glide 3 bitmap transformation (its library is not served): setCenterCrop(true) crops to the target first.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundedCornerTransformation extends BitmapTransformation {

    private final int radius;
    private boolean centerCrop;

    public RoundedCornerTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    /** Crops the image to the target's size before rounding it. */
    public RoundedCornerTransformation setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = centerCrop ? TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight) : toTransform;
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }

    @Override
    public String getId() {
        return "RoundedCornerTransformation:" + radius + ":" + centerCrop;
    }
}
