// Stands in for the native torrent transfer library (libp2ptrans): storage facts the app asks before a download.
package cn.tordarel.p2ptrans;

import android.os.Environment;

public final class P2PTrans {
    private P2PTrans() {
    }

    /**
     * Bytes free on the external storage, where torrents are downloaded.
     */
    public static long getSDCardAvailableSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
