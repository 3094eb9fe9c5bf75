package unnamed;

import android.view.View;

/**
 * A home tile that pages through banners: the link of the page shown is the tile's link.
 */
public interface BannerPageHolder {

    /**
     * The shown page's link with its background as the "backgroundUrl" parameter; null when none.
     */
    default String getBackgroundUrl() {
        return null;
    }

    default String getCurrentUrl() {
        return getBackgroundUrl();
    }

    default void onItemClick(View view, int currentPosition) {
    }

    default void onItemSelected(int currentPosition) {
    }

    default boolean isAutoPlayEnabled() {
        return false;
    }

    default boolean isFocusLocked() {
        return false;
    }

    default void onFocusChange(boolean hasFocus) {
    }
}
