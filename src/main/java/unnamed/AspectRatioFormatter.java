/*
 * Turns an AspectRatio value into its display label, using localized resource text for the default
 * and full-fill modes and fixed padded text for 4:3 and 16:9.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

public class AspectRatioFormatter {

    public static String getAspectRatioName(Context context, AspectRatio aspectRatio) {
        if (aspectRatio == AspectRatio.DEFAULT) {
            return context.getString(R.string.original_proportion);
        }
        if (aspectRatio == AspectRatio.X4_3) {
            return " 4 : 3 ";
        }
        if (aspectRatio == AspectRatio.X16_9) {
            return " 16 : 9 ";
        }
        if (aspectRatio == AspectRatio.FULL_FILL) {
            return context.getString(R.string.full_fill);
        }
        // Any other value, null included, gets the original-proportion label.
        return context.getString(R.string.original_proportion);
    }

}
