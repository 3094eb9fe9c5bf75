package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Icons sized by dimension resources, tinted icons for tabs, and pictures saved as PNG files.
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    /**
     * The drawable with bounds of widthDimen by heightDimen.
     */
    public static Drawable getDrawableWithSize(Context context, int drawableRes, int widthDimen, int heightDimen) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(widthDimen),
                context.getResources().getDimensionPixelOffset(heightDimen));
        return drawable;
    }

    /**
     * The drawable as a square of sizeDimen.
     */
    public static Drawable getDrawable(Context context, int drawableRes, int sizeDimen) {
        return getDrawableWithSize(context, drawableRes, sizeDimen, sizeDimen);
    }

    public static Drawable getScaledDrawable(Context context, int drawableRes, int sizeDimen) {
        return getDrawable(context, drawableRes, sizeDimen);
    }

    public static Drawable getScaledDrawableSize(Context context, int drawableRes, int widthDimen, int heightDimen) {
        return getDrawableWithSize(context, drawableRes, widthDimen, heightDimen);
    }

    /**
     * Puts the icon, a square of sizeDimen tinted with color, above the view's text.
     */
    public static void setTintedIcon(Context context, int drawableRes, TextView view, int sizeDimen, int color) {
        Drawable drawable = getDrawable(context, drawableRes, sizeDimen);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Writes the picture as a PNG file; returns whether it was written.
     */
    public static boolean save(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
