/*
 * A ScrollView that, on every touch it inspects for interception, asks its parent not to intercept
 * the rest of the gesture, so an enclosing scrollable container does not take the drag away. When
 * disabledIfChildScrollNotNeeded is set and the first child fits within this view's height, it
 * skips that request and lets ancestors handle the touch normally.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

public class CustomNestedScrollView extends ScrollView {
    /**
     * Off by default, so the parent is always told not to intercept until
     * setDisabledIfChildScrollNotNeeded(true) is called.
     */
    public boolean disabledIfChildScrollNotNeeded = false;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomNestedScrollView(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.getDisabledIfChildScrollNotNeeded()) {
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                // Measured heights come from the last layout pass, so a child 300 px tall inside a
                // 400 px view means nothing can scroll and the parent is left free to intercept.
                if (child.getMeasuredHeight() >= 0 && child.getMeasuredHeight() <= getMeasuredHeight())
                    return super.onInterceptTouchEvent(ev);
            }
        }
        // Reached when the flag is off, there is no child, or the child is taller than this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public boolean getDisabledIfChildScrollNotNeeded() {
        return disabledIfChildScrollNotNeeded;
    }

    public void setDisabledIfChildScrollNotNeeded(boolean disabledIfChildScrollNotNeeded) {
        this.disabledIfChildScrollNotNeeded = disabledIfChildScrollNotNeeded;
    }
}
