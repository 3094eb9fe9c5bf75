/*
 * Makes a blurred, downscaled copy of a bitmap with the RenderScript blur intrinsic: it clamps the
 * radius, shrinks the source to 30% per side, blurs one allocation into another and copies the
 * result out, returning null on any failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public class BitmapBlur {
    public static final float DOWNSCALE_RATIO = 0.3f;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float multiple) {
        // Clamps the radius into 0..25; e.g. -3 becomes 0 and 40 becomes 25.
        float multiple2 = multiple < 0.0f ? 0.0f : multiple;
        float multiple3 = multiple2 > 25.0f ? 25.0f : multiple2;
        try {
            // Throws ClassNotFoundException where the intrinsic is absent, which the outer catch
            // turns into null.
            Class.forName("android.renderscript.ScriptIntrinsicBlur");
            int scaledWidth = Math.round(bitmap.getWidth() * DOWNSCALE_RATIO);
            int scaledHeight = Math.round(bitmap.getHeight() * DOWNSCALE_RATIO);
            // A 4-pixel side scales to round(1.2) = 1 and returns null; a 6-pixel side gives
            // round(1.8) = 2 and is blurred.
            if (scaledWidth < 2 || scaledHeight < 2) {
                return null;
            }
            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            Bitmap mBitmap = Bitmap.createBitmap(bitmap2);
            final RenderScript rs = RenderScript.create(context);
            try {
                final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                final Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap2);
                final Allocation tmpOut = Allocation.createFromBitmap(rs, mBitmap);
                theIntrinsic.setRadius(multiple3);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(mBitmap);
                tmpIn.destroy();
                tmpOut.destroy();
                theIntrinsic.destroy();
                return mBitmap;
            } finally {
                // Runs both on return and on any throw, releasing the context before the outer
                // catch returns null.
                rs.destroy();
            }
        } catch (Exception e) {
            Log.e("Acme_Error", "Android版本过低");
            return null;
        }
    }
}
