/*
 * A RelativeLayout that offers each key event to an optional KeyEventDispatcher before the normal
 * dispatch. If the dispatcher returns true, the event counts as handled and is not passed down to
 * children. If it returns false, or none is set, the standard dispatch runs.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class ExtendedRelativeLayout extends RelativeLayout {
    /**
     * Null means every key event takes the standard dispatch.
     */
    public KeyEventDispatcher keyEventDispatcher;

    public interface KeyEventDispatcher {
        boolean dispatchKeyEvent(KeyEvent event);
    }

    public ExtendedRelativeLayout(Context context) {
        super(context);
    }

    public ExtendedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExtendedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the dispatcher returns false, the event still reaches the standard dispatch, so it
        // can handle keys partly and let others through.
        if(keyEventDispatcher == null || !keyEventDispatcher.dispatchKeyEvent(event)) {
            return super.dispatchKeyEvent(event);
        }

        return true;
    }

    public void setKeyEventDispatcher(KeyEventDispatcher dispatcher) {
        this.keyEventDispatcher = dispatcher;
    }

}
