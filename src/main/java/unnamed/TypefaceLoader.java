package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

/**
 * The typeface an ad asks for by name: a font file bundled under assets/fonts, else a system
 * family of that name, else the default.
 */
public final class TypefaceLoader {

    public static Typeface load(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return Typeface.DEFAULT;
        }
        if (context != null) {
            try {
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException notBundled) {
                // falls through to the system families
            }
        }
        return Typeface.create(name, Typeface.NORMAL);
    }
}
