package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /**
     * Sets the text, or clears it for null.
     */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
