/*
 * Attaches listeners to each view in a varargs list. The two bind methods cast one object to each
 * listener interface and catch any exception. A failed cast or a null view therefore stops the
 * loop at that view, and earlier views stay bound. The two set methods take a typed listener and
 * return early on a null listener or an empty list.
 */
package unnamed;

import android.view.View;

public class ViewListeners {

    public static final void bindClickAndKeyListeners(Object listeners, View... views) {
        if (views == null || views.length == 0) {
            return;
        }

        try {
            for (int i = 0; i < views.length; i++) {
                // If the object implements only the click interface, the key cast fails after the
                // click listener is already set on this view.
                views[i].setOnClickListener((View.OnClickListener) listeners);
                views[i].setOnKeyListener((View.OnKeyListener) listeners);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void bindAllListeners(Object listeners, View... views) {
        if (views == null || views.length == 0) {
            return;
        }

        try {
            for (int i = 0; i < views.length; i++) {
                views[i].setOnClickListener((View.OnClickListener) listeners);
                views[i].setOnKeyListener((View.OnKeyListener) listeners);
                views[i].setOnFocusChangeListener((View.OnFocusChangeListener) listeners);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setClickListeners(View.OnClickListener listener, View... views) {
        if (listener == null || views == null || views.length == 0) {
            return;
        }

        // A null element in views throws here, since nothing is caught in these methods.
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(listener);
        }
    }

    public static void setKeyListeners(View.OnKeyListener listener, View... views) {
        if (listener == null || views == null || views.length == 0) {
            return;
        }

        for (int i = 0; i < views.length; i++) {
            views[i].setOnKeyListener(listener);
        }
    }
}
