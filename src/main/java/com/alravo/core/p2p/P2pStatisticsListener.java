package com.alravo.core.p2p;

import java.util.List;

/**
 * The app's view of P2P traffic: sizes are in KiB; called on the main thread.
 */
public interface P2pStatisticsListener {
    void onHttpDownloaded(int size);

    void onP2pDownloaded(int size, int speed);

    void onP2pUploaded(int size, int speed);

    void onPeers(List<String> peers);

    void onServerConnected(boolean connected);
}
