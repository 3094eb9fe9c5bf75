package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows server text that may carry HTML markup.
 */
public class ImageLoadUtil {

    public static void display(TextView view, String content) {
        if (view == null) {
            return;
        }
        view.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }
}
