/*
 * Both helpers do nothing for a null view, and setText shows an empty text rather than passing a
 * null text on.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view updates.
 */
public class ViewUtils {

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
