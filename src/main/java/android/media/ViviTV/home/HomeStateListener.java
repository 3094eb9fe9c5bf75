package android.media.ViviTV.home;

import unnamed.NetworkState;

/**
 * The VeTV header told of the home screen's state: header alpha, network, clock, a USB device
 * ejected, downloads and a refresh of its content.
 */
public interface HomeStateListener {
    void setNavigationHost(NavigationHost host);

    void onTopBarAlphaChanged(float alpha);

    void onNetworkStateChanged(NetworkState state);

    void updateTime();

    void onUsbEjected(String usbName);

    void onDownloadStateChanged(boolean downloadFinished);

    void onRefresh();
}
