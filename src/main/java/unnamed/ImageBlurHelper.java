/*
 * Blurs whatever an ImageView currently shows. drawableToBitmap turns its drawable into a bitmap,
 * BitmapBlur makes the blurred result, and that result is set back on the view.
 * blurImageViewOrFill also paints the given color over the blurred bitmap. If blurring yields
 * null, it clears the image and uses the color as the view background instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageBlurHelper {

    public static void blurImageView(Context context, ImageView imageView, float radius) {
        // drawableToBitmap dereferences the drawable, so the view must already hold one.
        Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
        bitmap = BitmapBlur.blurBitmap(context, bitmap, radius);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }

    public static void blurImageViewOrFill(Context context, ImageView imageView, float radius, int color) {
        Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
        bitmap = BitmapBlur.blurBitmap(context, bitmap, radius);
        if (bitmap != null) {
            Drawable drawable = createRoundedDrawable(context, bitmap, color);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(null);
            imageView.setBackgroundColor(color);
        }
    }

    /**
     * Fills the whole bitmap with the color in place: opaque colors hide the blur, translucent
     * ones tint it. The Canvas draws into the bitmap, so the bitmap must be mutable.
     */
    public static Drawable createRoundedDrawable(Context context, Bitmap sourceBitmap, int color) {
        // 创建一个画笔用于绘制
        Paint paint = new Paint();
        paint.setColor(color);

        // 创建一个和原始位图相同大小的 RectF
        RectF rectF = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        // 绘制圆角矩形背景
        // 在这里，我们将圆角半径设为 0，以得到直角
        new Canvas(sourceBitmap).drawRoundRect(rectF, 0, 0, paint);

        // 创建一个带有圆角矩形的 BitmapDrawable
        return new BitmapDrawable(context.getResources(), sourceBitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // When the drawable already wraps a bitmap, that bitmap itself is returned, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        // See if Drawable has an intrinsic width / height (if not we'll just use an arbitrary default size)
        Bitmap bitmap;
        // Drawables without a positive intrinsic size, such as a plain ColorDrawable, are rendered
        // into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        else
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable would draw at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
