package unnamed;

import android.widget.TextView;

/**
 * Fills views whose data may be missing.
 */
public class ViewUtils {

    /**
     * Null text shows as empty; a null view is left alone.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text == null ? "" : text);
    }
}
