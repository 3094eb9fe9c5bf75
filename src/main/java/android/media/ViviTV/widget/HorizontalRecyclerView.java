package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView laid out as one horizontal row. Each key event goes first to the key event
 * dispatcher, which consumes it by returning true. With left/right forbidden, LEFT on the first
 * item and RIGHT on the last are consumed, so focus does not leave the row sideways.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public interface ItemEventListener {
        boolean onKeyEvent(KeyEvent event);
    }

    public ItemEventListener keyEventDispatcher;
    public boolean forbiddenLeftRightKeyEvent = false;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setKeyEventDispatcher(ItemEventListener dispatcher) {
        this.keyEventDispatcher = dispatcher;
    }

    public void setForbiddenLeftRightKeyEvent(boolean forbidden) {
        this.forbiddenLeftRightKeyEvent = forbidden;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventDispatcher != null && keyEventDispatcher.onKeyEvent(event)) {
            return true;
        }
        if (forbiddenLeftRightKeyEvent && event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            if (key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT) {
                View focused = findFocus();
                int direction = key == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
                if (focused != null && atEdge(focused, direction)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** True when no item lies further in that direction, neither shown nor still to scroll in. */
    public final boolean atEdge(View focused, int direction) {
        View child = findContainingItemView(focused);
        if (child == null || getAdapter() == null) {
            return false;
        }
        int position = getChildAdapterPosition(child);
        if (direction == View.FOCUS_LEFT) {
            return position == 0 && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null;
        }
        return position == getAdapter().getItemCount() - 1
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null;
    }
}
