package unnamed;

import android.content.Context;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

/**
 * The player's menu of actions; it remembers which entry was picked last.
 */
public class PlayMenuPopup extends SafePopupWindow {
    public int selectedIndex;

    public PlayMenuPopup(Context context) {
        super(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
