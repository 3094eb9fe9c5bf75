package android.media.ViviTV.home;

import unnamed.NetworkState;

/**
 * The classic header styles (HomeTopViewFragment, HomeTopViewFragmentNexusStyle) and their host.
 */
public interface HomeTopViewContract {

    interface NavigationHost {
        /**
         * Focus leaves the header for the pages below.
         */
        void leaveTopView();
    }

    interface HomeViewCallback {
        void setListener(NavigationHost listener);

        void requestDefaultFocus();

        void setBackgroundAlpha(float alpha);

        void setBannerVisible(boolean visible);

        /**
         * Shows the clock's current time.
         */
        void updateTime();

        void setNetworkState(NetworkState state);
    }
}
