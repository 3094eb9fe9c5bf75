package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

/**
 * A typeface by name: a font file under the app's assets (fonts/NAME.ttf), else the system family
 * of that name; an empty name gives the default.
 */
public class FontLoader {

    public static Typeface load(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
        } catch (RuntimeException e) {
            return Typeface.create(name, Typeface.NORMAL);
        }
    }
}
