/*
 * Tracks mounted storage paths from media broadcasts in one shared instance, keeping an ordered
 * list plus a set for duplicate checks, and tells attached listeners about each mount or removal.
 * The static helpers all go through that instance, and registerReceiver must run before mounts are
 * tracked. getMountedPaths returns the live list.
 */
package android.media.ViviTV.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ReceiverRegistrar;

public class UsbReceiver extends BroadcastReceiver {
    /**
     * The static helpers use only this instance; another instance would keep separate paths and
     * listeners.
     */
    public static UsbReceiver instance = new UsbReceiver();
    public List<UsbListener> listeners = new ArrayList<>();
    /**
     * Keeps mount order and is handed out directly by getPaths; mountedPaths mirrors it for
     * lookups.
     */
    public List<String> mountedPathList = new ArrayList<>();
    public HashSet<String> mountedPaths = new HashSet<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String path;
        if (intent.getAction().equals("android.intent.action.MEDIA_MOUNTED")) {
            // With no data the path is empty: it isn't recorded, but listeners are still told,
            // with "".
            path = intent.getData() != null ? intent.getData().getPath() : "";
            if (!TextUtils.isEmpty(path) && !this.mountedPaths.contains(path)) {
                this.mountedPathList.add(path);
                this.mountedPaths.add(path);
            }
            // Listeners are notified even when the path was already recorded, so repeated mount
            // broadcasts reach them each time.
            notifyMounted(path);
        } else if (intent.getAction().equals("android.intent.action.MEDIA_REMOVED") || intent.getAction().equals("android.intent.action.MEDIA_EJECT")) {
            path = intent.getData() != null ? intent.getData().getPath() : "";
            if (!TextUtils.isEmpty(path)) {
                this.mountedPaths.remove(path);
                this.mountedPathList.remove(path);
            }
            notifyUnmounted(path);
        }
    }

    public final void notifyMounted(String str) {
        for (int i = 0; i < this.listeners.size(); i++) {
            UsbListener usbListener = this.listeners.get(i);
            // getPath can return null; listeners always receive a non-null string.
            if (str == null) {
                str = "";
            }
            usbListener.onMediaMounted(str);
        }
    }

    public final void notifyUnmounted(String str) {
        for (int i = 0; i < this.listeners.size(); i++) {
            UsbListener usbListener = this.listeners.get(i);
            if (str == null) {
                str = "";
            }
            usbListener.onMediaUnmounted(str);
        }
    }

    public void attachListener(UsbListener usbListener) {
        if (usbListener != null) {
            this.listeners.add(usbListener);
        }
    }

    /**
     * The live list: changes a caller makes to it change what is tracked.
     */
    public List<String> getPaths() {
        return this.mountedPathList;
    }

    public void detachListener(UsbListener usbListener) {
        if (usbListener != null) {
            this.listeners.remove(usbListener);
        }
    }

    public static void addListener(UsbListener usbListener) {
        if (usbListener != null && instance != null) {
            instance.attachListener(usbListener);
        }
    }

    public static void removeListener(UsbListener usbListener) {
        if (usbListener != null && instance != null) {
            instance.detachListener(usbListener);
        }
    }

    public static List<String> getMountedPaths() {
        if (instance == null) {
            return new ArrayList<>();
        }
        return instance.getPaths();
    }

    /**
     * True once at least one path is recorded and not yet removed.
     */
    public static boolean hasMountedMedia() {
        List<String> paths = getMountedPaths();
        return paths != null && !paths.isEmpty();
    }

    public static final void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
        intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        intentFilter.addAction("android.intent.action.MEDIA_EJECT");
        intentFilter.addAction("android.intent.action.MEDIA_CHECKING");
        // Media intents carry file: URIs, and a filter with no scheme would match only intents
        // without data.
        intentFilter.addDataScheme("file");
        try {
            ReceiverRegistrar.register(context, instance, intentFilter);
        } catch (Exception e) {
        }
    }

    public static final void unregisterReceiver(Context context) {
        try {
            context.unregisterReceiver(instance);
        } catch (Exception e) {
        }
    }

    public interface UsbListener {
        void onMediaMounted(String str);

        void onMediaUnmounted(String str);

        /**
         * A mounted medium's content changed; listeners that show none ignore it.
         */
        default void onItemChanged(String path) {
        }
    }
}
