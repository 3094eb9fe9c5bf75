package android.media.ViviTV.home;

import android.graphics.drawable.Drawable;

import java.util.List;

import unnamed.AppInfo;
import unnamed.HotelInfo;
import unnamed.NetworkState;

/**
 * What the home screen and its parts say to each other: the host (the home activity), its header
 * (HomeTopListener), its pages (HomeContentListener) and the hotel page (HotelHomeListener).
 */
public interface HomeContract {

    /**
     * The home screen as its parts see it.
     */
    interface NavigationHost {
        /**
         * The header's title for the page shown.
         */
        void setTitle(String title);

        void setHeaderAlpha(float alpha);

        /**
         * Moves focus up into the header.
         */
        void requestTopFocus();

        void setTopTitle(String title);

        void updateToolbarAlpha(float alpha);

        /**
         * Whether the header hides itself while the pages scroll.
         */
        void setToolbarAutoHide(boolean autoHide);
    }

    /**
     * The header. Each style answers only what it shows.
     */
    interface HomeTopListener {
        default void setNavigationHost(NavigationHost host) {
        }

        default void setLogoUrl(String url) {
        }

        default void onTopViewEnter() {
        }

        default void onTopViewLeave() {
        }

        default void onVisibilityChanged(boolean visible) {
        }

        default void setToolbarAlpha(float alpha) {
        }

        default void onNetworkStateChanged(NetworkState state) {
        }
    }

    /**
     * The pages under the header.
     */
    interface HomeContentListener {
        void setNavigationHost(NavigationHost host);

        /**
         * Returns true when the pages used the back key.
         */
        boolean handleBackPressed();

        void requestTabFocus();

        void showHeader();
    }

    /**
     * The hotel's home page.
     */
    interface HotelHomeListener {
        void setNavigationHost(NavigationHost host);

        void refresh();

        void showHotelInfo(HotelInfo hotelInfo);

        void showInstalledApps(List<AppInfo> appInfos);

        boolean openAppList();

        /**
         * Returns true when the page used the key.
         */
        boolean handleExtraKey();

        void setContainerBackground(Drawable drawable);
    }
}
