package unnamed;

import android.content.Context;
import android.widget.TextView;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

/**
 * Shows the name of the source (site) the player is playing from.
 */
public class SourceInfoPopup extends SafePopupWindow {
    public final TextView nameView;

    public SourceInfoPopup(Context context) {
        super(context);
        nameView = new TextView(context);
        setContentView(nameView);
    }

    public void setSourceName(String name) {
        nameView.setText(name);
    }
}
