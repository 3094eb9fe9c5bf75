package unnamed;

import android.view.View;

/**
 * A home tile told of its focus, of actions on it (click, leaving the screen), of the page it is
 * on changing and of the back key.
 */
public interface FocusChangeListener {

    /**
     * Returns true when the tile used the change itself.
     */
    default boolean onFocusChanged(boolean selected) {
        return false;
    }

    default void onItemAction(View view, int actionId) {
    }

    default void onPageChanged(int pageIdx) {
    }

    default void onVisibilityChanged(boolean gainedFocus) {
    }

    default boolean onBackPressed(boolean isPressDown) {
        return false;
    }
}
