package android.media.ViviTV.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/**
 * HorizontalScrollView of tabs with two focus locks. While lockFocusDownView is set, DOWN from a
 * tab does not move focus. When lockedFocusDownId names one of its tabs, focus coming into the row
 * from outside lands on that tab rather than on the nearest one.
 */
public class ExtendedHorScrollView extends HorizontalScrollView {

    public int lockedFocusDownId = View.NO_ID;
    public boolean lockFocusDownView = false;

    public ExtendedHorScrollView(Context context) {
        super(context);
    }

    public ExtendedHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedHorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLockedFocusDownId(int id) {
        this.lockedFocusDownId = id;
    }

    public void setLockFocusDownView(boolean lock) {
        this.lockFocusDownView = lock;
    }

    public final View lockedView() {
        if (lockedFocusDownId == View.NO_ID || hasFocus()) {
            return null;
        }
        View view = findViewById(lockedFocusDownId);
        return view != null && view.isFocusable() && view.isShown() ? view : null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (lockFocusDownView && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && hasFocus()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View locked = lockedView();
        if (locked != null) {
            views.add(locked);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View locked = lockedView();
        if (locked != null && locked.requestFocus()) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
