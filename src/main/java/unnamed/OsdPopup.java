package unnamed;

import android.content.Context;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

/**
 * An on-screen display shown over the player for a moment; the screen hears when it goes.
 */
public class OsdPopup extends SafePopupWindow {
    public interface OsdListener {
    }

    public OsdListener listener;

    public OsdPopup(Context context, OsdListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Takes the display down, if it is up. */
    public void onDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
